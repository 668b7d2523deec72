/*
 * Another Gson TypeToken subclass capturing BulletinCardInfo, identical in shape to
 * LiveRoomTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardInfo;

public final class LynxCardTypeToken2 extends TypeToken<BulletinCardInfo> {}
