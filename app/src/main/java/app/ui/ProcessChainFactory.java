/*
 * Starts a ProcessChain at index zero over the given handlers and data.
 */
package app.ui;

import java.util.List;

public final class ProcessChainFactory {

    public ProcessChainFactory() {
    }

    public static ProcessChain create( Object t, List list) {
        return new ProcessChain<>(list, 0, t);
    }
}
