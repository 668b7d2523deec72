/*
 * A singleton Runnable that runs preloadMainScene inside a named trace section. Any throwable from
 * the constructions is caught and wrapped in a failure result that is then discarded, so
 * preloadMainScene itself does not throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;
import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.Unit;

public final class MainScenePreloadTask implements Runnable {
    public static final MainScenePreloadTask INSTANCE = new MainScenePreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin("MainScenePreloaderKt@bb0.preloadScene$1");
        try {
            preloadMainScene();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MainScenePreloaderKt@bb0.preloadScene$1");
    }

    // Builds the main scene objects once so their classes are loaded ahead of use.
    public static void preloadMainScene() {
        try {
            // Each object is built only for its construction side effects and dropped at once. The
            // root scene exists only as an argument to the environment.
            new MainRootFragment();
            new SceneConfig(null);
            UnreachableViewFinder viewFinder = new UnreachableViewFinder();
            new SafSceneEnvironment(0, viewFinder, null, new SAFFragmentRootScene(), RootSceneNameProvider.INSTANCE, null);
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}
