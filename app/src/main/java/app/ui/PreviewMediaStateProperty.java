/*
 * Kotlin property reference to ChooseMediaState's previewMediaState getter. One shared INSTANCE
 * serves every lookup of that MediaState field.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaState previewMediaState
public final class PreviewMediaStateProperty extends PropertyReference1Impl {
    public static final PreviewMediaStateProperty INSTANCE = new PreviewMediaStateProperty();

    public PreviewMediaStateProperty() {
        super(ChooseMediaState.class, "previewMediaState",
                "getPreviewMediaState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;", 0);
    }

    /**
     * Casts unchecked; any non-ChooseMediaState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewMediaState();
    }
}
