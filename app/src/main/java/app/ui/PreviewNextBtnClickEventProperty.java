package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

/**
 * Shared reference reading previewNextBtnClickState. get casts its argument to ChooseMediaState.
 */
public final class PreviewNextBtnClickEventProperty extends PropertyReference {
    public static final PreviewNextBtnClickEventProperty instance = new PreviewNextBtnClickEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewNextBtnClickState();
    }

    public PreviewNextBtnClickEventProperty() {
        super(ChooseMediaState.class, "previewNextBtnClickState", "getPreviewNextBtnClickState()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
