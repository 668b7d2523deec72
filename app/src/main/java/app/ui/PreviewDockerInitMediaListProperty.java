/*
 * Kotlin property reference to ChooseMediaState.previewDockerInitMediaList, shared through
 * INSTANCE. get casts its receiver to ChooseMediaState and returns that getter's MediaListState
 * value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewDockerInitMediaListProperty
    extends PropertyReference1Impl {

    public static final PreviewDockerInitMediaListProperty INSTANCE = new PreviewDockerInitMediaListProperty();

    public PreviewDockerInitMediaListProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewDockerInitMediaList", "getPreviewDockerInitMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewDockerInitMediaList();
    }
}
