/*
 * Holds a chain of Function1 handlers together with the last EventContext2 that passed through
 * them. The same list instance goes to both ChainInvoker and ChainRunner, so both work on one
 * handler sequence.
 */
package app.ui;

import java.util.List;

public final class ChainContext2 implements ChainHolder {
    public final ChainInvoker chainInvoker;
    /**
     * Null until the runner has completed its first pass.
     */
    public EventContext2 currentContext;
    public final ChainRunner chain;

    public ChainContext2(List functions) {
        ChainInvoker invoker = new ChainInvoker(functions);
        this.chainInvoker = invoker;
        this.chain = new ChainRunner(functions, this);
    }

    @Override
    public final ChainRunner getChain() {
        return this.chain;
    }

    @Override
    public final EventContext2 getCurrentContext() {
        return this.currentContext;
    }
}
