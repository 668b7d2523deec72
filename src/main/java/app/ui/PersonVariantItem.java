/*
 * Wraps a PersonVariantData as the PERSON story variant, returning the fixed PERSON tag and the
 * data itself as its StoryInput.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class PersonVariantItem implements StoryVariant {

    @NonNull
    public final PersonVariantData variant;

    @Nullable
    public final Function1<BusinessState, BusinessState> context;

    @NonNull
    public final BusinessTag2 businessTag =
            BusinessTag2.PERSON;

    public PersonVariantItem(@NonNull PersonVariantData personVariantData
    ) {
        this.variant = personVariantData;
        // No state transform is set, so context is always null for this variant.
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
