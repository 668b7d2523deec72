/*
 * Middle node of the tree. At construction it snapshots the registry's signal items as its
 * children and builds a fixed handler group. Its view is inflated from layout eqy through the base
 * class. The handler group runs SeekbarStub, then a SeekbarPresenter on the same registry, then
 * the registry's signal components.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemListNode extends PresenterViewNode {
    public final List<ViewNode3> childNodes3;
    public final ComponentGroup handlerChain;

    public ItemListNode(int containerId, ViewGroup.LayoutParams layoutParams, NodeRegistry registry) {
        super(containerId, layoutParams, registry);
        // Items are copied once, so items added to signals later never become children.
        ArrayList<ViewNode3> nodes = new ArrayList<>();
        for (ViewNode3 item : registry.signals.items) {
            nodes.add(item);
        }
        this.childNodes3 = nodes;
        ComponentGroup handlers = new ComponentGroup();
        handlers.addChild(new SeekbarStub());
        handlers.addChild(new SeekbarPresenter(registry));
        // Registry components go after the two built-in handlers, keeping their list order.
        for (Component3 component : registry.signals.components) {
            handlers.addChild(component);
        }
        this.handlerChain = handlers;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // The getClass call only throws NullPointerException if the registry is null.
        this.nodeRegistry.getClass();
        return super.createView(context, parent);
    }

    @Override
    public final Component3 createHandler() {
        // The same group is returned on every call, matching the base-class cache.
        return this.handlerChain;
    }

    @Override
    public final int getLayoutId() {
        this.nodeRegistry.signals.getClass();
        return R.layout.eqy;
    }

    @Override
    public final List<ViewNode3> createChildNodes() {
        return this.childNodes3;
    }
}
