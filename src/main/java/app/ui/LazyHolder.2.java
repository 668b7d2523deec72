/*
 * Lazy holder that can skip initialization. getValue returns a cached value, or, when
 * skipCondition returns true, marks itself skipped and returns null on that and every later call.
 * Otherwise it takes the value from the delegate built by LazyFactory2 and, if that is null, runs
 * initializer, under a lock on this holder in SYNCHRONIZED mode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyHolder<T> implements LazyValue<T> {
    public final LazyMode mode;
    public final Function0<T> initializer;
    public final Function0<Boolean> skipCondition;
    public final LazyValue<T> delegate;
    public final LazyHolder<T> lock;
    public Object value;
    /**
     * Once set, getValue stops evaluating skipCondition and keeps returning the current value.
     */
    public boolean skipped;

    public LazyHolder(LazyMode mode, Function0<? extends T> initializer, Function0<Boolean> skipCondition) {
        this.mode = mode;
        this.initializer = (Function0<T>) initializer;
        this.skipCondition = skipCondition;
        this.delegate = LazyFactory2.create(mode, new LazyInitializerHelper(this));
        this.lock = this;
    }

    @Override
    public final boolean isInitialized() {
        // Reports only the delegate's state, not whether value or skipped was set in this holder.
        return delegate.isInitialized();
    }

    @Override
    public final T getValue() {
        if (value != null || skipped) {
            return (T) value;
        }
        Function0<Boolean> condition = skipCondition;
        // When the skip condition holds, the value is left unset and never initialized
        if (condition != null && condition.invoke().booleanValue()) {
            skipped = true;
            return (T) value;
        }
        value = delegate.getValue();
        if (mode != LazyMode.SYNCHRONIZED) {
            if (value == null) {
                value = initializer.invoke();
            }
        } else {
            LazyHolder<T> monitor = lock;
            synchronized (monitor) {
                if (value == null) {
                    value = initializer.invoke();
                }
            }
        }
        return (T) value;
    }
}
