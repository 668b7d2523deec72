package app.ui;

import com.zenlafen.jsbridge.network.HttpRequest;

/**
* Hook that the HTTP service calls around its requests.
*/
public interface HttpInterceptor {
	/**
	 * HttpNetTask calls onRequest from whichever thread runs the task, before it checks the URL.
	 */
	void onStart();
	/** Called before a request is sent. */
	void onRequest(HttpRequest request);
	void onFinish();
}
