/*
 * Declares a panel view contract: play an alpha video with a callback for the exit reason, take
 * sheet-shown and dismiss notices, log clicks, and hide or show.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AutoPickPanelView2 extends ChatBase {
    void play2(Function1<? super AlphaVideoExitReason, Unit> callback);

    void onSheetShown();

    void onUserDismissed();

    void mobAutoPickPanelClick(String status);

    void hide();

    void show();
}
