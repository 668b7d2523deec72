/*
 * Mutable property reference to the boolean isCandidateState of an AddYoursStickerModel, shared
 * through the singleton INSTANCE. Reads box the flag and writes unbox it into setCandidateState.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class CandidateStateProperty extends MutablePropertyReference1Impl {
    public static final CandidateStateProperty INSTANCE = new CandidateStateProperty();

    public CandidateStateProperty() {
        super(AddYoursStickerModel.class, "isCandidateState", "isCandidateState()Z", 0);
    }

    /**
     * The value must be a non-null Boolean, because unboxing a null throws a NullPointerException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((AddYoursStickerModel) obj).setCandidateState(((Boolean) obj2).booleanValue());
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AddYoursStickerModel) obj).isCandidateState());
    }
}
