/*
 * Separate singleton reference to ChooseMediaState.previewNextBtnClickState, matching
 * PreviewNextBtnClickEventProperty in owner, name, descriptor and get.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewNextBtnClickStateProperty extends PropertyReference1Impl {
    public static final PreviewNextBtnClickStateProperty instance = new PreviewNextBtnClickStateProperty();

    @Override
    public final Object get(Object chooseMediaState) {
        // Passing anything other than a ChooseMediaState throws ClassCastException at the cast.
        return ((ChooseMediaState) chooseMediaState).getPreviewNextBtnClickState();
    }

    public PreviewNextBtnClickStateProperty() {
        super(ChooseMediaState.class, "previewNextBtnClickState", "getPreviewNextBtnClickState()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
