/*
 * Contract for reporting bulletin publish events: publish start and end for a short video context,
 * aweme events and callback-linked reports. It also covers querying an event count through a
 * continuation and reading the last event time, a boxed Long that can be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.Map;

public interface BulletinPublishReporter {
    Object queryEventCount(String eventName, SuspendContinuation<? super Integer> continuation);

    Long getLastEventTime();

    void reportAwemeEvent(Aweme aweme, Map<String, String> extra);

    void reportPublishStart(BaseShortVideoContext shortVideoContext, Map<String, String> extra);

    void reportPublishEnd(BaseShortVideoContext shortVideoContext, Map<String, String> extra);

    void reportWithCallback(String eventName, Map<String, String> extra, BulletinTextPublishEvent publishEvent, String bulletinId);
}
