/*
 * Declares the final class GameShowRoomFragmentUserActionListener, with no fields or methods.
 */
package app.ui;

public final class GameShowRoomFragmentUserActionListener {
}
