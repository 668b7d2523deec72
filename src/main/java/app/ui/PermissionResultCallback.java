package app.ui;

/**
 * Receives GRANTED_BEFORE_REQUEST when nothing needed requesting, among other outcomes.
 */
public interface PermissionResultCallback {

    public void onResult(MenuActionTarget result);
}
