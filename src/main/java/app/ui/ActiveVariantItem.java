/*
 * Wraps an avatar style config as the ACTIVE story variant, reporting the fixed ACTIVE business
 * tag and returning the config itself as its StoryInput.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class ActiveVariantItem implements StoryVariant {

    @NonNull
    public final AvatarStyleConfig2 variant;

    @Nullable
    public final Function1<BusinessState, BusinessState> context;

    @NonNull
    public final BusinessTag2 businessTag =
            BusinessTag2.ACTIVE;

    public ActiveVariantItem(
            @NonNull AvatarStyleConfig2 avatar
    ) {
        this.variant = avatar;
        // This constructor sets no state transform, so consumers always see a null context for
        // this variant.
        this.context =
                null;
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
