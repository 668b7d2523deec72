/*
 * Kotlin property reference to ChooseMediaState.previewEditPhotoBtnState, shared through INSTANCE.
 * get casts its receiver to ChooseMediaState and returns that getter's PreviewNextBtnState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewEditPhotoBtnStateProperty
    extends PropertyReference1Impl {

    public static final PreviewEditPhotoBtnStateProperty INSTANCE = new PreviewEditPhotoBtnStateProperty();

    public PreviewEditPhotoBtnStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewEditPhotoBtnState", "getPreviewEditPhotoBtnState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewNextBtnState;", 0);
    }

    @Override
    public final Object get(Object chooseMediaState) {
        return ((ChooseMediaState) chooseMediaState).getPreviewEditPhotoBtnState();
    }
}
