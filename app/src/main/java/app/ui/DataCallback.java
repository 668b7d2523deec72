/*
 * Receives a PageData when loading ends, either on error or on success.
 */
package app.ui;

public interface DataCallback {
    void onError(PageData pageData);

    void onSuccess(PageData pageData);
}
