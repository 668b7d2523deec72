/*
 * Lets a four-argument QuadFunction be called as a Function over an Object array, delegating after
 * a length check and per-element casts.
 */
package app.ui;

import java.util.function.Function;

// Adapts a QuadFunction to accept 4 arguments as an array
public final class FourArgsAdapter<T1, T2, T3, T4, R> implements Function<Object[], R> {
    
    public final QuadFunction<T1, T2, T3, T4, R> delegate;
    
    public FourArgsAdapter(QuadFunction<T1, T2, T3, T4, R> delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public R apply(Object[] args) {
        int argCount = args.length;
        // Any other length throws; a 3-element array gives "Array of size 4 expected but got 3",
        // and a null array throws NullPointerException at args.length.
        if (argCount != 4) {
            throw new IllegalArgumentException(
                    StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder()
                                    .append("Array of size 4 expected but got ")
                                    .append(argCount)));
        }
        // The casts are unchecked under erasure, so a wrong element type fails only where the
        // delegate uses it.
        return delegate.apply(
                (T1) args[0], 
                (T2) args[1], 
                (T3) args[2], 
                (T4) args[3]);
    }
}
