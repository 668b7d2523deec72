/*
 * Lazily creates one process-wide holder whose initialized flag BaseSettingsApplier sets once
 * settings have been applied synchronously.
 */
package app.ui;

public final class InitStateHolder {
    public static volatile InitStateHolder instance;
    public boolean initialized;

    public static InitStateHolder getInstance() {
        // This is double-checked locking. The volatile field lets this unlocked check see a fully
        // built object, and the second check under the class lock stops two racing threads from
        // each creating an instance.
        if (instance == null) {
            synchronized (InitStateHolder.class) {
                if (instance == null) {
                    instance = new InitStateHolder();
                }
            }
        }
        return instance;
    }
}
