/*
 * Declares an empty final class that holds no state and does nothing.
 */
package app.ui;

public final class NoopHolderL2 {
}
