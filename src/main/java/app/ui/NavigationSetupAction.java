/*
 * Finishes activity setup around its navigation scene. It sets the scene's LLJLIL flag and
 * registers a NavigationSwitchListener unless the activity keeps a single page. It then installs
 * the lifecycle dispatcher and records the navigation state and the scene environment duration on
 * the activity's monitor event.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationSetupAction extends LambdaBase implements Function0 {
    public final SafActivity activity;
    public final SceneLifecycleCallbacks lifecycleDispatcher;

    public NavigationSetupAction(SafActivity safActivity, SceneLifecycleCallbacks sceneLifecycleCallbacks) {
        super(0);
        this.activity = safActivity;
        this.lifecycleDispatcher = sceneLifecycleCallbacks;
    }

    @Override
    public final Object invoke() {
        NavigationScene navigationScene = this.activity.getNavigationScene();
        // A null navigation scene skips only the scene steps. The dispatcher and event updates
        // below still run.
        if (navigationScene != null) {
            navigationScene.LLJLIL = true;
        }
        if (!this.activity.onlyOnePageWhenNavigationOpen()) {
            NavigationScene navigationScene2 = this.activity.getNavigationScene();
            if (navigationScene2 != null) {
                navigationScene2.LLLIIIIL(this.activity, new NavigationSwitchListener(this.activity));
            }
        }
        this.activity.sceneLifecycleDispatcher = this.lifecycleDispatcher;
        this.activity.getEvent().enableNavigation = this.activity.getEnableNavigation();
        TikTokMonitorEvent event = this.activity.getEvent();
        // A start of -1 means the start was never measured. Otherwise the duration is now minus
        // start, so a start of 1000 ms and a current time of 1250 ms give 250.
        if (event.sceneEnvironmentStart != -1) {
            event.sceneEnvironmentDuration = System.currentTimeMillis() - event.sceneEnvironmentStart;
        }
        return Unit.INSTANCE;
    }
}
