/*
 * Abstract base whose subclasses consume an HttpResponse in onResponse.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;

public abstract class HttpResponseHandler {
	public abstract void onResponse(HttpResponse response);
}
