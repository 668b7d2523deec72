/*
 * Receives a request code, a result code and an untyped result in one call.
 */
package app.ui;

public interface ResultListener10 {
    void onResult(int requestCode, int resultCode, Object result);
}
