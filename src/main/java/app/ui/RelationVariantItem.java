/*
 * Wraps a RelationConfig as the STORY_RELATION story variant, returning the fixed tag and the
 * config itself as its StoryInput. Unlike the other variant items it declares no context field.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class RelationVariantItem implements StoryVariant {

    @NonNull
    public final RelationConfig variant;

    @NonNull
    public final BusinessTag2 businessTag =
            BusinessTag2.STORY_RELATION;

    public RelationVariantItem(
            @NonNull RelationConfig relationVariantData
    ) {
        this.variant = relationVariantData;
    }

    @Override
    @NonNull
    public BusinessTag2 getBusinessTag() {
        return businessTag;
    }

    @Override
    @NonNull
    public StoryInput getVariant() {
        return variant;
    }
}
