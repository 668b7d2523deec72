/*
 * Two-method callback for consent writes: success carries nothing, and failure carries only a
 * message string.
 */
package app.ui;

public interface ConsentResultListener {
    void onFailure(String str);

    void onSuccess();
}
