/*
 * Kotlin property reference to ChooseMediaState.previewDockerAddMediaState, shared through
 * INSTANCE. get casts its receiver to ChooseMediaState and returns that getter's MediaState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewDockerAddMediaStateProperty
    extends PropertyReference1Impl {

    public static final PreviewDockerAddMediaStateProperty INSTANCE = new PreviewDockerAddMediaStateProperty();

    public PreviewDockerAddMediaStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewDockerAddMediaState", "getPreviewDockerAddMediaState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ChooseMediaState) state).getPreviewDockerAddMediaState();
    }
}
