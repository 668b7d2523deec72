/*
 * Generic callback that reports either a failure or a typed response value.
 */
package app.ui;

public interface ResponseCallback2<RESPONSE_TYPE> {
    void onFailure();

    void onResponse(RESPONSE_TYPE resp_type);
}
