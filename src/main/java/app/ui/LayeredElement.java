/*
 * Element registered under GroupKeyB.idFour that keeps its layered context and attaches a
 * SceneObserverB holding this element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LayeredElement extends ElementSpecImpl {
    public final LayeredElementContext layeredContext;

    public LayeredElement(LayeredElementContext layeredElementContext) {
        super(GroupKeyB.idFour);
        // Set before the observer is built, so the context is already stored when SceneObserverB
        // receives this element.
        this.layeredContext = layeredElementContext;
        addSceneObserver(new SceneObserverB(this));
    }
}
