/*
 * Serves views to a scene host by always returning the SceneContainer's container, whatever id is
 * requested.
 */
package app.ui;

import android.view.View;

public final class ContainerViewProvider implements ViewProvider7 {

    public final SceneContainer sceneContainer;

    @Override
    public final <T extends View> T provideView(int i) {
        return (T) this.sceneContainer.container;
    }

    public ContainerViewProvider(SceneContainer sceneContainer) {
        this.sceneContainer = sceneContainer;
    }
}
