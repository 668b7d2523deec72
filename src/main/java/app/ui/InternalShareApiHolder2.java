/*
 * Gives static access to IInternalShareApi: getApi returns the value held in api, which is built
 * from an InternalShareApiFactory.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

public final class InternalShareApiHolder2 {
	
	public static final InternalShareApiHolder2 INSTANCE = new InternalShareApiHolder2 ();
	public static final _04u0<IInternalShareApi> api = _03HG.LIZIZ(new InternalShareApiFactory ());
	
	public static IInternalShareApi getApi() {
		return api.getValue ();
	}
}
