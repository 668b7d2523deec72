/*
 * Protection callback that does nothing on success or on failure.
 */
package app.ui;

public final class EmptySyncCallback implements ProtectionCallback {
    @Override
    public void onSuccess() {}

    @Override
    public void onFailed(Exception e) {}
}
