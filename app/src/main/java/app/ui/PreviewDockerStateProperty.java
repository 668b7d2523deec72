/*
 * Kotlin property reference to ChooseMediaState.previewDockerState, shared through INSTANCE. get
 * casts its receiver to ChooseMediaState and returns that getter's PreviewDockerState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewDockerStateProperty
    extends PropertyReference1Impl {

    public static final PreviewDockerStateProperty INSTANCE = new PreviewDockerStateProperty();

    public PreviewDockerStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewDockerState", "getPreviewDockerState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewDockerState;", 0);
    }

    @Override
    public final Object get(Object chooseMediaState) {
        return ((ChooseMediaState) chooseMediaState).getPreviewDockerState();
    }
}
