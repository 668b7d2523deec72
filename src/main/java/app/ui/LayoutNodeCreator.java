/*
 * Zero-argument factory that stores everything needed to build a layout node and does the work
 * only when invoked. Each invoke makes a new LayoutNodeBuilder from the stored context, function,
 * factory, registry, layout id and view, then returns its layout node.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNodeCreator extends LambdaBase implements Function0 {
    public final Context context;
    public final Function1 function;
    public final LayoutNodeFactory factory;
    public final int layoutId;
    public final StateRegistry registry;
    public final View view;

    public LayoutNodeCreator(Context context, Function1 function1, LayoutNodeFactory layoutNodeFactory, StateRegistry stateRegistry, int i, View view) {
        super(0);
        this.context = context;
        this.function = function1;
        this.factory = layoutNodeFactory;
        this.registry = stateRegistry;
        this.layoutId = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The stored View is cast to ViewOwner here, so a view that does not implement it fails
        // with ClassCastException at invoke time.
        return new LayoutNodeBuilder(this.context, this.function, this.factory, this.registry, this.layoutId, (ViewOwner) this.view).getLayoutNode();
    }
}
