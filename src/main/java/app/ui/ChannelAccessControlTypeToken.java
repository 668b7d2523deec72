/*
 * Gson TypeToken subclass capturing BulletinChannelAccessControl as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl;

public final class ChannelAccessControlTypeToken extends TypeToken<BulletinChannelAccessControl> {
}
