/*
 * Base for nodes whose view is inflated from a layout id and whose component is built once.
 * Subclasses supply getLayoutId and createHandler. createComponent calls createHandler on first
 * use and caches the result. createView inflates the subclass layout into the given parent
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PresenterViewNode extends ViewNode3 {
    public final NodeRegistry nodeRegistry;
    public Component3 cachedHandler;

    public PresenterViewNode(int containerId, ViewGroup.LayoutParams layoutParams, NodeRegistry registry) {
        super(containerId, layoutParams);
        this.nodeRegistry = registry;
    }

    public abstract int getLayoutId();

    public abstract Component3 createHandler();

    @Override
    public final Component3 createComponent() {
        // A null handler is not cached, so the next call asks again. Nothing is synchronized.
        if (this.cachedHandler == null) {
            this.cachedHandler = this.createHandler();
        }
        return this.cachedHandler;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = ViewUtils5.from(context);
        return ViewUtils5.inflate(inflater, this.getLayoutId(), parent, false);
    }
}
