package app.ui;

import com.bytedance.ies.ugc.aweme.network.TTRetrofit;

public final class RetrofitFactory4 implements ServiceCreatorFactory {
	/** Creates an HTTP service wrapper using TTRetrofit for the given base URL, or null if building fails. */
	@Override
	public final ServiceCreator forBaseUrl(String url) {
		Object result;
		// Catches Throwable, not just Exception, so even Errors from the builder end up as the
		// null result.
		try {
			TTRetrofit retrofit = ((RetrofitBuilder) RetrofitBuilders.newBuilder(url)).build();
			result = new RetrofitServiceAdapter(retrofit);
			Result2.constructor_impl(result);
		} catch (Throwable thr) {
			result = new ResultFailure(thr);
			Result2.constructor_impl(result);
		}
		return (ServiceCreator) (Result2.isFailure_impl(result) ? null : result);
	}
}
