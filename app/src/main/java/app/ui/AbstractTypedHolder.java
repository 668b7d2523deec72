/*
 * Declares an empty abstract base class with two type parameters and no members.
 */
package app.ui;

public abstract class AbstractTypedHolder<T, R> {
}
