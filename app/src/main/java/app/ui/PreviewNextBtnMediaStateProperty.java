/*
 * Kotlin property reference to ChooseMediaState's previewNextBtnMediaState getter, shared as one
 * INSTANCE for selecting that MediaState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaState previewNextBtnMediaState
public final class PreviewNextBtnMediaStateProperty extends PropertyReference1Impl {
    public static final PreviewNextBtnMediaStateProperty INSTANCE = new PreviewNextBtnMediaStateProperty();

    public PreviewNextBtnMediaStateProperty() {
        super(ChooseMediaState.class, "previewNextBtnMediaState",
                "getPreviewNextBtnMediaState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;",
                0);
    }

    /**
     * The argument is cast without a check, so any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object chooseMediaState) {
        return ((ChooseMediaState) chooseMediaState).getPreviewNextBtnMediaState();
    }
}
