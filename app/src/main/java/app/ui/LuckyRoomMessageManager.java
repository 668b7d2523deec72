/*
 * Declares the final class LuckyRoomMessageManager, with no fields or methods.
 */
package app.ui;

public final class LuckyRoomMessageManager {
}
