/*
 * Coroutine body that opens the order-submit flow for a buy-now action from the product page view
 * model. The constructor captures the context, view model, panel state, page name, source token
 * and request type. create copies them into a fresh instance, and invoke runs that instance at
 * once with Unit. invokeSuspend does not suspend. It reads the delivery selection, product pack
 * and enter params from the view model, swaps in a chain key resolved from the view model's
 * tracker and picks a free-shipping value. It then passes everything to
 * OrderSubmitHelper2.openOrderSubmit inside a trace section.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel$openOrderSubmitV2$1", f = "SeaPdpViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenOrderSubmitV2Continuation extends SuspendLambda implements Function2 {
    // Captured lambda arguments, fixed at construction and copied by create, so a run sees the
    // values from when the lambda was built.
    public final Context context;
    public final SeaPdpViewModel model;
    public final SkuPanelState skuPanelState;
    public final String pageName;
    public final String sourceToken;
    public final int requestType;

    @Override
    public final Object invokeSuspend(Object result) {
        IPdpStarter.PdpEnterParam copiedParam;
        // The trace section brackets the whole body and is closed just before Unit is returned.
        TraceSection.begin("SeaPdpViewModel@98e7.openOrderSubmitV2$1");
        // The suspended marker is fetched but unused, since no step in this body suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumption result carries a failure, so a failed start never reaches the
        // order-submit call.
        ResultUtils.throwOnFailure(result);
        OrderSubmitHelper2 helper = OrderSubmitHelper2.INSTANCE;
        Context context = this.context;
        SeaPdpViewModel viewModel = this.model;
        DeliveryPanelStarter.PackedDeliverySelectResult deliverySelectResult = viewModel.deliverySelectResult;
        ProductPackStruct productPack = viewModel.productPack;
        SkuPanelState state = this.skuPanelState;
        IPdpStarter.PdpEnterParam enterParam = viewModel.enterParam;
        // Without an enter param the helper receives null. Otherwise the param is copied with
        // every field kept except the chain-key slot, which takes the chain resolved for the fixed
        // code against the tracker's current page params.
        if (enterParam != null) {
            BcmTracker bcmTracker = viewModel.bcmParamsHolder;
            BcmParams bcmParams = bcmTracker.bcmParams;
            // Same fixed code that BcmTracker.resolveCodeForType uses for button type 1, so both
            // paths yield the same chain key for the same stored params.
            String chainKey = bcmTracker.tracker.resolveChain("c3256.d2546", bcmParams);
            copiedParam = enterParam.copy(
                    enterParam.requestParams,
                    enterParam.orderRequestParams,
                    enterParam.trackParams,
                    enterParam.pipeParams,
                    enterParam.visitReportParams,
                    enterParam.fullScreen,
                    enterParam.checkedSkuIds,
                    enterParam.expandHeight,
                    enterParam.collapsedHeight,
                    enterParam.collapsible,
                    enterParam.playerControl,
                    enterParam.isPromotionPage,
                    enterParam.productEnterContext,
                    enterParam.pdpCacheKey,
                    enterParam.pdpPreParam,
                    enterParam.preTrackNodeId,
                    enterParam.awemeId,
                    enterParam.clickFrom,
                    enterParam.bizType,
                    enterParam.enterViewName,
                    enterParam.ocpContext,
                    enterParam.ocpFlag,
                    enterParam.ocpOrderId,
                    enterParam.selectedAddressId,
                    chainKey,
                    enterParam.route,
                    enterParam.schemaChainKey,
                    enterParam.autoOpenSku,
                    enterParam.autoOpenSkuPanelClickFrom,
                    enterParam.containerParams,
                    enterParam.isFromPdpAddCartAfterToastEntrance,
                    enterParam.autoAddToCart,
                    enterParam.pdpPreviousPageId,
                    enterParam.trackId,
                    enterParam.recipientInfoId);
        } else {
            copiedParam = null;
        }
        SeaPdpViewModel viewModel1 = this.model;
        boolean needLoginCheck = viewModel1.needLoginCheck;
        String pageName1 = this.pageName;
        Integer bizType = viewModel1.getBizType();
        String sourceToken1 = this.sourceToken;
        SkuPanelState currentState = this.skuPanelState;
        Integer freeShipping;
        // Fall back to the view model's value when the panel state carries none
        if (currentState == null || (freeShipping = currentState.freeShipping) == null) {
            freeShipping = viewModel1.freeShippingProvider.resolve();
        }
        // The order of arguments must match the helper's signature. The literal "buy_now", the
        // zero, the nulls and the final int constant are the same on every call from this lambda.
        // requestType, freeShipping and the captured values differ from one call to the next.
        OrderSubmitHelper2.openOrderSubmit(
                helper,
                context,
                deliverySelectResult,
                productPack,
                state,
                copiedParam,
                needLoginCheck,
                pageName1,
                bizType,
                "buy_now",
                sourceToken1,
                null,
                freeShipping,
                0,
                this.requestType,
                null, null,
                null, null,
                250880);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SeaPdpViewModel@98e7.openOrderSubmitV2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Entry point for Function2: builds a new instance through create, then runs it with Unit
        // as the resumption result, which passes throwOnFailure.
        return ((OpenOrderSubmitV2Continuation) create(scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a fresh instance with the same captured values and the given completion, so each
        // start gets its own continuation object.
        return (Continuation<Unit>) (Continuation) new OpenOrderSubmitV2Continuation(
                this.context,
                this.model,
                this.skuPanelState,
                this.pageName,
                this.sourceToken,
                this.requestType,
                (Continuation) completion);
    }

    public OpenOrderSubmitV2Continuation(
            Context context,
            SeaPdpViewModel model,
            SkuPanelState skuPanelState,
            String pageName,
            String sourceToken,
            int requestType,
            Continuation<? super OpenOrderSubmitV2Continuation> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.context = context;
        this.model = model;
        this.skuPanelState = skuPanelState;
        this.pageName = pageName;
        this.sourceToken = sourceToken;
        this.requestType = requestType;
    }
}
