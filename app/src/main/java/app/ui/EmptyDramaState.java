/*
 * Class with no fields or methods, so any two instances carry identical information.
 */
package app.ui;

public final class EmptyDramaState {
}
