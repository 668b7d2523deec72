/*
 * An empty final class with no state, methods or constructors declared.
 */
package app.ui;

public final class ReservedHolderH {
}
