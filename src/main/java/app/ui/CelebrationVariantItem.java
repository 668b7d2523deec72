/*
 * Story variant tagged STORY_CELEBRATION that carries no model. Both the variant and the context
 * are null, so getVariant returns null and callers must handle that.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class CelebrationVariantItem implements StoryVariant {

    @NonNull
    public final BusinessTag2 type;

    @Nullable
    public final CelebrationModel variant;

    @Nullable
    public final Function1<BusinessState, BusinessState> context =
            null;

    public CelebrationVariantItem(int placeHolder
    ) {
        this.type =
                BusinessTag2.STORY_CELEBRATION;
        this.variant =
                null;
    }

    @Override
    @NonNull
    public BusinessTag2 getBusinessTag() {
        return type;
    }

    @Override
    @Nullable
    public StoryInput getVariant() {
        return variant;
    }

}
