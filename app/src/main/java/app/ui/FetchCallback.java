/*
 * Declares four string callbacks for the empty, updated, successful and failed outcomes of a
 * fetch.
 */
package app.ui;

public interface FetchCallback {
    void onEmpty(String content);

    void onUpdate(String newValue, String incoming);

    void onSuccess(String result);

    void onFailed(String result);
}
