/*
 * Declares an empty final class that has no members at all.
 */
package app.ui;

public final class EmptyHolderU3 {
}
