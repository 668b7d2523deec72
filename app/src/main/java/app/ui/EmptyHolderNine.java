/*
 * Empty final class, and the final modifier blocks any subclass from extending it.
 */
package app.ui;

public final class EmptyHolderNine {
}
