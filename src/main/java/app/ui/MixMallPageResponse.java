/*
 * Response wrapper for mix-mall page requests that also carries a request ID and request info. It
 * exposes a request log parsed from itself, and release and setStats do nothing. withData builds a
 * copy holding different page data.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

public final class MixMallPageResponse<T> extends Response<T> implements RequestLogProvider, RequestIdAware, Releasable10, ChunkTimingAware {
    public RequestInfo3<?> requestInfo;
    public String requestId;

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final RequestInfo3<?> getRequestInfo() {
        return this.requestInfo;
    }

    /**
     * The int argument is ignored; the response starts with code -1 and every other field null.
     */
    public MixMallPageResponse(int i) {
        super(-1, null, null, null, null);
    }

    @Override
    public final void setRequestId(String str) {
        this.requestId = str;
    }

    @Override
    public final void setRequestInfo(RequestInfo3<?> requestInfo3) {
        this.requestInfo = requestInfo3;
    }

    /**
     * Copies the code, message, chunk index and log ID from the source; the request ID and request
     * info are not copied, so they start null on the new object.
     */
    public static MixMallPageResponse withData(MixMallPageResponse mixMallPageResponse, ECMixMallPageDTO eCMixMallPageDTO) {
        return new MixMallPageResponse<>(mixMallPageResponse.code, mixMallPageResponse.message, eCMixMallPageDTO, mixMallPageResponse.chunkIndex, mixMallPageResponse.logId);
    }

    public MixMallPageResponse(int i, String str, T t, Integer num, String str2) {
        super(i, str, t, num, str2);
    }

    /**
     * The no-argument form also yields code -1, through the int constructor.
     */
    public MixMallPageResponse() {
        this(0);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setStats(SearchLogPbHolder logPbHolder) {
    }

    /**
     * The log is parsed from this response each time it is requested.
     */
    @Override
    public final RequestLog getRequestLog() {
        return RequestLogParser.parseRequestLog(this);
    }
}
