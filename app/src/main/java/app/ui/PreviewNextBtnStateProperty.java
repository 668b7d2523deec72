/*
 * Kotlin property reference to ChooseMediaState.previewNextBtnState, shared through INSTANCE. get
 * casts its receiver to ChooseMediaState and returns that getter's PreviewNextBtnState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewNextBtnStateProperty
    extends PropertyReference1Impl {

    public static final PreviewNextBtnStateProperty INSTANCE = new PreviewNextBtnStateProperty();

    public PreviewNextBtnStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewNextBtnState", "getPreviewNextBtnState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewNextBtnState;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ChooseMediaState) state).getPreviewNextBtnState();
    }
}
