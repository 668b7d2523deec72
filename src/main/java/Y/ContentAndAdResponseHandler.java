/*
 * Turns a decoded server response into a success or failure result, for three ContentPbResponse
 * handlers and one MinisAdPlacementValidateResponse handler. The index given to the constructor
 * fixes which static handler apply runs. Each handler logs the response as JSON, tests statusCode,
 * writes a wrapped response into the ValueBox held in resultHolder, and returns ApiCall2.success
 * or ApiCall2.failure. The box is written before the result is built, so anyone reading it
 * afterwards sees the same wrapper the result refers to.
 */
package Y;

import app.ui.AdPlacementValidator;
import app.ui.ApiCall2;
import app.ui.GsonHelper2;
import app.ui.ResponseSource3;
import app.ui.ResultMapper4;
import app.ui.StringBuilderUtils;
import app.ui.ValueBox;

import com.ss.android.ugc.aweme.minis.model.ContentPbResponse;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse;

public class ContentAndAdResponseHandler implements ResultMapper4 {

    /**
     * Routing index for apply: 0 runs handleShareToUserResponse, 1 handleShareCardResponse, 2
     * handleMetaDataResponse and 3 handleAdPlacementValidateResponse. Any other value makes apply
     * return null.
     */
    public final int switchIndex;
    public java.lang.Object service;
    /**
     * Shared output slot. Every handler casts it to ValueBox and overwrites its element, so a
     * non-ValueBox given to the constructor fails with ClassCastException on the first apply call.
     */
    public java.lang.Object resultHolder;

    public static final Object handleAdPlacementValidateResponse(ContentAndAdResponseHandler self, Object obj) {
        // The cast sits outside the try block, so a response of another type throws
        // ClassCastException to the caller instead of reaching the catch branch.
        MinisAdPlacementValidateResponse response =
                (MinisAdPlacementValidateResponse) obj;
        try {
            // The JSON is used only for the log line, but it is built inside the try, so a
            // serialization failure also ends in the catch branch.
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchMinisAdPlacementValidateResponse, middleWare, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            // Only an explicit status of 0 counts as success; a null status and every nonzero code
            // take the error branch.
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // The stored wrapper comes from AdPlacementValidator.buildResponse with error code
                // 0, not from a direct NetworkResponse constructor.
                resultBox.element = AdPlacementValidator.buildResponse(response, 0);
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // The success result wraps the box itself, not its element, with tag 8. The three
                // content handlers use tags equal to their switch index, but this one does not.
                return ApiCall2.success(new ResponseSource3(sourceBox, 8));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("fetchMinisAdPlacementValidateResponse, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // A missing status becomes -1. For example, statusCode null with statusMsg "x" is
                // stored with error code -1, while statusCode 7 is stored as 7.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element = AdPlacementValidator.buildResponse(response, errorCode);
                // The failure result carries the element just written rather than the box, so it
                // holds this response's wrapper.
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // No new wrapper is built here. The branch sets errorCode to -1 on whatever
            // NetworkResponse the box holds and returns it. If the exception came before any
            // assignment in the try, that is the box's content on entry.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchMinisAdPlacementValidateResponse, error occurred, exception:")
                            .append(e));
            ((NetworkResponse) ((ValueBox) self.resultHolder).element).errorCode = -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 2. On status 0 it builds the NetworkResponse directly, with error code 0 and
     * the fixed arguments false, null, false. The error branch passes the same fixed arguments
     * with the derived code.
     */
    public static final Object handleMetaDataResponse(ContentAndAdResponseHandler self, Object obj) {
        ContentPbResponse response = (ContentPbResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, middleWare, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new NetworkResponse<>(response, Integer.valueOf(0), false, null, false);
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 2 matches this handler's case in apply.
                return ApiCall2.success(new ResponseSource3(sourceBox, 2));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("fetchContentPbForDMShare, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                // Same null-to-minus-one rule as the other handlers, so statusCode 3 is stored as
                // 3 and a missing code as -1.
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new NetworkResponse<>(
                                response, Integer.valueOf(errorCode), false, null, false);
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // Catch path as in the other handlers: it reuses the box's current NetworkResponse,
            // sets its errorCode to -1 and returns it as a failure.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, error occurred, exception:")
                            .append(e));
            ((NetworkResponse) ((ValueBox) self.resultHolder).element).errorCode = -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 0. It logs the same labels as the other two ContentPbResponse handlers, so log
     * lines alone do not tell these three apart; only the success tag differs.
     */
    public static final Object handleShareToUserResponse(ContentAndAdResponseHandler self, Object obj) {
        ContentPbResponse response = (ContentPbResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, middleWare, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new NetworkResponse<>(response, Integer.valueOf(0), false, null, false);
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 0 matches this handler's case in apply.
                return ApiCall2.success(new ResponseSource3(sourceBox, 0));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("fetchContentPbForDMShare, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new NetworkResponse<>(
                                response, Integer.valueOf(errorCode), false, null, false);
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, error occurred, exception:")
                            .append(e));
            ((NetworkResponse) ((ValueBox) self.resultHolder).element).errorCode = -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Switch index 1, with the same status test, wrapper construction and error code derivation as
     * the other ContentPbResponse handlers.
     */
    public static final Object handleShareCardResponse(ContentAndAdResponseHandler self, Object obj) {
        ContentPbResponse response = (ContentPbResponse) obj;
        try {
            String serializedResponse = GsonHelper2.toJson(response);
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, middleWare, refresh, resp:")
                            .append(serializedResponse));
            Integer statusCode = response.statusCode;
            String statusMessage = response.statusMsg;
            if (statusCode != null && statusCode == 0) {
                ValueBox resultBox = (ValueBox) self.resultHolder;
                resultBox.element =
                        new NetworkResponse<>(response, Integer.valueOf(0), false, null, false);
                ValueBox sourceBox = (ValueBox) self.resultHolder;
                // Tag 1 matches this handler's case in apply.
                return ApiCall2.success(new ResponseSource3(sourceBox, 1));
            } else {
                StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                                .append("fetchContentPbForDMShare, error response, server statusCode:")
                                .append(statusCode)
                                .append(", statusMsg:")
                                .append(statusMessage));
                ValueBox resultBox = (ValueBox) self.resultHolder;
                int errorCode = statusCode != null ? statusCode.intValue() : -1;
                resultBox.element =
                        new NetworkResponse<>(
                                response, Integer.valueOf(errorCode), false, null, false);
                return ApiCall2.failure(((ValueBox) self.resultHolder).element);
            }
        } catch (Exception e) {
            // Exceptions from logging, serialization or result building all land here and yield a
            // failure whose element has errorCode -1.
            StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                            .append("fetchContentPbForDMShare, error occurred, exception:")
                            .append(e));
            ((NetworkResponse) ((ValueBox) self.resultHolder).element).errorCode = -1;
            return ApiCall2.failure(((ValueBox) self.resultHolder).element);
        }
    }

    /**
     * Stores the arguments without checks. Because switchIndex is final, an instance always
     * dispatches to the same handler, while resultHolder and service remain public and
     * reassignable.
     */
    public ContentAndAdResponseHandler(
            java.lang.Object resultHolder, java.lang.Object service, int i) {
        this.switchIndex = i;
        this.resultHolder = resultHolder;
        this.service = service;
    }

    // Picks the response handler chosen when this instance was created.
    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        // Indices outside 0 to 3 reach the default and return null rather than an ApiCall2
        // failure, so callers get no result object for them.
        switch (switchIndex) {
            case 0:
                return handleShareToUserResponse(this, obj);
            case 1:
                return handleShareCardResponse(this, obj);
            case 2:
                return handleMetaDataResponse(this, obj);
            case 3:
                return handleAdPlacementValidateResponse(this, obj);
            default:
                return null;
        }
    }
}
