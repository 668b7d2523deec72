/*
 * Lazily creates one shared instance on the first request and returns that same object afterwards.
 */
package app.ui;

public final class ContactSyncSingleton {
    public static ContactSyncSingleton instance;

    public static ContactSyncSingleton getInstance() {
        if (instance == null) {
            synchronized (ContactSyncSingleton.class) {
                // Rechecked under the lock so that racing threads build only one instance.
                if (instance == null) {
                    instance = new ContactSyncSingleton();
                }
            }
        }
        return instance;
    }
}
