/*
 * Declares keyed lookup, a Flow3 to observe, and a suspend save for PanelLaunchEvent values.
 */
package app.ui;

import kotlin.Unit;

public interface ContentStore {
    PanelLaunchEvent get(String key);

    Flow3 observe();

    Object save(PanelLaunchEvent panelLaunchEvent, CoroutineContinuation<? super Unit> continuation);
}
