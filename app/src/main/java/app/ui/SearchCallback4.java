/*
 * Two-outcome callback: failure carries a message, success carries nothing.
 */
package app.ui;

public interface SearchCallback4 {
    void onError(String message);

    void onSuccess();
}
