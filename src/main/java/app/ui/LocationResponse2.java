/*
 * Response type that carries a RequestInfo3 set through its setter and builds a RequestLog from
 * itself on each getRequestLog call via RequestLogParser, without caching the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public class LocationResponse2 extends BaseResponse implements RequestLogProvider {
    public RequestInfo3<?> requestInfo;

    @Override
    public RequestInfo3<?> getRequestInfo() {
        return requestInfo;
    }

    @Override
    public RequestLog getRequestLog() {
        return RequestLogParser.parseRequestLog(this);
    }

    @Override
    public void setRequestInfo(RequestInfo3<?> requestInfo) {
        this.requestInfo = requestInfo;
    }
}
