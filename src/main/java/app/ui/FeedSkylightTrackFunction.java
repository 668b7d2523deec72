/*
 * Fills a JSON tracking payload for a feed skylight cell. The constructor captures the values, and
 * invoke writes them into the JSONObject it receives and returns Unit. Optional fields are written
 * only when present. Any exception while writing is caught, wrapped as a ResultFailure and logged
 * under the FeedSkylightTracker tag instead of propagating.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class FeedSkylightTrackFunction extends LambdaBase implements Function1 {
	public final String authorId;
	public final String cellType;
	public final String enterFrom;
	public final Long requestTime;
	public final String requestId;
	public final Long roomId;
	public final int rank;

	public FeedSkylightTrackFunction(int i, Long l, Long l2, String str, String str2, String str3, String str4) {
		super(1);
		this.enterFrom = str;
		this.cellType = str2;
		this.rank = i;
		this.requestId = str3;
		this.authorId = str4;
		this.requestTime = l;
		this.roomId = l2;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		Object constructor_impl;
		// The argument must be a JSONObject; this cast sits outside the try, so a wrong type
		// throws to the caller.
		JSONObject jSONObject = (JSONObject) obj;
		String str = this.enterFrom;
		String str2 = this.cellType;
		int i = this.rank;
		String str3 = this.requestId;
		String str4 = this.authorId;
		Long l = this.requestTime;
		Long l2 = this.roomId;
		try {
			jSONObject.put("enter_from", str);
			jSONObject.put("cell_type", str2);
			// Rank is sent plus one, so a stored rank of 0 becomes 1 and 4 becomes 5.
			jSONObject.put("rank", i + 1);
			if (str3 != null) {
				jSONObject.put("request_id", str3);
			}
			// author_id is always written, with a null author sent as the empty string, whereas a
			// null request_id or request_time is left out.
			if (str4 == null) {
				str4 = "";
			}
			jSONObject.put("author_id", str4);
			if (l != null) {
				jSONObject.put("request_time", l.longValue());
			}
			// room_id is added only when LikesVisibility.isValid accepts the id.
			if (LikesVisibility.isValid(l2)) {
				jSONObject.put("room_id", l2.longValue());
			}
			constructor_impl = Unit.INSTANCE;
			Result2.constructor_impl(constructor_impl);
		} catch (Throwable th) {
			constructor_impl = new ResultFailure(th);
			Result2.constructor_impl(constructor_impl);
		}
		Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(constructor_impl);
		if (exceptionOrNull_impl != null) {
			int i2 = OptimizerHelper.blackDenseRegionValue;
			Logger3.e("FeedSkylightTracker", exceptionOrNull_impl);
		}
		return Unit.INSTANCE;
	}
}
