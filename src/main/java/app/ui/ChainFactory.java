/*
 * Builds the handler chain for an interact area component. It creates a fresh ChainContext2 over
 * an empty list, passes an ActionDispatcher2 and then a DebugEventHandler to the context's chain
 * invoker, and returns the context.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ChainFactory extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    public ChainFactory(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList();
        ChainContext2 context = new ChainContext2(list);
        InteractAreaComponent component = this.component;

        ActionDispatcher2 dispatcher = new ActionDispatcher2(component, new PriorityMakerCreator(), new FactoryContext(component));
        // ChainRunner walks its list from last to first, so the position each handler ends up in
        // decides which one sees an event first.
        context.chainInvoker.invoke(dispatcher);

        DebugEventHandler debugHandler = new DebugEventHandler(component);
        context.chainInvoker.invoke(debugHandler);

        return context;
    }
}
