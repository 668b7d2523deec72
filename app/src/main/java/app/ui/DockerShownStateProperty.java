/*
 * Separate singleton property reference to ChooseMediaState.dockerHasShown, identical in owner,
 * name, descriptor and get behavior to DockerShownProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DockerShownStateProperty extends PropertyReference1Impl {
    public static final DockerShownStateProperty instance = new DockerShownStateProperty();

    @Override
    public final Object get(Object chooseMediaState) {
        // A receiver of any other type throws ClassCastException at this cast.
        return ((ChooseMediaState) chooseMediaState).getDockerHasShown();
    }

    public DockerShownStateProperty() {
        super(ChooseMediaState.class, "dockerHasShown", "getDockerHasShown()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
