/*
 * Maps decoded subscription responses of seven types into success or failure results. The index
 * given at construction fixes which static handler apply runs. Each handler logs the response as
 * JSON, checks statusCode, stores a MinisPaymentNetworkResponse in the shared ValueBox and returns
 * ApiCall2.success or ApiCall2.failure. On success the result wraps the box in a
 * SubscriptionQuerySource whose tag equals the handler's switch index, so the routing index
 * travels with the result.
 */
package Y;

import app.ui.ApiCall2;
import app.ui.GsonHelper2;
import app.ui.ResultMapper4;
import app.ui.StringBuilderUtils;
import app.ui.SubscriptionPresenter2;
import app.ui.SubscriptionQuerySource;
import app.ui.ValueBox;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionCancelResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionChangeResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionCreateResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionListResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionQueryResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionReactivateResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisUtilityGetSubscriptionTierInfoResponse;

public class SubscriptionResponseHandler implements ResultMapper4 {

    /**
     * Routing index for apply, valid from 0 to 6. Each value selects one handler and equals the
     * tag that handler puts on its success result, so a new handler needs the next free index in
     * both the switch and its SubscriptionQuerySource call.
     */
    public final int switchIndex;
    public java.lang.Object service;
    /**
     * Holds the ValueBox passed to the constructor. Every handler overwrites its element, so a box
     * shared by several instances keeps only the most recent response.
     */
    public java.lang.Object resultHolder;

    /**
     * Switch index 4. The cast runs before the try, so a response of another type throws
     * ClassCastException out of apply instead of producing a failure result.
     */
    public static final Object handleCreateResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionCreateResponse response =
                (TiktokMinisSubscriptionCreateResponse) obj;
        try {
            // Serialization only feeds the log, but it is inside the try, so if it throws, the
            // catch branch produces the failure.
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("createSubscription, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            // A statusCode of exactly 0 is the only success. For example, null, 1 and -5 all go to
            // the error branch.
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // Written before the result is built, so the box already holds this wrapper when
                // the SubscriptionQuerySource around it is read.
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 4 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 4));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("createSubscription, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // A missing status becomes -1. For example, statusCode 1002 is stored as 1002,
                // while a response with no statusCode is stored as -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                // The failure result carries the element just stored, not the box.
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // The catch branch builds no new wrapper. It sets errorCode to -1 on whatever
            // MinisPaymentNetworkResponse the box already holds, which, if the exception came
            // before any assignment in the try, is the box's content on entry.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("createSubscription, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 5. It handles the tier-info response with the same status test and wrapper as
     * the other handlers.
     */
    public static final Object handleTierInfoResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisUtilityGetSubscriptionTierInfoResponse response =
                (TiktokMinisUtilityGetSubscriptionTierInfoResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchSubscriptionDetailInfo, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            // As elsewhere, a null statusCode fails this test and is treated as an error, not as
            // success.
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 5 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 5));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("fetchSubscriptionDetailInfo, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // Derives the stored code: the server's statusCode when present, otherwise -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // Any exception in logging, wrapping or result building ends here with errorCode -1 on
            // the box's current wrapper.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchSubscriptionDetailInfo, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 3. It handles the change response; only the response type, log labels and
     * success tag separate it from the other handlers.
     */
    public static final Object handleChangeResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionChangeResponse response =
                (TiktokMinisSubscriptionChangeResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("changeSubscription, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 3 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 3));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("changeSubscription, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // For example, statusCode 2 becomes error code 2, and a null statusCode becomes
                // -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // Returns the box's existing wrapper as the failure after setting its errorCode to -1;
            // it does not wrap the response it was given.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("changeSubscription, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 2. It handles the cancel response, with success tag 2 and the same error code
     * derivation as the other handlers.
     */
    public static final Object handleCancelResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionCancelResponse response =
                (TiktokMinisSubscriptionCancelResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("getSubscriptionList, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 2 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 2));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("getSubscriptionList, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // A missing status maps to -1, so callers cannot tell it from a server that
                // actually returned -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // The catch branch relies on the box holding a MinisPaymentNetworkResponse, since it
            // casts the element before setting errorCode.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("getSubscriptionList, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 6. It handles the list response, and its success result carries tag 6.
     */
    public static final Object handleListResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionListResponse response =
                (TiktokMinisSubscriptionListResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("getSubscriptionList, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 6 equals this handler's case in apply, the highest index the switch accepts.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 6));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("getSubscriptionList, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // Null status yields -1 and any other value is kept as is.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("getSubscriptionList, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 1. It handles the reactivate response with success tag 1.
     */
    public static final Object handleReactivateResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionReactivateResponse response =
                (TiktokMinisSubscriptionReactivateResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("reactiveSubscription, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 1 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 1));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("reactiveSubscription, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // Same derivation as the other handlers: statusCode when non-null, else -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("reactiveSubscription, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 0. It handles the query response with the same flow, and its success result
     * carries tag 0.
     */
    public static final Object handleQueryResponse(SubscriptionResponseHandler self, Object obj) {
        TiktokMinisSubscriptionQueryResponse response =
                (TiktokMinisSubscriptionQueryResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("createSubscription, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(response, Integer.valueOf(0));
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 0 equals this handler's case in apply.
                return ApiCall2.success(new SubscriptionQuerySource(sourceBox, 0));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("createSubscription, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new MinisPaymentNetworkResponse<>(
                                response, Integer.valueOf(errorCode));
                // Returned as a failure even though the response itself was stored, so the caller
                // can still read its statusMsg and data through the element.
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("createSubscription, error occurred, exception:")
                            .append(e));
            ((MinisPaymentNetworkResponse) ((ValueBox) self.resultHolder).element).errorCode =
                    -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * The parameters are typed, but they are stored in Object fields, so each handler casts
     * resultHolder back to ValueBox. The final switchIndex means an instance's routing never
     * changes after construction.
     */
    public SubscriptionResponseHandler(
            ValueBox valueBox, SubscriptionPresenter2 subscriptionPresenter2, int i) {
        this.switchIndex = i;
        this.resultHolder = valueBox;
        this.service = subscriptionPresenter2;
    }

    // Picks the response handler chosen when this instance was created.
    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        // Indices outside 0 to 6 reach the default and return null rather than an ApiCall2 result.
        switch (switchIndex) {
            case 0:
                return handleQueryResponse(this, obj);
            case 1:
                return handleReactivateResponse(this, obj);
            case 2:
                return handleCancelResponse(this, obj);
            case 3:
                return handleChangeResponse(this, obj);
            case 4:
                return handleCreateResponse(this, obj);
            case 5:
                return handleTierInfoResponse(this, obj);
            case 6:
                return handleListResponse(this, obj);
            default:
                return null;
        }
    }
}
