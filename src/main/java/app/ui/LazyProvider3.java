package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyProvider3 {
    public final Function0<AttachableHandler> factory;
    public final TaskNode node;

    public LazyProvider3(final PaymentStage contract, final Function0<AttachableHandler> factory) {
        this.factory = factory;
        // The factory is handed to the node. It is not invoked here.
        this.node = new TaskNode(factory, contract);
    }
}
