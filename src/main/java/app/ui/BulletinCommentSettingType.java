/*
 * Gson type token that carries the BulletinCommentSetting type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notification.api.BulletinCommentSetting;

public final class BulletinCommentSettingType extends TypeToken<BulletinCommentSetting> {
}
