/*
 * Gson TypeToken subclass capturing the BulletinCardInfo type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo;

public final class LiveRoomTypeToken extends TypeToken<BulletinCardInfo> {}
