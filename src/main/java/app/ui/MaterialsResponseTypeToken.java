/*
 * Gson type token that captures StoryRelationshipCelebrationMaterialsResponse so its type can be
 * read at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationMaterialsResponse;

public final class MaterialsResponseTypeToken extends TypeToken<StoryRelationshipCelebrationMaterialsResponse> {
}
