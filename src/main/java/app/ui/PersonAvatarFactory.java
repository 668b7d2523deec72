/*
 * Singleton factory for the PERSON avatar business. From a PersonVariantData it builds an
 * AvatarPersonDataAdapter and an AvatarFrameProvider presenter, and it lets only PersonState
 * business states through.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.profile.business.avatar.profile.AvatarPersonDataAdapter;

public final class PersonAvatarFactory extends BaseAvatarFactory {

    @NonNull
    public static final PersonAvatarFactory INSTANCE = new PersonAvatarFactory();

    @Override
    @NonNull
    public BusinessTag2 getBusinessTag() {
        return BusinessTag2.PERSON;
    }

    @Override
    @NonNull
    public StoryMapper createAdapter(@NonNull StoryInput v) {
        // The cast is unchecked here and in createPresenter, so any StoryInput other than
        // PersonVariantData throws ClassCastException.
        return new AvatarPersonDataAdapter((PersonVariantData) v);
    }

    @NonNull
    @Override
    public StoryPresenter createPresenter(@NonNull StoryInput v) {
        PersonVariantData variant = (PersonVariantData) v;
        return new AvatarFrameProvider(variant);
    }

    @Override
    @Nullable
    public BusinessState filterState(@NonNull BusinessState businessState) {
        // Any other state type is filtered out by returning null; a PersonState passes through
        // unchanged.
        if (!(businessState instanceof PersonState)) {
            return null;
        } else {
            return businessState;
        }
    }
}
