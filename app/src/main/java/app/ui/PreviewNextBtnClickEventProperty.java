/*
 * Kotlin property reference singleton for ChooseMediaState.previewNextBtnClickState; get casts its
 * argument to ChooseMediaState and returns that state's event object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewNextBtnClickEventProperty extends PropertyReference1Impl {
    public static final PreviewNextBtnClickEventProperty instance = new PreviewNextBtnClickEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewNextBtnClickState();
    }

    public PreviewNextBtnClickEventProperty() {
        // Owner class, name and getter descriptor identify the property to Kotlin reflection and
        // to its string form.
        super(ChooseMediaState.class, "previewNextBtnClickState", "getPreviewNextBtnClickState()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
