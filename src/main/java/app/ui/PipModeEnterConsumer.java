/*
 * Reacts to a Long value in two stages. First it measures how much of the full screen the current
 * window covers and passes a quality level to GameLivePipQualityStrategy.setPipQuality. Then it
 * uses targetResolution and the options in resolutionList to decide whether PipResolutionSwitcher
 * should ask the player for "ld" or "sd". Afterwards targetResolution is saved on the strategy as
 * lastResolution. A value of exactly 0 also calls GameLivePipQualityStrategy.schedule(0, -1L).
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.android.livesdk.livesetting.game.GameLivePipQualityStrategySetting;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PipModeEnterConsumer<T> implements Consumer2 {
    /**
     * Supplies the fragment whose activity is measured, and receives lastResolution at the end of
     * accept.
     */
    public final GameLivePipQualityStrategy strategy;
    public final String targetResolution;
    /**
     * Pairs whose first element is a resolution key; only "ld" and "sd" are looked for.
     */
    public final List<Pair<String, String>> resolutionList;

    @Override
    public void accept(Object t) {

        TraceLogger.begin("GameLivePipQualityStrategy@fe9b.onEnterPipMode$1");
        // Any non-Long input throws ClassCastException here; null passes and only skips the final
        // schedule call.
        Long elapsedMs = (Long) t;
        Fragment fragment = this.strategy.fragment;
        FragmentActivity activity = fragment != null ? fragment.getActivity() : null;

        // Without an activity nothing can be measured, so level 2 is set directly and the
        // resolution choice still runs.
        if (activity == null) {
            Logger26.warn("GameLivePipQualityStrategy", "checkPipSize: activity is null");
            GameLivePipQualityStrategy.setPipQuality(2);
        } else {
            int windowWidth;
            int windowHeight;
            int screenWidth;
            int screenHeight;
            // API 30 and later compare the current window bounds with the maximum window bounds;
            // older versions compare the display rect size with the real display metrics.
            if (Build.VERSION.SDK_INT >= 30) {
                android.view.WindowMetrics windowMetrics = ScreenUtils11.getCurrentWindowMetrics(activity);
                android.graphics.Rect bounds = windowMetrics.getBounds();
                windowWidth = bounds.width();
                windowHeight = bounds.height();
                android.view.WindowManager windowManager = (android.view.WindowManager) ViewUtils2.getSystemService(activity, "window");
                android.graphics.Rect maximumBounds = windowManager.getMaximumWindowMetrics().getBounds();
                screenWidth = maximumBounds.width();
                screenHeight = maximumBounds.height();
            } else {
                android.graphics.Rect rect = new android.graphics.Rect();
                ScreenUtils11.getDefaultDisplay(activity).getRectSize(rect);
                windowWidth = rect.width();
                windowHeight = rect.height();
                android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
                ScreenUtils11.getDefaultDisplay(activity).getRealMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }

            // Share of the full screen taken by the current window
            int screenArea = screenWidth * screenHeight;
            // Example: a 540x960 window on a 1080x1920 screen gives 518400/2073600 = 0.25, above
            // 0.13, so level 1; a 360x640 window gives about 0.11, so level 2. A zero screen area
            // yields 0.0 and level 2.
            double ratio = screenArea > 0 ? (windowWidth * windowHeight) / (double) screenArea : 0.0;
            boolean isLargeScreen = ratio > 0.13;
            Map<String, Object> loggerParams = CommonParams6.config;
            if (isLargeScreen) {
                GameLivePipQualityStrategy.setPipQuality(1);
            } else {
                GameLivePipQualityStrategy.setPipQuality(2);
            }
        }

        GameLivePipQualityStrategy strategy = this.strategy;
        String resolution = this.targetResolution;
        List<Pair<String, String>> resolutionList = this.resolutionList;
        strategy.getClass();
        Map<String, Object> loggerParams = CommonParams6.config;
        // The "auto" branch changes nothing unless the includeAuto setting is on.
        if (TextUtils.equals(resolution, "auto")) {
            if (GameLivePipQualityStrategySetting.INSTANCE.includeAuto()) {
                // When isHighQuality reports true, "ld" is preferred over "sd"; otherwise "sd" is
                // tried before "ld". If neither is offered, nothing is requested.
                if (GameLivePipQualityStrategy.isHighQuality()) {
                    if (PipResolutionSwitcher.hasLdOption(resolutionList)) {
                        PipResolutionSwitcher.switchToLowQuality();
                    } else if (PipResolutionSwitcher.hasSdOption(resolutionList)) {
                        PipResolutionSwitcher.switchToStandardQuality();
                    }
                } else if (PipResolutionSwitcher.hasSdOption(resolutionList)) {
                    PipResolutionSwitcher.switchToStandardQuality();
                } else if (PipResolutionSwitcher.hasLdOption(resolutionList)) {
                    PipResolutionSwitcher.switchToLowQuality();
                }
            } else {
                Logger26.warn("GameLivePipQualityStrategy", "strategySwitchToLowerQuality, includeAuto is false, do not change resolution");
            }
        } else if (TextUtils.equals(resolution, "ld")) {
        } else if (TextUtils.equals(resolution, "sd")) {
            // An "ld" target takes the empty branch above and requests nothing. An "sd" target
            // only drops to "ld", and only when high quality is reported and "ld" is offered.
            if (GameLivePipQualityStrategy.isHighQuality() && PipResolutionSwitcher.hasLdOption(resolutionList)) {
                PipResolutionSwitcher.switchToLowQuality();
            }
        } else {
            // Any other value, including null, uses the same preference order as "auto" but skips
            // the includeAuto check.
            if (GameLivePipQualityStrategy.isHighQuality()) {
                if (PipResolutionSwitcher.hasLdOption(resolutionList)) {
                    PipResolutionSwitcher.switchToLowQuality();
                } else if (PipResolutionSwitcher.hasSdOption(resolutionList)) {
                    PipResolutionSwitcher.switchToStandardQuality();
                }
            } else if (PipResolutionSwitcher.hasSdOption(resolutionList)) {
                PipResolutionSwitcher.switchToStandardQuality();
            } else if (PipResolutionSwitcher.hasLdOption(resolutionList)) {
                PipResolutionSwitcher.switchToLowQuality();
            }
        }

        // Recorded whether or not a switch was requested, so the next call sees this target.
        this.strategy.lastResolution = this.targetResolution;
        // Only an exact 0 triggers scheduling; null or any other value skips it.
        if (elapsedMs != null && elapsedMs.longValue() == 0L) {
            this.strategy.getClass();
            GameLivePipQualityStrategy.schedule(0, -1L);
        }
        TraceLogger.end("GameLivePipQualityStrategy@fe9b.onEnterPipMode$1");
    }

    public PipModeEnterConsumer(GameLivePipQualityStrategy strategy, String targetResolution, List<Pair<String, String>> resolutionList) {
        this.strategy = strategy;
        this.targetResolution = targetResolution;
        this.resolutionList = resolutionList;
    }
}
