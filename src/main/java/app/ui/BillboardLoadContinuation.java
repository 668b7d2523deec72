/*
 * A coroutine body that shows billboard content in a SeaLiveBillboardOverlay. It either reuses the
 * overlay's existing SeaLynxCard or creates, attaches and loads a new one. It shares two fields
 * with the overlay: card, which it sets after starting a new card, and loaded, which
 * BillboardLoadListener writes when a load ends. The listener reports a new card's outcome later;
 * a reused card is refreshed and reported here only when loaded is already true. No suspension
 * point is reached, so one invokeSuspend call runs the body to its end.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.SeaLiveBillboardContentView$handelBillboard$1", f = "SeaLiveBillboardContentView.kt", l = {}, m = "invokeSuspend")
public final class BillboardLoadContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ SeaLiveBillboardOverlay this$0;
    public final /* synthetic */ String data;
    public final /* synthetic */ SeaLiveBillboardTrackParams trackParams;
    public final /* synthetic */ BillboardDisplayCallback callback;

    public BillboardLoadContinuation(SeaLiveBillboardOverlay seaLiveBillboardOverlay,
                               String data,
                               SeaLiveBillboardTrackParams seaLiveBillboardTrackParams,
                               BillboardDisplayCallback billboardDisplayCallback,
                               Continuation<? super BillboardLoadContinuation> continuation) {
        // Arity 2 matches Function2, and SuspendLambda keeps the completion continuation to resume
        // the caller.
        super(2, (Continuation) continuation);
        this.this$0 = seaLiveBillboardOverlay;
        this.data = data;
        this.trackParams = seaLiveBillboardTrackParams;
        this.callback = billboardDisplayCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance copies the same four captured values, so every run works on the same
        // overlay, data, track params and callback.
        return (Continuation<Unit>) (Continuation) new BillboardLoadContinuation(this.this$0, this.data, this.trackParams, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument obj is ignored by create, so a run depends only on the captured
        // fields.
        return ((BillboardLoadContinuation) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section begun here is ended before each of the three returns below.
        TraceSection.begin("SeaLiveBillboardContentView@7802.handelBillboard$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine is resumed with a failure result; otherwise the resumed value
        // is not used.
        ResultKt.throwOnFailure(obj);
        SeaLiveBillboardOverlay overlay = this.this$0;
        SeaLynxCard existingCard = overlay.card;
        // Records whether a card existed before this run; the refresh step below tests this flag,
        // not the card chosen here.
        boolean hadCard = existingCard != null;
        String data = this.data;
        SeaLiveBillboardTrackParams params = this.trackParams;
        BillboardDisplayCallback displayCallback = this.callback;
        SeaLynxCard card;
        if (existingCard != null) {
            overlay.addChildView(existingCard.getView());
            // Card is read back from the overlay after the view is added again, rather than
            // reusing existingCard.
            card = overlay.card;
            // When the overlay holds no card at this point, the run ends with no report and no
            // callback.
            if (card == null) {
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SeaLiveBillboardContentView@7802.handelBillboard$1");
                return unit;
            }
        } else {
            // The template schema comes from SeaLiveStyleHolder.defaultStyle only when no card
            // exists yet.
            String schema = (String) SeaLiveStyleHolder.defaultStyle.getValue();
            // An empty schema stops the run. The failure report and onFailure carry the same
            // message.
            if (schema.length() == 0) {
                SeaLiveBillboardOverlay.reportShowFail(params, "schema is null or empty");
                if (displayCallback != null) {
                    displayCallback.onFailure("schema is null or empty");
                }
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SeaLiveBillboardContentView@7802.handelBillboard$1");
                return unit;
            }
            ISeaLiveContextAbility contextAbility = overlay.contextAbility;
            // The card host comes from contextAbility when one is set; otherwise the card is built
            // with a null host.
            SeaLynxCard newCard = new SeaLynxCard(contextAbility != null ? contextAbility.getCardHost() : null);
            // The model combines the schema with data under load params tagged
            // sea_billboard_template, and the listener built next reports this load's success or
            // failure.
            SeaContentLynxCardModel model = SeaLiveSchemaBuilder.build(schema, data, new SeaContentLynxCardLoadParams("sea_billboard_template"), overlay.contextAbility);
            BillboardLoadListener billboardLoadListener = new BillboardLoadListener(overlay, params, displayCallback);
            overlay.addChildView(newCard.createView(overlay.getContext(), model, billboardLoadListener));
            // overlay.card is assigned only after the view is added and load() has returned.
            newCard.load();
            overlay.card = newCard;
            card = newCard;
        }
        // An already attached card only needs its data refreshed once it has loaded
        if (hadCard && this.this$0.loaded) {
            SeaContentLynxKitView kitView = card.kitView;
            if (kitView != null) {
                // Extra params are cleared with an empty map before data is handed to setSchema.
                // When kitView is null, both are skipped, but the on-screen report and onSuccess
                // still run.
                kitView.setExtraParams(MapUtilsKt.emptyMap());
                kitView.setSchema(data);
            }
            SeaLiveBillboardOverlay.reportOnScreen(params);
            if (displayCallback != null) {
                displayCallback.onSuccess();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SeaLiveBillboardContentView@7802.handelBillboard$1");
        return unit;
    }
}
