/*
 * Abstract generic base with no members; FailedState extends it and carries an error.
 */
package app.ui;

public abstract class BaseState6<T> {
}
