/*
 * Abstract generic base with no members, extended by the singleton result cases.
 */
package app.ui;

public abstract class SealedResult<T> {
}
