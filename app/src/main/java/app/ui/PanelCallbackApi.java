/*
 * Component contract for a panel that toggles whether the canvas may be adjusted and registers
 * callbacks for confirm and dismiss.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PanelCallbackApi extends ComponentMarker {
    void setCanvasAdjustable(boolean isAdjustable);
    void setOnConfirmListener(Function0<Unit> listener);
    void setOnDismissListener(Function0<Unit> listener);
}
