/*
 * Response handler that passes the raw HttpResponse object straight to the bridge Callback,
 * without converting it to a map.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;
import com.zenlafen.react.bridge.Callback;

public final class DirectResponseHandler extends HttpResponseHandler {
	public final Callback callback;
	public DirectResponseHandler(Callback callbackInstance) {
		this.callback = callbackInstance;
	}

	@Override
	public final void onResponse(HttpResponse response) {
		this.callback.invoke(response);
	}
}
