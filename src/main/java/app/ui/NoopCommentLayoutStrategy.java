/*
 * Layout strategy that reports no wide-panel or tablet support: each query returns false or 0.0,
 * and the run and width hooks do nothing. The one exception is applyViewWidth.
 */
package app.ui;

import app.lambda.ActionRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class NoopCommentLayoutStrategy implements FeedPanelHost2 {
    public static final NoopCommentLayoutStrategy INSTANCE = new NoopCommentLayoutStrategy();

    @Override
    public final boolean canUseWideLayout(Context context, boolean allowLandscape) {
        return false;
    }

    @Override
    public final boolean isWideEnabledFor(int container) {
        return false;
    }

    @Override
    public final boolean useTabletLayout() {
        return false;
    }

    /**
     * The runnable is dropped without being run.
     */
    @Override
    public final void runWide(ActionRunnable runnable) {
    }

    /**
     * The layout is left untouched whatever the container or condition.
     */
    @Override
    public final void applyWidth(int containerId, ViewGroup layout, boolean condition) {
    }

    @Override
    public final boolean hasPanelWidth() {
        return false;
    }

    @Override
    public final boolean supportsWide() {
        return false;
    }

    @Override
    public final boolean shouldUseWide(Context context, boolean containerFlag, boolean extraFlag) {
        return false;
    }

    @Override
    public final double getWideRatio() {
        return 0.0d;
    }

    @Override
    public final boolean isTabletMode() {
        return false;
    }

    @Override
    public final void applyViewWidth(int expectedWidth, Context context, View targetView, boolean shouldSet) {
        // Sets the width directly on the existing layout params and ignores context and shouldSet;
        // a null view or null params changes nothing.
        if (targetView == null) {
            return;
        }
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params != null) {
            params.width = expectedWidth;
        }
    }
}
