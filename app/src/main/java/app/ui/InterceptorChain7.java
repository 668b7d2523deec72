/*
 * Immutable chain of interceptors that all share one context value. Each proceed hands the
 * interceptor at index a fresh chain positioned at index + 1. The rest of the list therefore runs
 * only if that interceptor calls proceed in turn.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

// 拦截器链

public final class InterceptorChain7<T> implements ChainHolder2<T> {

    public final List<Interceptor6<T>> interceptors;
    public final T contextValue;
    public final int index;

    public final void proceed() {
        // Past the last interceptor proceed does nothing. For example, with 3 interceptors the
        // chain built with index 3 ends the walk.
        if (this.index >= this.interceptors.size()) return;
        Interceptor6 interceptor = ListProtector.get(this.interceptors, this.index);
        interceptor.intercept(new InterceptorChain7(
                this.interceptors, this.index + 1, this.contextValue));
    }

    @Override
    public final T context() {
        return this.contextValue;
    }

    /**
     * Arguments come in list, index, context order; start at index 0 to run the whole list.
     */
    public InterceptorChain7(List interceptors, int index, Object context) {
        this.interceptors = (interceptors);
        this.contextValue = ((T) context);
        this.index = (index);
    }

    public static final int UNSET = 0;
}
