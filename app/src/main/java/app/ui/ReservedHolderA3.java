/*
 * Empty final class with no members, so it carries no behavior.
 */
package app.ui;

public final class ReservedHolderA3 {
}
