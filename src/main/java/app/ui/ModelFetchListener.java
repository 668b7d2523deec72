/*
 * Adapts FetchResourcesListener to two Kotlin functions. Success invokes the success callback with
 * false, and failure passes the exception, which may be null, to onFailure.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelFetchListener implements FetchResourcesListener {
	public final Function1<Exception, Unit> onFailure;
	public final Function1<Boolean, Unit> onSuccessCallback;

	public ModelFetchListener(Function1 onFailure, Function1 onSuccessCallback) {
		this.onFailure = onFailure;
		this.onSuccessCallback = onSuccessCallback;
	}

	@Override
	public final void onSuccess() {
		this.onSuccessCallback.invoke(false);
	}

	@Override
	public final void onFailed(Exception e) {

		// The message is built and then discarded, and the null check keeps a null exception from
		// failing before onFailure runs.
		StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch model onFailed: ").append(e != null ? e.getMessage() : null));

		this.onFailure.invoke(e);
	}
}
