/*
 * A generic callback whose single method takes any number of untyped arguments.
 */
package app.ui;

public interface Dispatcher2<T> {
    void dispatch(Object... args);
}
