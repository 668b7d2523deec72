package app.ui;

import com.zenlafen.base.log.LynxLog;

public final class LynxNetConfig {

	public static ServiceCreatorFactory serviceFactory = null;
	/**
	 * Starts as a no-op, and its class marks "no interceptor set yet".
	 */
	public static HttpInterceptor interceptor = new NoopHttpInterceptor();
	/**
	* Set the retrofit factory function.
	*
	* @param factory New instance of factory. If null, the default
	* factory implementation will be used.
	*/
	public static void setServiceFactory(RetrofitFactory4 factory) {
		serviceFactory = factory;
	}

	public static void setHttpInterceptor(HostHttpInterceptor listener) {
		// Only the first replacement is kept; any later call is logged and ignored.
		if (!(interceptor instanceof NoopHttpInterceptor)) {
			LynxLog.e("LynxNetConfig", "LynxHttpService interceptor already set, setHttpInterceptor ignored");
		} else {
			interceptor = listener;
		}
	}
}
