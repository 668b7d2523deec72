/*
 * Kotlin property reference to ChooseMediaState.previewDockerDelMediaState, shared through
 * INSTANCE. get casts its receiver to ChooseMediaState and returns that getter's MediaState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewDockerDelMediaStateProperty
    extends PropertyReference1Impl {

    public static final PreviewDockerDelMediaStateProperty INSTANCE = new PreviewDockerDelMediaStateProperty();

    public PreviewDockerDelMediaStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewDockerDelMediaState", "getPreviewDockerDelMediaState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewDockerDelMediaState();
    }
}
