/*
 * Runs a server check of whether the user may bid on one auction, as the body of a coroutine
 * lambda bound to a BidViewModel, an auction id and two optional callbacks. The outcome is stored
 * in the model's bidFlags map under the auction id as a string. It is true only when the check
 * succeeds and both requirement fields come back empty. Results go to resultCallback, and request
 * or server failures go to onError.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.AuctionApi;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionCheckResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel$checkAuctionPermission$1", f = "BidViewModel.kt", l = {}, m = "invokeSuspend")
public final class BidAuctionPermissionCheck extends SuspendLambda implements Function2 {
    public final Function1<String, Unit> onError;
    public final BidViewModel model;
    public final Function2<AuctionCheckResp, Boolean, Unit> resultCallback;
    public final Long auctionId;

    public BidAuctionPermissionCheck(BidViewModel model, Long auctionId, Function1<? super String, Unit> onError, Function2<? super AuctionCheckResp, ? super Boolean, Unit> callback, Continuation<? super BidAuctionPermissionCheck> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.auctionId = auctionId;
        this.onError = (Function1<String, Unit>) onError;
        this.resultCallback = (Function2<AuctionCheckResp, Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object p0, Continuation<?> p1) {
        // Builds a fresh instance with the same model, auction id and callbacks but the new
        // continuation, so each run starts the body with its own state.
        return (Continuation<Unit>) (Continuation) new BidAuctionPermissionCheck(this.model, this.auctionId, this.onError, this.resultCallback, (Continuation) p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Creates a new instance and runs its body with Unit as the resume value.
        return ((BidAuctionPermissionCheck) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiResponse apiResponse;
        Unit unit;
        BaseResponse response;
        AuctionCheckResp resp;
        String addressPaymentSchema2;
        TraceLogger.begin("BidViewModel@b8a8.checkAuctionPermission$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        PopupEventTracker tracker = PopupEventTracker.INSTANCE;
        BidViewModel model = BidAuctionPermissionCheck.this.model;

        tracker.getClass();
        PopupEventTracker.trackEvent("auction_check_request", model);

        try {
            ApiCreator.INSTANCE.getClass();
            AuctionApi api = (AuctionApi) ApiCreator.create(AuctionApi.class);



            apiResponse = api.getAuctionCheck(BidAuctionPermissionCheck.this.model.roomId, BidAuctionPermissionCheck.this.auctionId, null, null, null, null)
                    .execute();

        } catch (Exception exc) {
            if (BidAuctionPermissionCheck.this.onError != null) {
                BidAuctionPermissionCheck.this.onError.invoke(null);
            }
            // A thrown exception leaves apiResponse null, so after onError here the failure branch
            // below also runs and calls onError again with a null message.
            apiResponse = null;
        }

        // Failure means no response, no body, or a body whose isSuccess() is false. In each case
        // the auction is flagged false and resultCallback is not called.
        if (apiResponse == null || (response = (BaseResponse) apiResponse.body) == null || !response.isSuccess()) {
            BidAuctionPermissionCheck.this.model.bidFlags.put(String.valueOf(BidAuctionPermissionCheck.this.auctionId), false);
            Function1<String, Unit> function1 = BidAuctionPermissionCheck.this.onError;
            if (function1 != null) {
                String message = null;
                // The server's message is forwarded only when a body exists; otherwise onError
                // receives null.
                if (apiResponse != null && (response = (BaseResponse) apiResponse.body) != null) {
                    message = response.getMessage();
                }
                function1.invoke(message);
            }
            unit = Unit.INSTANCE;


        } else {

            BaseResponse response1 = (BaseResponse) apiResponse.body;
            resp = response1 != null ? (AuctionCheckResp) response1.getData() : null;
            // The two events fire independently. A missing actionAgreement sends the first, and a
            // null or empty addressPaymentSchema sends the second. A null data object sends both.
            if (resp == null || resp.actionAgreement == null) {

                PopupEventTracker tracker1 = PopupEventTracker.INSTANCE;
                BidViewModel model1 = BidAuctionPermissionCheck.this.model;

                tracker1.getClass();
                PopupEventTracker.trackEvent("auction_tc_signed", model1);
            }

            if (resp == null || resp.addressPaymentSchema == null || resp.addressPaymentSchema.length() == 0) {
                PopupEventTracker tracker1 = PopupEventTracker.INSTANCE;
                BidViewModel model1 = BidAuctionPermissionCheck.this.model;

                tracker1.getClass();
                PopupEventTracker.trackEvent("auction_shipment_and_payment_confirmed", model1);
            }

            // Bidding is allowed only when data is null or both fields are empty. For example, an
            // agreement present with an empty schema falls through to the false flag and
            // callback(resp, false) below.
            if (resp == null || (resp.actionAgreement == null && ((addressPaymentSchema2 = resp.addressPaymentSchema) == null || addressPaymentSchema2.length() == 0))) {
                BidAuctionPermissionCheck.this.model.bidFlags.put(String.valueOf(BidAuctionPermissionCheck.this.auctionId), true);

                Function2<AuctionCheckResp, Boolean, Unit> pr = BidAuctionPermissionCheck.this.resultCallback;
                if (pr != null) {
                    pr.invoke(null, true);
                }
                Unit unit2 = Unit.INSTANCE;
                // This early return skips the trace end at the bottom, so it closes the trace
                // itself; begin and end must stay paired on every exit.
                TraceLogger.end("BidViewModel@b8a8.checkAuctionPermission$1");
                return unit2;
            }
            BidAuctionPermissionCheck.this.model.bidFlags.put(String.valueOf(BidAuctionPermissionCheck.this.auctionId), false);
            Function2<AuctionCheckResp, Boolean, Unit> pr2 = BidAuctionPermissionCheck.this.resultCallback;
            if (pr2 != null) {
                // The caller gets the full response here and can act on whichever of
                // actionAgreement or addressPaymentSchema is set.
                pr2.invoke(resp, false);
            }

            unit = Unit.INSTANCE;
        }

        TraceLogger.end("BidViewModel@b8a8.checkAuctionPermission$1");
        return unit;
    }
}
