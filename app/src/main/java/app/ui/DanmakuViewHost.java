/*
 * Contract for a view that can be shown, dismissed, rescaled, exposed as a View and asked to run
 * an action after a delay.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public interface DanmakuViewHost {
    void dismiss();

    @StrategyMarker
    void runAfter(long delay, Function0 action);

    @StrategyMarker
    void setScale(float scale);

    void show();

    View getView();
}
