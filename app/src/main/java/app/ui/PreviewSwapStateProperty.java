/*
 * Kotlin property reference to ChooseMediaState's previewSwapState getter. A single INSTANCE lets
 * code name that PreviewSwapState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: PreviewSwapState previewSwapState
public final class PreviewSwapStateProperty extends PropertyReference1Impl {
    public static final PreviewSwapStateProperty INSTANCE = new PreviewSwapStateProperty();

    public PreviewSwapStateProperty() {
        super(ChooseMediaState.class, "previewSwapState",
                "getPreviewSwapState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewSwapState;", 0);
    }

    /**
     * Unchecked cast; a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewSwapState();
    }
}
