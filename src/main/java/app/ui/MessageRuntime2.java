/*
 * Declares a message runtime: command and metric reporting, message event recording, type code
 * lookup, lifecycle calls such as release, reset and stop, and getters for its helpers. The calls
 * that other files make on ImSdk.getRuntime(category), namely recordMessageEvent, logMessage,
 * getMessageTypeCode and getSortRule, match methods declared here.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MessageRuntime2 {
    boolean handleCommand(int type, int count, Map<String, Object> map);

    void recordCommandMetrics(int count, int type, Map<String, ? extends Object> map);

    /**
     * Callers pass as content the template, the content marker, or the cached entry 2004 that the
     * message was built or retried from.
     */
    void recordMessageEvent(Conversation conversation, Message2 msg, Object content);

    /**
     * MessageOperator skips a content marker when this returns -1 or less, logging the code.
     */
    int getMessageTypeCode(BaseMarker marker);

    void handleStatusMessage(BusinessCommandMessage message);

    void updateState(int state);

    void updateProgress(int progress, int total);

    void logMessage(Message2 message);

    void reportEvent(int eventId, boolean isSuccess, long currentTime, int eventCode, int resultCode, Map<String, Object> extraMap);

    void addInitCallback(Function1<? super MessageRuntime2, Unit> callback);

    Boolean isEnabled();

    void reportMetric(int eventType, int statusCode, String message, Map<String, ? extends Object> extraMap);

    void recordDuration(int durationType, int requestId);

    void release();

    void reset();

    void startTracking();

    void stop();

    OfflineDebugConfig getTaskQueue();

    MessagePullThrottle getDataStore();

    MutableLiveData getMessageLiveData();

    ReceiveMsgPerfTracker getPerfTracker();

    void flushMetrics();

    Map getStatistics();

    ImSettingsSnapshot getSyncState();

    SortOrderProvider getSortRule();

    int[] getSupportedTypes();

    Set<Integer> getTypeSet();

    Map<String, String> getExtraByType(int type);
}
