/*
 * Adapts a five-argument function so it can be called with a single Object[] input, passing the
 * array slots to the delegate in index order.
 */
package app.ui;

public final class ArrayToFiveArgsFunction<T1, T2, T3, T4, T5, R> implements ResultMapper4<Object[], R> {
    public final FiveArgFunction<T1, T2, T3, T4, T5, R> delegate;


    public ArrayToFiveArgsFunction(FiveArgFunction<T1, T2, T3, T4, T5, R> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object value) {
        Object[] values = (Object[]) value;
        // Any other length fails before the delegate runs; a 4-element array gives the message
        // "Array of size 5 expected but got 4".
        if (values.length != 5) {
            throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Array of size 5 expected but got ").append(values.length)));
        }

        return this.delegate.invoke((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3], (T5) values[4]);
    }
}
