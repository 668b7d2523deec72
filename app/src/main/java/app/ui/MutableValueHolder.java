/*
 * Extends ValueHolder2 with a setter, so a holder can be both read and replaced.
 */
package app.ui;

public interface MutableValueHolder<T> extends ValueHolder2<T> {
    @Override
    T getValue();

    void setValue(T t);
}
