/*
 * Kotlin property reference to ChooseMediaState.previewNextBtnState, shared through INSTANCE. It
 * describes the same property as PreviewNextBtnStateProperty but is a separate object with its own
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewNextBtnStateCopyProperty
    extends PropertyReference1Impl {

    public static final PreviewNextBtnStateCopyProperty INSTANCE = new PreviewNextBtnStateCopyProperty();

    public PreviewNextBtnStateCopyProperty() {
        // Supplies the same owner class, property name and getter signature as the other
        // previewNextBtnState references.
        super(ChooseMediaState.class, "previewNextBtnState", "getPreviewNextBtnState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewNextBtnState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewNextBtnState();
    }
}
