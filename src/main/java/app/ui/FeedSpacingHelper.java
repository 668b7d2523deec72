/*
 * Static getters for feed layout spacing in pixels. Top and bottom space come straight from lazy
 * values on ConstraintSizeVM, while interact and bottom padding are chosen from gates and screen
 * checks, converted from dp, and passed through the feed context's spacing adjuster before
 * returning.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB;
import com.ss.android.ugc.feed.platform.ab.NarrowScreenOptConfig;
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

public final class FeedSpacingHelper {
    public static int getTopSpacePx() {
        return ((Number) ConstraintSizeVM.topSpace.getValue()).intValue();
    }

    public static int getBottomSpacePx() {
        return ((Number) ConstraintSizeVM.bottomSpace.getValue()).intValue();
    }

    public static int getInteractPaddingPx() {
        int padding;
        // 100 dp applies unless title row limiting is on while narrow-screen adaption is off, in
        // which case padding starts at 0.
        if (!TitleLimitedRowsGate.isTitleLimitedRowsEnabled() || NarrowScreenOptHelper.isAdaptionEnabled()) {
            padding = DimensionUtils.toInt(DpConverter.toPx(100));
        } else {
            padding = 0;
        }
        // On a narrow screen the configured dp value replaces the earlier choice, using the
        // default config when the lazy value is null.
        if (NarrowScreenOptHelper.isNarrowScreen(DeviceInfoProviderHolder.provider.deviceInfo)) {
            NarrowScreenOptConfig value = (NarrowScreenOptConfig) NarrowScreenOptHelper.configLazy.getValue();
            if (value == null) {
                value = NarrowScreenOptHelper.defaultConfig;
            }
            padding = DimensionUtils.toInt(DpConverter.toPx(value.getInteractPaddingDp()));
        }
        return AppConfigHolder.instance.getFeedService().getFeedContext().getSpacingAdjuster().adjustInteractPadding(padding);
    }

    public static int getBottomPaddingPx() {
        // 15 dp by default, 12 dp when the bottom-padding gate is on; the adjuster still decides
        // the final value.
        int padding = DimensionUtils.toInt(DpConverter.toPx(15));
        if (BottomPaddingGate.isEnabled()) {
            padding = DimensionUtils.toInt(DpConverter.toPx(12));
        }
        return AppConfigHolder.instance.getFeedService().getFeedContext().getSpacingAdjuster().adjustBottomPadding(padding);
    }

    public static boolean isLowScreenMode() {
        // True when either the low-screen gate or the LowScreenOptimizeAB check is on.
        if (LowScreenGate.isLowScreen()) {
            return true;
        }
        if (LowScreenOptimizeAB.isEnabled()) {
            return true;
        }
        return false;
    }
}
