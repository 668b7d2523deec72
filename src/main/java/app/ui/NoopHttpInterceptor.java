package app.ui;

import com.zenlafen.jsbridge.network.HttpRequest;

/**
* Default implementation of HttpInterceptor that performs no actions.
*/
public final class NoopHttpInterceptor implements HttpInterceptor {
	/**
	 * LynxNetConfig checks for this class to tell that no interceptor has been installed.
	 */
	@Override
	public final void onStart() {}

	@Override
	public final void onRequest(HttpRequest request) {}

	@Override
	public final void onFinish() {}
}
