/*
 * Lazily creates a single shared PermissionResult on the first call and returns that same object
 * on later calls.
 */
package app.ui;

public final class PermissionResolver {

    public static PermissionResult instance;

    public static PermissionResult getInstance() {
        // Because instance is public, setting it to null makes the next call create a fresh
        // PermissionResult.
        if (instance == null) {
            instance = new PermissionResult();
        }

        return instance;
    }
}
