/*
 * Holds the collaborators a panel needs: the component registry, scene host, visibility mode,
 * component scope and a Boolean live data source. containerId is always the fixed R.id.via
 * resource, not a constructor argument.
 */
package app.ui;

import com.bytedance.als.g0;
import com.ss.android.ugc.tiktok.lite.R;

public final class PanelDependencies {
    public final ComponentRegistry4 sessionState;
    public final SceneHost6 sceneHost;
    public final int containerId;
    public final VisibilityMode visibilityMode;
    public final ComponentScope router;
    public final LiveDataSource<Boolean> flag;

    /**
     * The EditorProScene and g0 arguments are stored in fields typed as SceneHost6 and
     * LiveDataSource.
     */
    public PanelDependencies(ComponentRegistry4 registry, EditorProScene scene, VisibilityMode visibilityMode, ComponentScope router, g0 flag) {
        this.sessionState = registry;
        this.sceneHost = scene;
        this.containerId = R.id.via;
        this.visibilityMode = visibilityMode;
        this.router = router;
        this.flag = flag;
    }
}
