/*
 * Declares three operations: handle a SheetState8 item click, a tab change by id, and a Function0
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShareViewActions {
    void onItemClick(SheetState8 ui);

    void onTabChanged(int tabId);

    void runOnReady(final Function0<Unit> callback);
}
