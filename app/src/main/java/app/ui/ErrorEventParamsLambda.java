/*
 * A one-argument function object that, when invoked with an EventParamsBuilder, writes five fixed
 * error-report fields into it, then appends caller-supplied extra pairs and returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorEventParamsLambda extends Lambda implements Function1
{
	public final int errorCode;

	public final Pair<String, Object>[] extraPairs;

	public final boolean isSuccess;

	public final String errorMsg;

	public final String logId;

	public final String path;

	@Override
	public final Object invoke(Object p1)
	{
		EventParamsBuilder receiver = (EventParamsBuilder)p1;
		receiver.put("error_code", this.errorCode);
		receiver.put("is_success", this.isSuccess);
		receiver.put("path", this.path);
		receiver.put("error_msg", this.errorMsg);
		receiver.put("log_id", this.logId);

		// Extras are put after the fixed keys, in array order, so an empty array adds nothing
		// beyond the five fixed fields.
		for (Pair<String, Object> pair : this.extraPairs) {
			receiver.put(pair.getFirst(), pair.getSecond());
        }

		Unit ret = Unit.INSTANCE;

		return ret;
	}

	public ErrorEventParamsLambda(int errorCode, String path, String errorMsg, String logId, boolean isSuccess, Pair[] extraPairs)
	{
		// Arity 1 matches Function1: the builder is the single argument to invoke.
		super(1);

		this.errorCode = errorCode;
		this.isSuccess = isSuccess;
		this.path = path;
		this.errorMsg = errorMsg;
		this.logId = logId;
		this.extraPairs = extraPairs;
	}
}
