/*
 * Declares the final class GameRankListShowRoom, with no fields or methods.
 */
package app.ui;

public final class GameRankListShowRoom {
}
