/*
 * Declares the final class GameShowRoomFragmentWrapper, with no fields or methods.
 */
package app.ui;

public final class GameShowRoomFragmentWrapper {
}
