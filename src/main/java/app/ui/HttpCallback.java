/*
 * Two-outcome callback: success gets info and a message, failure gets a code and a message.
 */
package app.ui;

public interface HttpCallback {
	void onSuccess(HttpFailureInfo data, String message);
	void onFailure(int code, String message);
}
