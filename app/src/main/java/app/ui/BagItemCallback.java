/*
 * Reports a bag item result: an int code and a message on failure, or a long on success.
 */
package app.ui;

public interface BagItemCallback {
    void onFailure(int i, String str);

    void onSuccess(long j);
}
