/*
 * Hook that receives an invite request together with a CoHostInviteCallback2.
 */
package app.ui;

public interface InviteResultCallback {
    void onResult(InviteRequest request, CoHostInviteCallback2 callback);
}
