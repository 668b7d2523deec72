/*
 * Single-method generic callback that receives one value of type T.
 */
package app.ui;

public interface Acceptor<T> {
    void accept(T t);
}
