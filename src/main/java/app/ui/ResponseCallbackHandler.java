/*
 * Converts an HttpResponse into a JavaOnlyMap with the keys url, body, headers, status, statusText
 * and lynxExtension, and passes it to the Callback. The url comes from the constructor, not from
 * the response.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;

import java.util.HashMap;

public final class ResponseCallbackHandler extends HttpResponseHandler {
	public final Callback callback;
	public final String url;
	public ResponseCallbackHandler(String url, Callback callbackInstance) {
		this.url = url;
		this.callback = callbackInstance;
	}

	@Override
	public final void onResponse(HttpResponse response) {
		HashMap responseMap = new JavaOnlyMap();
		String statusMessage = "";
		responseMap.put("url", this.url);
		// Null parts are replaced: the body becomes an empty byte array, headers and statusText
		// become empty strings, and lynxExtension becomes a new empty map.
		responseMap.put("body", response.getHttpBody() != null ? response.getHttpBody() : new byte[0]);
		responseMap.put("headers", response.getHttpHeaders() != null ? response.getHttpHeaders() : "");
		responseMap.put("status", response.getStatusCode());
		responseMap.put("statusText", response.getStatusText() != null ? response.getStatusText() : statusMessage);
		responseMap.put("lynxExtension", response.getCustomInfo() != null ? response.getCustomInfo() : new JavaOnlyMap());
		this.callback.invoke(responseMap);
	}
}
