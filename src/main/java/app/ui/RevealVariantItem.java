/*
 * Story variant tagged STORY_REVEAL whose context is always null.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class RevealVariantItem implements StoryVariant {

    @Nullable
    public final Function1<BusinessState, BusinessState> context
            = null;

    public RevealVariantItem(int placeHolder) {
    }

    @Override
    @NonNull
    public StoryInput getVariant() {
        // Each call creates a new empty RevealModel, so successive results are different
        // instances.
        return new RevealModel();
    }

    @NonNull
    @Override
    public BusinessTag2 getBusinessTag() {
        return BusinessTag2.STORY_REVEAL;
    }
}
