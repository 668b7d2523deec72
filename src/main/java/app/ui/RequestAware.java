/*
 * Contract for objects that carry a NetRequestInfo and a RequestLog, with one Gson instance shared
 * by all implementers.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.app.api.RequestLog;

public interface RequestAware {

    Gson GSON = new Gson();

    NetRequestInfo getRequestInfo();

    void setRequestInfo(NetRequestInfo requestInfo);

    RequestLog getRequestLog();
}
