/*
 * Deferred tracking call that reports the event dispatch_notice_action_api with the captured
 * status and status code when invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchNoticeLambda extends LambdaBase implements Function0
{
	public final boolean status;
	public final int statusCode;

	@Override
	public final Object invoke() {
		TrackMonitorExtV3 params = new TrackMonitorExtV3();
		// The boolean is sent as an int: true becomes 1 and false becomes 0.
		params.putInt(status ? 1 : 0, "status");
		params.putInt(statusCode, "status_code");
		EventTracker43.trackEventAll("dispatch_notice_action_api", params.map);
		return Unit.INSTANCE;
	}

	public DispatchNoticeLambda(boolean bl, int n) {
		super(0);
		this.status = bl;
		this.statusCode = n;
	}
}
