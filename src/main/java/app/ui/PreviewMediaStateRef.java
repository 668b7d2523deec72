/*
 * Singleton property reference for the previewMediaState property of ChooseMediaState. get casts
 * its argument to ChooseMediaState and returns getPreviewMediaState(), so an argument of any other
 * type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;

public final class PreviewMediaStateRef extends StatePropertyReference {
    public static final PreviewMediaStateRef INSTANCE = new PreviewMediaStateRef();

    public PreviewMediaStateRef() { super(ChooseMediaState.class, "previewMediaState", "getPreviewMediaState()Lcom/ss/android/ugc/aweme/ecommerce/base/selector/viewmodel/MediaState;", 0); }

    @Override
    public Object get(Object obj) {
        ChooseMediaState state = (ChooseMediaState) obj;
        return state.getPreviewMediaState();
    }
}
