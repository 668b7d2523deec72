/*
 * Holds mutable static tuning values for chat list delay, batch size and preload size.
 */
package app.ui;

public final class ChatListConstants {
    public static long DELAY_MILLIS = 2000L;
    public static int BATCH_SIZE = 10;
    public static int PRELOAD_SIZE = 20;
}
