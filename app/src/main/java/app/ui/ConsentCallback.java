/*
 * Consent request outcome: success with no data, or failure carrying fd and cmd.
 */
package app.ui;

public interface ConsentCallback {
    void onSuccess();

    void onFailure(int fd, String cmd);
}
