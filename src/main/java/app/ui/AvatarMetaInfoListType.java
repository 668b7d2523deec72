/*
 * Gson type token that keeps the List<AvatarMetaInfoWithCategory> element type available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.AvatarMetaInfoWithCategory;

import java.util.List;

public class AvatarMetaInfoListType extends TypeToken<List<AvatarMetaInfoWithCategory>> {
}
