/*
 * Abstract generic base with no members, extended by DismissAction6 as a raw type.
 */
package app.ui;

public abstract class BaseAction3<T> {
}
