/*
 * Bundles thirteen unrelated deferred jobs behind one Runnable. Each instance stores a taskType
 * code and up to three untyped slots (target, first, second). run() routes to the static handler
 * for that code, which casts the slots back to the types that job expects. The handlers cover
 * product-page readiness tracking, first-screen reporting, scroll-highlight cleanup, payment and
 * card requests, opening an order page and bridge dispatch. Most handlers wrap their work in a
 * TraceLogger begin/end pair and rethrow only throwables that ExceptionFilter does not report as
 * handled. The slot contents must match the taskType given at construction, or the casts fail.
 */
package Y;

import X.BridgeDispatcher2;
import X.BridgeScope;
import X.BinDetailRequest;
import X.CardVerifyCallback;
import X.DelayedFrameHolder;
import X.EventBus2;
import X.ExceptionFilter;
import X.GetInfoByOcrParams;
import X.HostActivity;
import X.InstallmentAndCardTypeCallback;
import X.InstallmentAndCardTypeParams;
import X.InstallmentCardBinCallback;
import X.InstallmentCardBinParams;
import X.JsonParams3;
import X.MapUtilsKt;
import X.MixPerformanceMonitor;
import X.MultiScrollListener3;
import X.OcrWakeCallback;
import X.OrderSheetHolder;
import X.PayCallback4;
import X.PayParams;
import X.PdpDebugLogger;
import X.PdpParamsBuilder;
import X.PdpTracker;
import X.PreDrawListener5;
import X.RequestService;
import X.Result2;
import X.ResultFailure;
import X.RiskRequestParams;
import X.ThemeAttrResolver2;
import X.TraceLogger;
import X.UploadPayInfoCallback;
import X.VerifyInstallmentCallback;
import X.VerifyInstallmentParams;
import X.ViewUtils5;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class MixedTaskRunnable implements Runnable {

    /**
     * These slots have no fixed meaning; it depends on taskType. For example, task 6 expects
     * PayParams in target and PayCallback4 in first, while task 11 expects a View, an
     * OrderSheetHolder and a MultiScrollListener3.
     */
    public Object target;
    public Object first;
    public Object second;

    /**
     * Picks the handler in run(). It is final, so an instance always performs the same job.
     */
    public final int taskType;
    /**
     * Generic constructor for callers that fill the slots directly, as runOnStopScrollPostDelay
     * does when it builds task 10.
     */
    public MixedTaskRunnable(Object target, Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Codes outside 0..12 match no case, so run() returns without doing anything.
        switch (this.taskType) {
            case 0:
                runTrackPdpReady(this);
                break;
            case 1:
                runFirstScreen(this);
                break;
            case 2:
                runInstallmentCardBinRequest(this);
                break;
            case 3:
                runVerifyCardInstallmentRequest(this);
                break;
            case 4:
                runUnifiedBinDetailRequest(this);
                break;
            case 5:
                runInstallmentAndCardTypeRequest(this);
                break;
            case 6:
                runPayRequest(this);
                break;
            case 7:
                runUploadPayInfoRequest(this);
                break;
            case 8:
                runOpenConvenientSubmitOrderPage(this);
                break;
            case 9:
                runDispatchBridgeModel(this);
                break;
            case 10:
                runOnStopScrollRemoveListener(this);
                break;
            case 11:
                runOnStopScrollPostDelay(this);
                break;
            case 12:
                runTrackFirstScreen(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Puts the task code in front of the default identity string, so a type-6 task reads as
        // "6_" followed by the class name and hash code.
        return this.taskType + "_" + super.toString();
    }
    /**
     * Product-page constructor: the view model goes to target, the host activity to first and the
     * body assem to second, which is the layout trackPdpReady reads.
     */
    public MixedTaskRunnable(PdpViewModel pdpViewModel, HostActivity hostActivity, PdpFragment pdpFragment, PdpBodyAssem pdpBodyAssem, int taskType) {
        this.taskType = taskType;
        this.target = pdpViewModel;
        this.first = hostActivity;
        this.second = pdpBodyAssem;
    }

    /**
     * Runs trackPdpReady inside a trace section. A throwable that ExceptionFilter reports as
     * handled is swallowed and the end marker still runs; any other throwable is rethrown before
     * the end marker.
     */
    public static final void runTrackPdpReady(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("PdpBodyAssem@5339.onGlobalLayoutListener$1$2");
        try {
            mixedTaskRunnable.trackPdpReady();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PdpBodyAssem@5339.onGlobalLayoutListener$1$2");
    }

    public static final void runFirstScreen(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("PageNodeMonitorService@eaf0.onFirstScreen$1");
        try {
            // In task 1, target is the monitor, and first and second are the two callbacks handed
            // to reportFirstScreen in that order.
            X.MixPerformanceMonitor pageNodeMonitorService = (X.MixPerformanceMonitor) mixedTaskRunnable.target;
            Function0 function0 = (Function0) mixedTaskRunnable.first;
            Function0 function02 = (Function0) mixedTaskRunnable.second;
            pageNodeMonitorService.reportFirstScreen(function0, function02);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PageNodeMonitorService@eaf0.onFirstScreen$1");
    }

    /**
     * Task 10, which runOnStopScrollPostDelay posts one second after its own color change. It
     * repaints the highlight with theme color R.attr.fq, then detaches the scroll listener and
     * clears the holder's jump target and highlight view.
     */
    public static final void runOnStopScrollRemoveListener(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2$onScrollStateChanged$1$1$2");
        try {
            // If the attribute gives no color, the repaint is skipped but the cleanup below still
            // runs.
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.fq, ((View) mixedTaskRunnable.target).getContext());
            if (color != null) {
                OrderSheetHolder holder = (OrderSheetHolder) mixedTaskRunnable.first;
                int intValue = color;
                View highlightView = holder.highlightView;
                if (highlightView != null) {
                    highlightView.setBackgroundColor(intValue);
                }
            }
            ((OrderSheetHolder) mixedTaskRunnable.first).recyclerView.removeOnScrollListener((MultiScrollListener3) mixedTaskRunnable.second);
            // The clearing has to follow the repaint, because the repaint reads
            // holder.highlightView; nulling it first would leave the view in its earlier color.
            OrderSheetHolder orderSheetHolder = (OrderSheetHolder) mixedTaskRunnable.first;
            orderSheetHolder.jumpTarget = null;
            orderSheetHolder.highlightView = null;
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2$onScrollStateChanged$1$1$2");
    }

    /**
     * Task 11 paints the highlight view with R.attr.z5, then schedules task 10 on the same view
     * with the same holder and listener.
     */
    public static final void runOnStopScrollPostDelay(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2$onScrollStateChanged$1$1");
        try {
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.z5, ((View) mixedTaskRunnable.target).getContext());
            if (color != null) {
                OrderSheetHolder holder = (OrderSheetHolder) mixedTaskRunnable.first;
                int intValue = color;
                View highlightView = holder.highlightView;
                if (highlightView != null) {
                    highlightView.setBackgroundColor(intValue);
                }
            }
            View view = (View) mixedTaskRunnable.target;
            // The new task reuses this task's view, holder and listener. It is handed to
            // HandlerHook.viewPostDelay with a 1000 ms delay, so the z5 color shows for about a
            // second before task 10 runs.
            HandlerHook.viewPostDelay(view, new MixedTaskRunnable(view, (OrderSheetHolder) mixedTaskRunnable.first, (MultiScrollListener3) mixedTaskRunnable.second, 10), 1000L);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("OrderSubmitJumpLogisticsSmoothScroller@fd4e.onStop$2$onScrollStateChanged$1$1");
    }

    /**
     * Tasks 2 to 5 pass first (the request params) and second (the callback) to the matching
     * static RequestService call. They have no ExceptionFilter wrapper, so a throwable leaves
     * run() and the trace end marker is not emitted.
     */
    public static final void runInstallmentCardBinRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.getInstallmentCardBinRequest$1L");
        RequestService.requestInstallmentCardBin((InstallmentCardBinParams) mixedTaskRunnable.first, (InstallmentCardBinCallback) mixedTaskRunnable.second);
        TraceLogger.end("RequestService@938a.getInstallmentCardBinRequest$1L");
    }

    public static final void runVerifyCardInstallmentRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.getVerifyCardInstallmentRequest$1L");
        RequestService.requestVerifyCardInstallment((VerifyInstallmentParams) mixedTaskRunnable.first, (VerifyInstallmentCallback) mixedTaskRunnable.second);
        TraceLogger.end("RequestService@938a.getVerifyCardInstallmentRequest$1L");
    }

    public static final void runUnifiedBinDetailRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.getUnifiedBinDetailRequest$1L");
        RequestService.requestUnifiedBinDetail((BinDetailRequest) mixedTaskRunnable.first, (CardVerifyCallback) mixedTaskRunnable.second);
        TraceLogger.end("RequestService@938a.getUnifiedBinDetailRequest$1L");
    }

    public static final void runInstallmentAndCardTypeRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.getInstallmentAndCardTypeRequest$1L");
        RequestService.requestInstallmentAndCardType((InstallmentAndCardTypeParams) mixedTaskRunnable.first, (InstallmentAndCardTypeCallback) mixedTaskRunnable.second);
        TraceLogger.end("RequestService@938a.getInstallmentAndCardTypeRequest$1L");
    }

    public static final void runPayRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.payRequest$1");
        try {
            // Task 6 takes the params from target and the callback from first, a different slot
            // layout from tasks 2 to 5.
            RequestService requestService = (RequestService) mixedTaskRunnable.second;
            PayParams payParams = (PayParams) mixedTaskRunnable.target;
            PayCallback4 payCallback4 = (PayCallback4) mixedTaskRunnable.first;
            RequestService.requestPay(payParams, payCallback4);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("RequestService@938a.payRequest$1");
    }

    public static final void runUploadPayInfoRequest(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("RequestService@938a.uploadPayInfoRequest$1");
        try {
            RequestService requestService = (RequestService) mixedTaskRunnable.second;
            // Task 7 uses the same slot layout as task 6: risk params in target and the callback
            // in first.
            RiskRequestParams riskRequestParams = (RiskRequestParams) mixedTaskRunnable.target;
            UploadPayInfoCallback uploadPayInfoCallback = (UploadPayInfoCallback) mixedTaskRunnable.first;
            RequestService.requestUploadPayInfo(riskRequestParams, uploadPayInfoCallback);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("RequestService@938a.uploadPayInfoRequest$1");
    }

    /**
     * In task 8, target is the view model, and first and second are the Context and View passed to
     * openConvenientSchema.
     */
    public static final void runOpenConvenientSubmitOrderPage(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("PdpViewModel@209a.openConvenientSubmitOrderPage$1");
        try {
            ((PdpViewModel) mixedTaskRunnable.target).openConvenientSchema((Context) mixedTaskRunnable.first, (View) mixedTaskRunnable.second);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PdpViewModel@209a.openConvenientSubmitOrderPage$1");
    }

    /**
     * Task 9 calls dispatchBridgeModel, which catches throwables from its own try block. Only
     * failures outside that block, such as the slot casts, reach the filter here.
     */
    public static final void runDispatchBridgeModel(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("PipoGetInfoByOcrMethod@6330.handle$1$onInitSuccessful$1");
        try {
            mixedTaskRunnable.dispatchBridgeModel();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PipoGetInfoByOcrMethod@6330.handle$1$onInitSuccessful$1");
    }

    public static final void runTrackFirstScreen(MixedTaskRunnable mixedTaskRunnable) {
        TraceLogger.begin("SkuTaskManager@7264.trackFirstScreen$1$1");
        try {
            // Task 12 detaches the pre-draw listener in first from the view in target's tree
            // observer, then sets firstScreenReported on the holder in second.
            ViewUtils5.removeOnPreDrawListener(((View) mixedTaskRunnable.target).getViewTreeObserver(), (PreDrawListener5) mixedTaskRunnable.first);
            DelayedFrameHolder delayedFrameHolder = (DelayedFrameHolder) mixedTaskRunnable.second;
            delayedFrameHolder.firstScreenReported = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SkuTaskManager@7264.trackFirstScreen$1$1");
    }

    /**
     * Binds the host activity and the body's recycler view to the view model, and reports enter
     * and show events when a tracker exists. It then posts the params built from aweme id, click
     * source and the full-screen flag, and logs the copied track params.
     */
    public final void trackPdpReady() {
        ((PdpViewModel) this.target).bindPdpView((HostActivity) this.first, ((PdpBodyAssem) this.second).getPdpRecyclerView());
        PdpViewModel viewModel = (PdpViewModel) this.target;
        PdpTracker eventTracker = viewModel.eventTracker;
        if (eventTracker != null) {
            boolean isCartEmpty = viewModel.isCartEmpty;
            ExecutorService executor = PdpTracker.executor;
            // The cart-empty flag is passed through, and the third argument is always false.
            eventTracker.reportEnterPdp(viewModel, isCartEmpty, false);
        }
        PdpViewModel viewModel2 = (PdpViewModel) this.target;
        PdpTracker eventTracker2 = viewModel2.eventTracker;
        if (eventTracker2 != null) {
            eventTracker2.reportShowPdp(viewModel2);
        }
        IPdpStarter.PdpEnterParam pdpEnterParam = ((PdpViewModel) this.target).enterParam;
        // A missing enter param or track map falls back to an empty map, so the HashMap copy below
        // never starts from null.
        Map trackParams = pdpEnterParam != null ? pdpEnterParam.getTrackParams() : null;
        if (trackParams == null) {
            trackParams = MapUtilsKt.emptyMap();
        }
        // The log uses this copy, and the view model's own map is left untouched.
        HashMap hashMap = new HashMap(trackParams);
        PdpViewModel pdpViewModel = (PdpViewModel) this.target;
        ProductPackStruct productPack = pdpViewModel.productPack;
        boolean isFullScreen = pdpViewModel.isFullScreen;
        IPdpStarter.PdpEnterParam enterParam = pdpViewModel.enterParam;
        // Aweme id and click source are null whenever enterParam is null, and PdpParamsBuilder
        // receives them as they are.
        String awemeId = enterParam != null ? enterParam.getAwemeId() : null;
        IPdpStarter.PdpEnterParam enterParam2 = ((PdpViewModel) this.target).enterParam;
        EventBus2.post(PdpParamsBuilder.build(awemeId, enterParam2 != null ? enterParam2.getClickFrom() : null, isFullScreen));
        PdpDebugLogger.log("pdp real", hashMap);
    }

    /**
     * Serializes the OCR params to JSON, wraps the result in JsonParams3, and dispatches it
     * through a new BridgeDispatcher2 with scope ALL. The completion block reaches the dispatcher
     * wrapped in an OcrWakeCallback.
     */
    public final void dispatchBridgeModel() {
        XBaseModel params = (GetInfoByOcrParams) this.first;
        CompletionBlock completion = (CompletionBlock) this.second;
        try {
            JSONObject json = params.toJSON();
            JsonParams3 jsonParams = new JsonParams3(json);
            new BridgeDispatcher2().dispatch(jsonParams, new OcrWakeCallback(completion), BridgeScope.ALL);
            Result2.constructor_impl(json);
        } catch (Throwable e) {
            // A throwable from serialization or dispatch is captured as a failure result and does
            // not propagate to run().
            Result2.constructor_impl(new ResultFailure(e));
        }
    }
}
