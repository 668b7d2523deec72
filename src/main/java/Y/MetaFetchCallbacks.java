/*
 * Maps the outcome of minis metadata network calls into ApiCall2 results, with apply() dispatching
 * on caseIndex to one of six handlers. Cases 0 and 1 receive a Throwable. They measure the time
 * since a start timestamp held in primary, report a failed fetch for a list or a single
 * SchemaParserData in secondary, and return an error result. Cases 2 to 5 receive a typed server
 * response and wrap it in a NetworkResponse stored in the ValueBox held in primary. They return a
 * success result when statusCode is 0 and a plain response result otherwise. The recommend handler
 * also hands successful responses to the MetaDataRepository in secondary for caching.
 */
package Y;

import X.ApiCall2;
import X.ElapsedTime;
import X.GsonHelper2;
import X.MetaDataRepository;
import X.MinisPerfReporter;
import X.MinisStatus;
import X.ResponseSource3;
import X.ResultMapper4;
import X.StringBuilderUtils;
import X.ValueBox;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisDevAuthorizationResponse;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.RecommendMinisMetasResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkParseResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkResponse;

import java.util.List;

public class MetaFetchCallbacks implements ResultMapper4 {
    // Selects which handler apply() dispatches to.
    public final int caseIndex;
    /**
     * An ElapsedTime start stamp for cases 0 and 1, and a ValueBox that receives the
     * NetworkResponse for cases 2 to 5.
     */
    public Object primary;
    /**
     * A List of SchemaParserData for case 0, a single SchemaParserData for case 1, and the
     * MetaDataRepository for cases 2 to 5.
     */
    public Object secondary;

    /**
     * Arguments come in secondary-then-primary order, the reverse of the field order, so swapping
     * them at a call site puts the wrong object behind each cast.
     */
    public MetaFetchCallbacks(Object secondary, Object primary, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reports one failure per item in the list; an empty list sends no reports but still yields
     * the error result.
     */
    public static final Object handleMetaFetchError(MetaFetchCallbacks callbacks, Object throwable) {
        Throwable error = (Throwable) throwable;
        StringBuilderUtils.buildMessage(
            StringBuilderUtils.newBuilder()
                .append("fetchMetaData, error occurred, cause:")
                .append(error.getCause())
        );
        // Elapsed time in milliseconds against currentTimeMillis: a start stamp of 1000 read at
        // 1250 gives 250.
        long elapsed = System.currentTimeMillis() - ((ElapsedTime) callbacks.primary).element;
        // No server status exists on a thrown error, so every report uses the UNKNOWN ordinal and
        // -1 as the code.
        int status = MinisStatus.MINIS_STATUS_UNKNOWN.ordinal();
        for (SchemaParserData data : (List<SchemaParserData>) callbacks.secondary) {
            MinisPerfReporter.reportMetaFetchResult(false, status, -1, elapsed, data);
        }
        return ApiCall2.errorResult(error);
    }

    /**
     * Same as case 0, but for a single SchemaParserData instead of a list.
     */
    public static final Object handleSingleMetaFetchError(MetaFetchCallbacks callbacks, Object throwable) {
        Throwable error = (Throwable) throwable;
        StringBuilderUtils.buildMessage(
            StringBuilderUtils.newBuilder()
                .append("fetchMetaData, error occurred, cause:")
                .append(error.getCause())
        );
        long elapsed = System.currentTimeMillis() - ((ElapsedTime) callbacks.primary).element;
        int status = MinisStatus.MINIS_STATUS_UNKNOWN.ordinal();
        MinisPerfReporter.reportMetaFetchResult(false, status, -1, elapsed, (SchemaParserData) callbacks.secondary);
        return ApiCall2.errorResult(error);
    }

    /**
     * Every path writes the box before returning, so the returned result and the box refer to the
     * same response.
     */
    public static final Object handleDevAuthResponse(MetaFetchCallbacks callbacks, Object response) {
        MinisDevAuthorizationResponse authResponse = (MinisDevAuthorizationResponse) response;
        try {
            GsonHelper2.INSTANCE.getClass();
            String json = GsonHelper2.toJson(authResponse);
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("middleWare, refresh, resp:")
                    .append(json)
            );
            Integer statusCode = authResponse.statusCode;
            String statusMsg = authResponse.statusMsg;
            // A null statusCode fails this test and takes the error branch, as does any non-zero
            // code.
            if (statusCode != null && statusCode.intValue() == 0) {
                ValueBox result = (ValueBox) callbacks.primary;
                ((MetaDataRepository) callbacks.secondary).getClass();
                result.element = new NetworkResponse<>(authResponse, 0, false, null, false);
                // The success result wraps the ValueBox itself with tag 4; the other response
                // handlers pass 5, 6 and 7.
                return ApiCall2.successResult(new ResponseSource3((ValueBox) callbacks.primary, 4));
            }
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMetaData, error response, server statusCode:")
                    .append(statusCode)
                    .append(", statusMsg:")
                    .append(statusMsg)
            );
            ValueBox result = (ValueBox) callbacks.primary;
            // A server code of 13 is stored as 13, and a missing code becomes -1.
            int code = statusCode != null ? statusCode.intValue() : -1;
            ((MetaDataRepository) callbacks.secondary).getClass();
            result.element = new NetworkResponse<>(authResponse, code, false, null, false);
            // Non-zero codes are returned as a normal response, not an error, leaving the code in
            // the NetworkResponse for the receiver to inspect.
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        } catch (Exception error) {
            // Any exception from serializing or building the response lands here. The handler then
            // sets errorCode -1 on whatever NetworkResponse the box already holds, which the cast
            // requires to be present.
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMetaData, error occurred, exception:")
                    .append(error)
            );
            ((NetworkResponse) ((ValueBox) callbacks.primary).element).errorCode = -1;
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        }
    }

    /**
     * Same flow as the dev-auth handler for a TiktokMinisLinkResponse, with success tag 5.
     */
    public static final Object handleTiktokLinkResponse(MetaFetchCallbacks callbacks, Object response) {
        TiktokMinisLinkResponse linkResponse = (TiktokMinisLinkResponse) response;
        try {
            GsonHelper2.INSTANCE.getClass();
            String json = GsonHelper2.toJson(linkResponse);
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("middleWare, refresh, resp:")
                    .append(json)
            );
            Integer statusCode = linkResponse.statusCode;
            String statusMsg = linkResponse.statusMsg;
            // Null or non-zero statusCode goes to the error branch below.
            if (statusCode != null && statusCode.intValue() == 0) {
                ValueBox result = (ValueBox) callbacks.primary;
                ((MetaDataRepository) callbacks.secondary).getClass();
                result.element = new NetworkResponse<>(linkResponse, 0, false, null, false);
                return ApiCall2.successResult(new ResponseSource3((ValueBox) callbacks.primary, 5));
            }
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMetaData, error response, server statusCode:")
                    .append(statusCode)
                    .append(", statusMsg:")
                    .append(statusMsg)
            );
            ValueBox result = (ValueBox) callbacks.primary;
            // A missing server code is stored as -1.
            int code = statusCode != null ? statusCode.intValue() : -1;
            ((MetaDataRepository) callbacks.secondary).getClass();
            result.element = new NetworkResponse<>(linkResponse, code, false, null, false);
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        } catch (Exception error) {
            // The box must already hold a NetworkResponse for the errorCode write below to
            // succeed.
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMetaData, error occurred, exception:")
                    .append(error)
            );
            ((NetworkResponse) ((ValueBox) callbacks.primary).element).errorCode = -1;
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        }
    }

    /**
     * Same flow for a TiktokMinisLinkParseResponse, with its own log prefix and success tag 6.
     */
    public static final Object handleLinkParseResponse(MetaFetchCallbacks callbacks, Object response) {
        TiktokMinisLinkParseResponse parseResponse = (TiktokMinisLinkParseResponse) response;
        try {
            GsonHelper2.INSTANCE.getClass();
            String json = GsonHelper2.toJson(parseResponse);
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMinisLinkParseMeta, middleWare, refresh, resp:")
                    .append(json)
            );
            Integer statusCode = parseResponse.statusCode;
            String statusMsg = parseResponse.statusMsg;
            // Only a present statusCode equal to 0 counts as success.
            if (statusCode != null && statusCode.intValue() == 0) {
                ValueBox result = (ValueBox) callbacks.primary;
                ((MetaDataRepository) callbacks.secondary).getClass();
                result.element = new NetworkResponse<>(parseResponse, 0, false, null, false);
                return ApiCall2.successResult(new ResponseSource3((ValueBox) callbacks.primary, 6));
            }
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMinisLinkParseMeta, error response, server statusCode:")
                    .append(statusCode)
                    .append(", statusMsg:")
                    .append(statusMsg)
            );
            ValueBox result = (ValueBox) callbacks.primary;
            // A missing server code is stored as -1.
            int code = statusCode != null ? statusCode.intValue() : -1;
            ((MetaDataRepository) callbacks.secondary).getClass();
            result.element = new NetworkResponse<>(parseResponse, code, false, null, false);
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        } catch (Exception error) {
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchMinisLinkParseMeta, error occurred, exception:")
                    .append(error)
            );
            ((NetworkResponse) ((ValueBox) callbacks.primary).element).errorCode = -1;
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        }
    }

    /**
     * Same flow for a RecommendMinisMetasResponse with success tag 7. Unlike the other handlers,
     * on success it also passes the new response to the repository's cache.
     */
    public static final Object handleRecommendResponse(MetaFetchCallbacks callbacks, Object response) {
        RecommendMinisMetasResponse recommendResponse = (RecommendMinisMetasResponse) response;
        try {
            GsonHelper2.INSTANCE.getClass();
            String json = GsonHelper2.toJson(recommendResponse);
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchRecommendMinisMeta, middleWare, refresh, resp:")
                    .append(json)
            );
            Integer statusCode = recommendResponse.statusCode;
            String statusMsg = recommendResponse.statusMsg;
            if (statusCode != null && statusCode.intValue() == 0) {
                ValueBox result = (ValueBox) callbacks.primary;
                ((MetaDataRepository) callbacks.secondary).getClass();
                // The box must be filled first, because the cache call below reads its response
                // from the box.
                result.element = new NetworkResponse<>(recommendResponse, 0, false, null, false);

                ((MetaDataRepository) callbacks.secondary).cacheRecommendMetas(
                    (NetworkResponse) ((ValueBox) callbacks.primary).element
                );

                return ApiCall2.successResult(new ResponseSource3((ValueBox) callbacks.primary, 7));
            }
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchRecommendMinisMeta, error response, server statusCode:")
                    .append(statusCode)
                    .append(", statusMsg:")
                    .append(statusMsg)
            );
            ValueBox result = (ValueBox) callbacks.primary;
            // Failed responses are stored with their code, or -1 if it is missing, and are not
            // cached.
            int code = statusCode != null ? statusCode.intValue() : -1;
            ((MetaDataRepository) callbacks.secondary).getClass();
            result.element = new NetworkResponse<>(recommendResponse, code, false, null, false);
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        } catch (Exception error) {
            // An exception thrown inside cacheRecommendMetas also ends here, so a caching failure
            // turns a success into a response with errorCode -1.
            StringBuilderUtils.buildMessage(
                StringBuilderUtils.newBuilder()
                    .append("fetchRecommendMinisMeta, error occurred, exception:")
                    .append(error)
            );
            ((NetworkResponse) ((ValueBox) callbacks.primary).element).errorCode = -1;
            return ApiCall2.responseResult(((ValueBox) callbacks.primary).element);
        }
    }

    @Override
    public final Object apply(Object target) {
        // Indices 0 and 1 expect a Throwable and 2 to 5 a server response; any other index returns
        // null.
        switch (this.caseIndex) {
            case 0:
                return handleMetaFetchError(this, target);
            case 1:
                return handleSingleMetaFetchError(this, target);
            case 2:
                return handleDevAuthResponse(this, target);
            case 3:
                return handleTiktokLinkResponse(this, target);
            case 4:
                return handleLinkParseResponse(this, target);
            case 5:
                return handleRecommendResponse(this, target);
            default:
                return null;
        }
    }
}
