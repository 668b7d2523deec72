/*
 * Runnable that, inside a trace span, hands the held navigation scene's LLJJIII and LLJL members
 * to ViewUtils5.postRunnable. Throwables the exception filter marks as ignorable are swallowed;
 * all others are rethrown.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneCreateTask implements Runnable {
    public final NavigationScene scene;

    public NavigationSceneCreateTask(NavigationScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationScene@8733.onCreate$1");
        try {
            NavigationScene navigationScene = this.scene;
            ViewUtils5.postRunnable(navigationScene.LLJJIII, navigationScene.LLJL);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationScene@8733.onCreate$1");
    }
}
