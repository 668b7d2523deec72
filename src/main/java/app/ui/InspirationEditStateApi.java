/*
 * Controls the inspiration panel: show it with an entrance and a callback for when it is shown,
 * dismiss it, and query its state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InspirationEditStateApi extends ApiComponent {
    void dismissPanel();

    boolean isInEditMode();

    boolean isPanelActive();

    boolean isPanelShowing();

    void showPanel(boolean animated, EditEntrance editEntrance, Function0<Unit> onShown);
}
