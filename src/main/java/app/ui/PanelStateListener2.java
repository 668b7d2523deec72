/*
 * Records the sheet's height index on every state change. When the index is 0, it saves the
 * control area height if z is true, scrolls the panel to the selection and then runs onSettled. It
 * behaves like PanelStateNotifier plus that callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelStateListener2 implements EditorStateListener {
    public final SlideAdjustGuide sheet;
    public final Function0<Unit> onSettled;

    public PanelStateListener2(SlideAdjustGuide slideAdjustGuide, Function0<Unit> function02) {
        this.sheet = slideAdjustGuide;
        this.onSettled = function02;
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        this.sheet.controlHeightIndex = i;
        if (i == 0) {
            if (z) {
                ExperimentHelper2.setControlViewHeight(this.sheet.previewHost.getControlAreaHeight());
            }
            this.sheet.scrollPanelToSelected(true);
            // Invoked only for index 0, after the scroll request has been made.
            this.onSettled.invoke();
        }
    }
}
