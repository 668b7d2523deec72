/*
 * Reports one monitoring event after a Gecko package update, using the channel id as the category
 * and the size and duration as metrics. The two holders are captured by reference, and create
 * passes the same references on to each new instance, so their element values are read at the
 * moment the body runs. Any Throwable, including a checked JSONException from put, is rethrown
 * through rethrowUnchecked without wrapping, and TraceLogger.end is skipped on that path.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

import X._01vE;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@_0myo(c = "com.ss.android.ugc.aweme.live.utils.GeckoDownloadZipObserver$registerGeckoUpdateListener$1$onUpdateSuccess$1", f = "GeckoDownloadZipObserver.kt", l = {}, m = "invokeSuspend")
public final class GeckoUpdateMonitorContinuation extends _0mlP implements Function2 {
	public final UpdatePackage updatePackage;
	public final _01vE sizeRef;
	public final _01vE durationRef;

	public GeckoUpdateMonitorContinuation(UpdatePackage updatePackage, _01vE sizeRef, _01vE durationRef, _03KS<? super GeckoUpdateMonitorContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.updatePackage = updatePackage;
		this.sizeRef = sizeRef;
		this.durationRef = durationRef;
	}

	@Override
	public final _03KS<Unit> create(Object val, _03KS<?> cont) {
		// Only the references are copied; the new instance shares the update package and both
		// holders with this one.
		return (_03KS<Unit>) (_03KS) new GeckoUpdateMonitorContinuation(updatePackage, sizeRef, durationRef, (_03KS) cont);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((GeckoUpdateMonitorContinuation) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object val) {
		try {
			TraceLogger.begin("GeckoDownloadZipObserver@5f95.registerGeckoUpdateListener$1$onUpdateSuccess$1");
			_07td.LJFF();
			_0GeD.LIZIZ(val);
			JSONObject category = new JSONObject();
			// A null package yields a null value, and org.json's put removes the key for null, so
			// the category object ends up empty.
			category.put("channel_id", updatePackage != null ? updatePackage.getChannel() : null);
			JSONObject metric = new JSONObject();
			// Read now rather than at creation, so a value written to the holder before the body
			// runs is the one reported.
			metric.put("size", sizeRef.element);
			metric.put("duration", durationRef.element);
			// The fourth argument is always an empty JSONObject.
			MonitorUtils.reportMonitor("ttlive_live_gecko_download_evaluate_monitor", category, metric, new JSONObject());
			Unit result = Unit.INSTANCE;
			TraceLogger.end("GeckoDownloadZipObserver@5f95.registerGeckoUpdateListener$1$onUpdateSuccess$1");
			return result;
		} catch (Throwable thrown) {
			// The declared RuntimeException return type lets this be written as a throw; the
			// helper throws the original throwable itself and never returns.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked, so it has no effect at run time, and the throwable leaves
		// with its original type.
		throw (T) thrown;
	}
}
