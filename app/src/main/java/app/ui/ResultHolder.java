/*
 * Declares a final class with a type parameter T and no members.
 */
package app.ui;

public final class ResultHolder<T> {
}
