/*
 * Holds a singleton instance and a shared default send-queue configuration built with the argument
 * 0.
 */
package app.ui;

public final class Dispatchers8 {
    public static final Dispatchers8 INSTANCE = new Dispatchers8();
    public static final SendMessageQueueConfig DEFAULT_CONFIG = new SendMessageQueueConfig(0);
}
