/*
 * Single-method consumer that accepts one value of type T and returns nothing.
 */
package app.ui;

public interface Consumer3<T> {
    void accept(T value);
}
