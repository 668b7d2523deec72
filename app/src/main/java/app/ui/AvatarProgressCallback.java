/*
 * Base callback for reporting an avatar operation's progress, its success, or an integer error
 * code.
 */
package app.ui;

public abstract class AvatarProgressCallback {
    public abstract void onProgress(int progress);

    public abstract void onSuccess();

    public abstract void onError(int errorCode);
}
