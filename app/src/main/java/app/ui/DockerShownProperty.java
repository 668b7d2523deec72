/*
 * Kotlin property reference singleton for ChooseMediaState.dockerHasShown; get casts the receiver
 * to ChooseMediaState and returns that property's event object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DockerShownProperty extends PropertyReference1Impl {
    public static final DockerShownProperty instance = new DockerShownProperty();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getDockerHasShown();
    }

    public DockerShownProperty() {
        super(ChooseMediaState.class, "dockerHasShown", "getDockerHasShown()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
