/*
 * Strategy event listener bound to an EnginePreloader. For every event it posts a CheckInitTask to
 * the main handler, which notifies observers of init, and it also reports code 55027 as an error
 * message and code 55031 as progress to the observers in the preloader's LJI list.
 * checkStrategyLib loads the strategy into a fresh result holder when the strategy feature flag is
 * on.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadEventHandler2 implements StrategyEventListener {
    public final EnginePreloader preloader;

    public PreloadEventHandler2(EnginePreloader enginePreloader) {
        this.preloader = enginePreloader;
    }

    @Override
    public final void onEvent(String str, int i, int i2, String str2) {
        // The post happens before the code checks, so observers get onInitDone for every event,
        // and it arrives later on the main thread, after any direct calls below.
        ViewUtils5.postRunnable(AppResources.mainHandler, new CheckInitTask(this, str, i, i2, str2));
        if (i == 55027) {
            for (Reference reference : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) this.preloader.LJI) {
                // Cleared references are skipped; the direct calls run on whatever thread
                // delivered the event.
                if (reference.get() != null) {
                    ((EnginePreloadObserver) reference.get()).onErrorMessage(str2);
                }
            }
        } else if (i == 55031) {
            for (Reference reference2 : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) this.preloader.LJI) {
                if (reference2.get() != null) {
                    ((EnginePreloadObserver) reference2.get()).onPreloadProgress(null, str2, 0, 0);
                }
            }
        }
    }

    @Override
    public final void checkStrategyLib() {
        // The string comparison is always true, so only the feature flag decides whether loading
        // happens.
        if (FeatureFlags122.isStrategyEnabled() && "load_strategy_lib_finished".equals("load_strategy_lib_finished")) {
            StrategyLoadResult result = new StrategyLoadResult();
            try {
                DynamicLibLoader3 strategy = StrategyHolder2.strategy;
                if (strategy != null) {
                    strategy.loadStrategy(result);
                }
            } catch (Throwable th) {
            }
        }
    }
}
