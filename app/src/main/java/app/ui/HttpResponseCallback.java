/*
 * Receives either a status code with a body, or a bare failure signal.
 */
package app.ui;

public interface HttpResponseCallback {
    void onResponse(int statusCode, byte[] body);

    void onFailure();

}
