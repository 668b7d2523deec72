/*
 * Declares an element spec keyed by GroupKeyC.viewIdFive that attaches one
 * HideTitleLayoutObserver, built from the layered context passed to the constructor.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ContextBoundElementSpec extends ElementSpecImpl {
    public ContextBoundElementSpec(LayeredElementContext layeredElementContext) {
        super(GroupKeyC.viewIdFive);
        addSceneObserver(new HideTitleLayoutObserver(layeredElementContext));
    }
}
