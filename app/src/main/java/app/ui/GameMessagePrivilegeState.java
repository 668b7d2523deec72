/*
 * Declares the final class GameMessagePrivilegeState, with no fields or methods.
 */
package app.ui;

public final class GameMessagePrivilegeState {
}
