/*
 * Abstract generic base with no members, extended by NoneLoadState as a raw type.
 */
package app.ui;

public abstract class BaseLoadState<T> {
}
