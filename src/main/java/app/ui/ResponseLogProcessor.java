/*
 * Response handler of type 1 that tags the page with its request pull type and posts a
 * FeedResponseEvent on the context event bus. For pull type 0 with logging enabled, it also
 * reports the server error code to the monitor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.HashMap;
import java.util.LinkedHashMap;

// 响应日志
public final class ResponseLogProcessor implements FeedHandler<FeedItemList> {
    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "response_log";
    }

    @Override
    public final void process(FillContext<FeedItemList> context) {
        // Neither serverParams nor feedList is null-checked, so both must be set on the context.
        FeedRequestParams3 reqParams = context.serverParams;
        FeedItemList feedList = context.feedList;
        // Stored as a string, so pull type 0 becomes "0".
        feedList.setLocalExtra("request_pull_type", String.valueOf(reqParams.pullType));
        FeedResponseEvent event = new FeedResponseEvent(reqParams, feedList);
        context.eventBus.post(event);
        if (ResponseLogConfig.isEnabled() && reqParams.pullType == 0) {
            HashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("feed_request_error_code_server", feedList.error_code);
            MonitorReporter.report(linkedHashMap);
        }
    }
}
