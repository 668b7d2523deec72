/*
 * Callback that receives integer progress updates and a final IndividualMatchAction when the flow
 * ends.
 */
package app.ui;

public interface InviteCallback {

    void onProgress(int progress);

    void onEnd(IndividualMatchAction action);
}
