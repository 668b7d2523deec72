/*
 * Suspend lambda that sends one analytics event comparing two sets of initial POI entry
 * parameters, a btm set and an origin set, together with bcm chain debug info. The constructor
 * captures the eight strings and the chain, create copies them into a new instance, and invoke
 * runs that instance's body at once. The body builds a JSONObject whose keys end in _btm or
 * _origin, sends it as ttls_initial_params_btm_diff, and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.container.newarchi.utils.InitialParamsCalibrateHelper$initialParamCalibration$initialDetail$2$1$1", f = "InitialParamsCalibrateHelper.kt", l = {}, m = "invokeSuspend")
public final class InitialParamsCalibrationCoroutine extends SuspendLambda implements Function2 {
    // Must be non-null: its toJSON is called without a check, and a null here surfaces as an
    // exception from the body.
    public final BcmChainDebugInfo bcmChain;
    // Each btm field has an origin counterpart; they become the paired JSON keys below.
    public final String enterFromBtm;
    public final String enterFromOrigin;
    public final String enterMethodBtm;
    public final String enterMethodOrigin;
    public final String fromGroupIdBtm;
    public final String fromGroupIdOrigin;
    public final String poiIdBtm;
    public final String poiIdOrigin;

    // Order is the four btm values, then the four origin values in the same sequence, then the
    // chain; swapping them mislabels the event fields.
    public InitialParamsCalibrationCoroutine(String enterFromBtm, String enterMethodBtm, String fromGroupIdBtm, String poiIdBtm, String enterFromOrigin, String enterMethodOrigin, String fromGroupIdOrigin, String poiIdOrigin, BcmChainDebugInfo bcmChainDebugInfo, Continuation<? super InitialParamsCalibrationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.enterFromBtm = enterFromBtm;
        this.enterMethodBtm = enterMethodBtm;
        this.fromGroupIdBtm = fromGroupIdBtm;
        this.poiIdBtm = poiIdBtm;
        this.enterFromOrigin = enterFromOrigin;
        this.enterMethodOrigin = enterMethodOrigin;
        this.fromGroupIdOrigin = fromGroupIdOrigin;
        this.poiIdOrigin = poiIdOrigin;
        this.bcmChain = bcmChainDebugInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the first argument; every captured value is passed to the copy.
        return (Continuation<Unit>) (Continuation) new InitialParamsCalibrationCoroutine(this.enterFromBtm, this.enterMethodBtm, this.fromGroupIdBtm, this.poiIdBtm, this.enterFromOrigin, this.enterMethodOrigin, this.fromGroupIdOrigin, this.poiIdOrigin, this.bcmChain, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JSONObject json;
        TraceLogger.begin("InitialParamsCalibrateHelper@9430.initialParamCalibration$initialDetail$2$1$1");
        try {
            CoroutineSingletons.getCoroutineSuspended();
            // Rethrows a failed resumption result before any event is built.
            ResultUtils.throwOnFailure(obj);
            json = new JSONObject();
            String enterFromBtm = this.enterFromBtm;
            String enterMethodBtm = this.enterMethodBtm;
            String fromGroupIdBtm = this.fromGroupIdBtm;
            String poiIdBtm = this.poiIdBtm;
            String enterFromOrigin = this.enterFromOrigin;
            String enterMethodOrigin = this.enterMethodOrigin;
            String fromGroupIdOrigin = this.fromGroupIdOrigin;
            String poiIdOrigin = this.poiIdOrigin;
            BcmChainDebugInfo bcmChainDebugInfo = this.bcmChain;
            // Null becomes "" because org.json removes a key when put with null, so this keeps all
            // eight keys present in every event.
            json.put("initial_poi_enter_from_btm", enterFromBtm == null ? "" : enterFromBtm);
            json.put("initial_poi_enter_method_btm", enterMethodBtm == null ? "" : enterMethodBtm);
            json.put("initial_poi_from_group_id_btm", fromGroupIdBtm == null ? "" : fromGroupIdBtm);
            json.put("initial_poi_id_btm", poiIdBtm == null ? "" : poiIdBtm);
            json.put("initial_poi_enter_from_origin", enterFromOrigin == null ? "" : enterFromOrigin);
            json.put("initial_poi_enter_method_origin", enterMethodOrigin == null ? "" : enterMethodOrigin);
            json.put("initial_poi_from_group_id_origin", fromGroupIdOrigin == null ? "" : fromGroupIdOrigin);
            json.put("initial_poi_id_origin", poiIdOrigin == null ? "" : poiIdOrigin);
            // The chain is nested as its own JSON value under bcm_chain.
            json.put("bcm_chain", bcmChainDebugInfo.toJSON());
            EventTracker43.trackText2ImageJson("ttls_initial_params_btm_diff", json);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("InitialParamsCalibrateHelper@9430.initialParamCalibration$initialDetail$2$1$1");
            return unit;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept the throw; at run time the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
