/*
 * Memberless abstract checked exception that failure types extend.
 */
package app.ui;

public abstract class AbstractFailure extends Exception {
}
