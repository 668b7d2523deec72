/*
 * Coroutine body that finishes one billboard handling pass on a SeaLiveBillboardOverlay. When the
 * code is 3, it reloads the overlay's card with a URL built from the action type and data.
 * Whatever the code, it then marks the overlay's handling as finished and reports success to the
 * optional callback. The constructor captures all inputs, create copies them into a fresh instance
 * per launch, and invoke chains create into invokeSuspend. The work runs in one step between trace
 * begin and end markers, with no suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.SeaLiveBillboardContentView$handelBillboard$2", f = "SeaLiveBillboardContentView.kt", l = {}, m = "invokeSuspend")
public final class BillboardContentCoroutine extends SuspendLambda implements Function2 {
    public final Integer code;

    public final SeaLiveBillboardOverlay overlay;

    public final BillboardActionType actionType;

    public final Object data;

    public final BillboardDisplayCallback callback;

    public BillboardContentCoroutine(Integer code,
                                     SeaLiveBillboardOverlay overlay, BillboardActionType actionType,
                                     Object data, BillboardDisplayCallback callback,
                                     Continuation<? super BillboardContentCoroutine> completion) {
        super(2, (Continuation) completion);
        this.code = code;
        this.overlay = overlay;
        this.actionType = actionType;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> completion) {
        Continuation<Unit> c;
        // Each launch needs its own instance, so create rebuilds one from the captured fields and
        // the new completion; obj is not used.
        c = (Continuation<Unit>) (Continuation) new BillboardContentCoroutine(code, overlay, actionType, data, callback, (Continuation) completion);
        return c;
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2) {
        return ((BillboardContentCoroutine)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SeaLiveBillboardContentView@7802.handelBillboard$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any view work or callback.
        ResultUtils.throwOnFailure($result);
        Integer i = this.code;
        // A null code skips the reload, as does any value other than 3; both go straight to
        // finishing.
        if (i != null && i == 3) {
            SeaLynxCard seaLynxCard = overlay.lynxCard;
            if (seaLynxCard != null) {
                // The action type's integer value is boxed and passed with the raw data to
                // buildDisplayText, and the returned string is the URL loaded below.
                Integer boxing = Boxing.boxInt(actionType.getValue());
                String url = SeaLiveBillboardOverlay.buildDisplayText(data, boxing);
                KitView kitView = seaLynxCard.kitView;
                if (kitView != null) {
                    kitView.setGlobalProps(MapUtilsKt.emptyMap());
                    kitView.loadUrl(url);
                }
            }
        }
        // Runs after the optional reload even when the card or kit view is null, so the overlay is
        // told handling finished although nothing was loaded.
        overlay.finishHandling();
        BillboardDisplayCallback callback = this.callback;
        // When a callback is present, it hears success after finishHandling, whether or not a
        // reload happened.
        if (callback != null) {
            callback.onSuccess();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaLiveBillboardContentView@7802.handelBillboard$2");
        return unit;
    }
}
