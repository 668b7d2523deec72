/*
 * Kotlin property reference to ChooseMediaState's nextBtnWithDirectUseState getter. It is shared
 * as one INSTANCE so callers can select that MediaState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaState nextBtnWithDirectUseState
public final class NextBtnWithDirectUseProperty extends PropertyReference1Impl {
    public static final NextBtnWithDirectUseProperty INSTANCE = new NextBtnWithDirectUseProperty();

    public NextBtnWithDirectUseProperty() {
        super(ChooseMediaState.class, "nextBtnWithDirectUseState",
                "getNextBtnWithDirectUseState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;",
                0);
    }

    /**
     * Unchecked cast; any receiver other than ChooseMediaState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getNextBtnWithDirectUseState();
    }
}
