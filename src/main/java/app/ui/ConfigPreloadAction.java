/*
 * Preload action of type 1 that only checks whether resources should be preloaded and then reports
 * success at once.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;

public final class ConfigPreloadAction extends AbsPreloadAction {

    @Override
    public int getActionType() {
        return 1;
    }

    @Override
    public boolean shouldExecute() {
        // Without a config from initialize the action never runs; otherwise PreloadResourceChecker
        // decides.
        final PreloadStrategyConfig config = this.config;
        if (config != null) {
            return PreloadResourceChecker.shouldPreload(config);
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void execute() {
        super.execute();

        // 记录开始时间
        this.startTime = System.currentTimeMillis();

        // Reported right after startTime is set, so the duration is close to zero.
        reportSuccess();
    }
}
