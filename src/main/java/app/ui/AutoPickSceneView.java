/*
 * Declares a scene view contract: sheet-shown and dismiss notices, click logging, show, hide and
 * reset, plus callbacks for the end of the dismiss animation and for reaching 90 percent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AutoPickSceneView extends ChatBase {
    void onSheetShown();

    void onUserDismissed();

    void mobAutoPickPanelClick(String status);

    void setOnDismissAnimComplete(Function0<Unit> callback);

    void hide();

    void setOnReach90Percent(Function0<Unit> callback);

    void show();

    void reset();
}
