/*
 * Runnable that pops the back stack for an SAFFragmentRootScene inside a trace section. It uses
 * the scene's NavigationScene when one is found, and the scene's own back handling otherwise.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class PopBackStackRunnable implements Runnable {

    public final SAFFragmentRootScene rootScene;

    public PopBackStackRunnable(SAFFragmentRootScene safFragmentRootScene) {
        this.rootScene = safFragmentRootScene;
    }

    @Override
    public final void run() {
        TraceUtils.beginSection("SAFFragmentRootScene@9be1.dispatcher$1");
        try {
            // The pop options are built before the lookup, so they are computed even when the
            // fallback path is taken.
            SceneOptions popOptions = this.rootScene.buildPopOptions();
            NavigationScene navigationScene = NavigationUtils2.findNavigationScene(this.rootScene);
            if (navigationScene != null) {
                navigationScene.LLLLLL(popOptions);
            } else {
                this.rootScene.onBackPressed();
            }
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, which lets the
            // trace section close; any other throwable propagates.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceUtils.endSection("SAFFragmentRootScene@9be1.dispatcher$1");
    }
}
