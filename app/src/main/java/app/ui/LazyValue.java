/*
 * Value holder that also reports whether its value has been initialized.
 */
package app.ui;

public interface LazyValue<T> {
    T getValue();
    boolean isInitialized();
}
