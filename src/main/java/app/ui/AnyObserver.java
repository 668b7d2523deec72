/*
 * Observer3 fixed to Object, adding no members of its own.
 */
package app.ui;

public interface AnyObserver extends Observer3<Object> {
}
