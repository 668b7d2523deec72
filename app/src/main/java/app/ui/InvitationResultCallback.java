/*
 * Two result hooks: onError receives the failure's exception, and onSuccess takes no data.
 */
package app.ui;

public interface InvitationResultCallback {
    void onError(Exception exc);

    void onSuccess();
}
