/*
 * Receives a consent record fetch outcome: a status code and a message.
 */
package app.ui;

public interface ConsentFetchCallback {
    void onFailure(int statusCode, String str);

    void onSuccess(int statusCode, String str);
}
