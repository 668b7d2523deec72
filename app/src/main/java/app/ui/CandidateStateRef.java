/*
 * Mutable property reference to the candidate-state flag of an AddYoursStickerModel, shared
 * through INSTANCE. get reads isCandidateState and boxes it; set casts and unboxes the value into
 * setCandidateState.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class CandidateStateRef extends MutablePropertyReference1Impl {
    public static final CandidateStateRef INSTANCE = new CandidateStateRef();

    public CandidateStateRef() {
        super(AddYoursStickerModel.class, "isCandidateState", "isCandidateState()Z", 0);
    }

    @Override
    public final Object get(Object stickerModel) {
        return Boolean.valueOf(((AddYoursStickerModel) stickerModel).isCandidateState());
    }

    /**
     * Casting fails if the value is not a Boolean, and unboxing fails if it is null.
     */
    @Override
    public final void set(Object stickerModel, Object value) {
        ((AddYoursStickerModel) stickerModel).setCandidateState(((Boolean) value).booleanValue());
    }
}
