/*
 * A Callable that runs BillingOverrideClient.launchBillingFlow for one activity and one set of
 * flow params inside a trace section, then returns the resulting BillingResult2. Being a Callable,
 * it lets the launch be handed to an executor.
 */
package app.ui;

import android.app.Activity;

import java.util.concurrent.Callable;

public final class ExecuteTask implements Callable {
	public final BillingOverrideClient client;
	public final Activity activity;
	public final BillingFlowParams params;

	public ExecuteTask(BillingOverrideClient client, Activity activity, BillingFlowParams params) {
		this.client = client;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final Object call() {
		TraceLogger.begin("");
		BillingOverrideClient client = this.client;
		Activity activity = this.activity;
		BillingFlowParams params = this.params;
		BillingResult2 result = BillingOverrideClient.launchBillingFlow(client, activity, params);
		TraceLogger.end("");
		return result;
	}
}
