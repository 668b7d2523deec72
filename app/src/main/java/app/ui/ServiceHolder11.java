/*
 * Abstraction over how a service instance of type T is held, exposing it through getService.
 */
package app.ui;

public interface ServiceHolder11<T> {
    T getService();
}
