/*
 * Generic interface over two type parameters that declares no methods.
 */
package app.ui;

public interface StateListener15<S, E> {
}
