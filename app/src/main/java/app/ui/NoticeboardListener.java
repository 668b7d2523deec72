/*
 * Declares callbacks for a noticeboard action's outcome: success, failure, update, retry, close
 * changes, hiding and cancellation.
 */
package app.ui;

public interface NoticeboardListener {

    void onSuccess(long id, String metadataJson, boolean isSuccess);

    void onRetry();

    void onCloseChanged(boolean isClosed);

    void onHide();

    void onUpdate(long id, String message);

    void onCancelled();

    void onFailure(long id, String reason);
}
