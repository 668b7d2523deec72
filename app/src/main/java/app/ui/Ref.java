/*
 * Mutable holder for one value of type T, which stays null until something assigns it.
 */
package app.ui;

public final class Ref<T> {

    public T value;

}
