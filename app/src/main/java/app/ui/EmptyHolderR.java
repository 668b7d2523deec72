/*
 * Declares an empty final class; it holds no state or behavior.
 */
package app.ui;

public final class EmptyHolderR {
}
