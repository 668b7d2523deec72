/*
 * Single-method callback that accepts one value of type T.
 */
package app.ui;

public interface LeafConsumer<T> {
    void accept(T value);
}
