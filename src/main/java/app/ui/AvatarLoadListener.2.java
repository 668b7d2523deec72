/*
 * Adapts AvatarImageCallback events to an optional AvatarLoadCallback. A failure becomes an
 * onError call with a new Throwable, and a loading change becomes onSuccess.
 */
package app.ui;

public final class AvatarLoadListener implements AvatarImageCallback {
    public final AvatarLoadCallback callback;

    public AvatarLoadListener(AvatarLoadCallback avatarLoadCallback) {
        this.callback = avatarLoadCallback;
    }

    @Override
    public final void onFailure() {
        // A fresh Throwable is built for each failure, so its stack trace points here and not at
        // the image loader.
        Throwable th = new Throwable("avatar component load avatar image error");
        AvatarLoadCallback avatarLoadCallback = this.callback;
        // With a null callback, the failure is dropped silently.
        if (avatarLoadCallback != null) {
            avatarLoadCallback.onError(th);
        }
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        // Any loading change, whether z is true or false, is passed on as onSuccess.
        AvatarLoadCallback avatarLoadCallback = this.callback;
        if (avatarLoadCallback != null) {
            avatarLoadCallback.onSuccess();
        }
    }
}
