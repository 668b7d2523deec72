/*
 * Coroutine body that sets up a series purchase-option fragment once it has a context. It gathers
 * one price per purchase option and asks the pricing service for a LiveData built from them. That
 * LiveData is observed into the string-map state holder. It then creates a PurchaseEventListener
 * that writes into the boolean state holder, registers it with the fragment's payment service, and
 * stores it on the fragment. Like the other coroutine bodies here, invoke makes a fresh copy
 * through create and runs it synchronously.
 */
package app.ui;

import app.lambda.MapValueObserver;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment;
import com.ss.android.ugc.aweme.service.ISeriesPricingService;
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment$onViewCreated$2$1$1", f = "SeriesPurchaseOptionFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseOptionsLoader extends CoroutineLambda implements Function2 {


    public final SeriesPurchaseOptionFragment fragment;

    public final MutableValueHolder<Map<String, String>> mapState;

    public final MutableValueHolder<Boolean> purchasedState;


    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.e("SeriesPurchaseOptionFragment@53ea.onViewCreated$2$1$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        Context cOfView = this.fragment.getContext();
        // Without a context nothing is set up: no price observation and no event listener.
        if (cOfView != null) {
            SeriesPurchaseOptionFragment seriesPurchaseOptionFragment = this.fragment;
            MutableValueHolder<Map<String, String>> mutableValueHolder = this.mapState;
            MutableValueHolder<Boolean> mutableValueHolder2 = this.purchasedState;
            ISeriesPricingService.DEFAULT.getClass();
            ISeriesPricingService iSeriesPricingService = PricingServiceHolder.getPricingService();
            // A missing pricing service skips only the price observation; the event listener is
            // still created and stored below.
            if (iSeriesPricingService != null) {
                List<PurchaseOption> options = seriesPurchaseOptionFragment.purchaseOptions;
                ArrayList priceInfos = new ArrayList<>();
                // Each option contributes its discounted price when present, otherwise its regular
                // price; options with neither are dropped. For example, three options where one
                // has no price at all give a two-entry list.
                for (PurchaseOption it : options) {
                    PriceInfo priceInfo;
                    if (it.getDiscountedPrice() != null) {
                        priceInfo = it.getDiscountedPrice();
                    } else {
                        priceInfo = it.getPrice();
                    }
                    if (priceInfo != null) {
                        priceInfos.add(priceInfo);
                    }
                }
                // Observed with the fragment as lifecycle owner, so updates reach the map only
                // while the fragment's lifecycle is active.
                LiveData priceLiveData = iSeriesPricingService.createPriceLiveData(cOfView, priceInfos);
                if (priceLiveData != null) {
                    priceLiveData.observe(seriesPurchaseOptionFragment, new MapValueObserver(mutableValueHolder, 6));
                }
            }
            final PurchaseEventListener eventListener = new PurchaseEventListener(seriesPurchaseOptionFragment, mutableValueHolder2);
            // If the lazy payment service resolves to null, the listener is still stored on the
            // fragment but is never registered for events.
            MiniDramaPaymentService miniDramaPaymentService = (MiniDramaPaymentService) seriesPurchaseOptionFragment.paymentServiceLazy.getValue();
            if (miniDramaPaymentService != null) {
                miniDramaPaymentService.addPurchaseEventCallback(eventListener);
            }
            seriesPurchaseOptionFragment.purchaseEventCallback = eventListener;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.r("SeriesPurchaseOptionFragment@53ea.onViewCreated$2$1$1");
        return unit;
    }

    public PurchaseOptionsLoader(SeriesPurchaseOptionFragment fragment, MutableValueHolder<Map<String, String>> mutableValueHolder, MutableValueHolder<Boolean> mutableValueHolder2, CoroutineContinuation<? super PurchaseOptionsLoader> continuation) {
        // Arity 2 matches Function2, the scope and continuation passed to invoke.
        super(2, (CoroutineContinuation) continuation);
        this.fragment = fragment;
        this.mapState = mutableValueHolder;
        this.purchasedState = mutableValueHolder2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PurchaseOptionsLoader(this.fragment, this.mapState, this.purchasedState, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
