/*
 * Looks up IInternalShareApi from ServiceManager each time invoke runs; InternalShareApiHolder2
 * builds its holder from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

import kotlin.jvm.functions.Function0;

public final class InternalShareApiFactory extends _0mlQ implements Function0 {
	
	public InternalShareApiFactory() {
		super (0);
	}
	
	@Override
	public Object invoke() {
		return ServiceManager.get ().getService(IInternalShareApi.class);
	}
}
