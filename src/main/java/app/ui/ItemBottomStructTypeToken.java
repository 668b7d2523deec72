/*
 * Gson type token whose getType yields BulletinItemBottomStruct for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemBottomStruct;

public final class ItemBottomStructTypeToken extends TypeToken<BulletinItemBottomStruct> {
}
