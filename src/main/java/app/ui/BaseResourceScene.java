/*
 * Abstract base for group scenes that applies one fixed theme when constructed and leaves access
 * to the resource list view and resource binding to subclasses.
 */
package app.ui;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class BaseResourceScene extends UserVisibleHintGroupScene {
    public LambdaBase groupHost;

    public BaseResourceScene() {
        setTheme(R.style.x2);
    }

    public abstract ResourceListView getResourceListView();

    public abstract void bindResources();
}
