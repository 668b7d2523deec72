/*
 * Abstract Observable4 that is also a Consumer2; every concrete subclass must implement accept.
 */
package app.ui;

public abstract class BaseRelay<T> extends Observable4<T> implements Consumer2<T> {
    @Override
    public abstract void accept(T t);
}
