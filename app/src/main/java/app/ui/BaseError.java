/*
 * Abstract checked exception with no members; DefaultError extends it.
 */
package app.ui;

public abstract class BaseError extends Exception {
}
