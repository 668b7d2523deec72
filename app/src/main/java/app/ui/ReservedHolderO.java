/*
 * Empty final class with no members and no behavior.
 */
package app.ui;

public final class ReservedHolderO {
}
