/*
 * Listener taking a status code with content type, and a completion message.
 */
package app.ui;

public interface NetResultListener {
	void onResponse(int code, String contentType, StreamResult body);
	void onComplete(StreamResult body, String message);
}
