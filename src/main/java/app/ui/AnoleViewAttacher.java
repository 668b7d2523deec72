/*
 * Attach callback that puts a rendered view into a component's container, replacing whatever the
 * container held.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AnoleViewAttacher implements AnoleViewAttachCallback {
    public final UgenComponent state;

    public AnoleViewAttacher(UgenComponent component) {
        this.state = component;
    }

    @Override
    public final void attachView(View view) {
        // A null view changes nothing, and the container keeps its current children.
        if (view != null) {
            AnoleComponentBase component = this.state;
            // Move the view out of any old parent and make it the container's only child
            AnoleViewUtils.detachFromParent(view);
            ViewGroup container = component.container;
            if (container != null) {
                ViewGroupUtils.removeAllChildren(container);
            }
            ViewGroup target = component.container;
            if (target != null) {
                target.addView(view);
            }
        }
    }
}
