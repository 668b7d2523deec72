/*
 * Chain-of-responsibility cursor holding the handler list, the index of the handler to run next
 * and the data shared by every step. Each proceed call creates a new chain one index further and
 * passes it to the current handler. That handler continues the pipeline only by calling proceed on
 * the chain it receives. Every step gets the same data object.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ProcessChain<T> implements ContextHolder10<T> {
    public static final int DEFAULT_INDEX = 0;
    public final T data;
    public final int index;
    public final List<ChainHandler<T>> handlers;

    public ProcessChain(List handlers, int index, Object data) {
        this.handlers = handlers;
        this.data = (T) data;
        this.index = index;
    }

    @Override
    public final T context() {
        return this.data;
    }

    // Hands the data to the handler at the current index, with a chain positioned at the next one.
    public final void proceed() {
        // Past the end, for example index 3 with three handlers, the pipeline stops without error.
        if (this.index >= this.handlers.size()) {
            return;
        }
        ChainHandler handler = ListProtector.get(this.handlers, this.index);
        List<ChainHandler<T>> list = this.handlers;
        T t = this.data;
        handler.handle(new ProcessChain<>(list, this.index + 1, t));
    }
}
