/*
 * Singleton idle variant of PasskeyPageState that holds no data, so one shared INSTANCE is enough.
 */
package app.ui;

public final class PasskeyIdle extends PasskeyPageState {
    public static final PasskeyIdle INSTANCE = new PasskeyIdle();
}
