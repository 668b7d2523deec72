package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Callback for hydration result.
 *
 * Handles both success (with bytes) and failure cases.
 * Logs trace markers and calls the callback accordingly.
 */
public final class HydrationCallback extends LambdaBase implements Function2 {

    /**
     * The callback is invoked only when hydration fails; success hands the bytes to the controller
     * instead.
     */
    public HydrationCallback(SsrSession controller,
                             LynxSsrBundle ssrBundle,
                             Function1<? super SsrResult, Unit> callback) {
        super(2);
        this.controller = controller;
        this.ssrBundle = ssrBundle;
        this.callback = (Function1<SsrResult, Unit>) callback;
    }

    /**
     * Non-null bytes mean success whatever the error string; the error matters only when bytes are
     * null.
     */
    @Override
    public final Object invoke(Object bytesObj, Object errorObj) {
        byte[] bytes = (byte[]) bytesObj;
        String error = (String) errorObj;

        // Size is null rather than zero when no bytes arrived.
        Integer size = bytes != null ? Integer.valueOf(bytes.length) : null;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("hydrationCallback, bytes size: ").append(size));

        // Mark the end of template preparation
        SsrTracer.mark(this.controller.hybridContext,
                new PerfStage[]{PerfStage.PREPARE_TEMPLATE_END});

        // Success marks fetch end, then hydrates with the bundle's cache key and origin URL.
        if (bytes != null) {
            // Success path: proceed with hydration
            SsrSession ctrl = this.controller;
            LynxSsrBundle bundle = this.ssrBundle;
            PerfStage fetchEnd = PerfStage.SLSR_FETCH_TEMPLATE_END;
            SsrTracer.mark(ctrl.hybridContext, new PerfStage[]{fetchEnd});
            String apiUrl = bundle.originUrl;
            ctrl.hydrate(bytes, bundle.cacheKey, apiUrl);
        } else {
            // Failure path: report the failure and notify the callback
            SsrSession ctrl = this.controller;
            Function1<? super SsrResult, Unit> cb = this.callback;
            PerfStage fetchEnd = PerfStage.SLSR_FETCH_TEMPLATE_END;
            SsrTracer.mark(ctrl.hybridContext, new PerfStage[]{fetchEnd});

            // The error text, when present, goes to the controller; the callback always gets the
            // fixed message.
            if (error != null) {
                ctrl.fail(FetchStatus2.HYDRATION_FAILED, 225, error);
            } else {
                SsrTracer.mark(ctrl.hybridContext, new PerfStage[]{fetchEnd});
                ctrl.fail(FetchStatus2.HYDRATION_FAILED, 226, "Response is failed when hydration.");
            }
            cb.invoke(new SsrResult(SsrErrorCode.HYDRATE_FAILED,
                    "Response is failed when hydration"));
        }
        return Unit.INSTANCE;
    }

    /** The owning SSR controller. */
    public final SsrSession controller;

    /** The SSR bundle being hydrated. */
    public final LynxSsrBundle ssrBundle;

    /** Callback to invoke after a failed hydration. */
    public final Function1<SsrResult, Unit> callback;
}
