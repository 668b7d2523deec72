/*
 * Builds and reports the imsdk_load_msg event for one message load. reportLoadFromResponse
 * extracts the message id, type, conversation id and log id from a server response, and
 * reportLoadSimple supplies default extras. Both funnel into reportLoad, which adds background,
 * network, first-pull and timing state read from the shared client context. It then reports the
 * event and drops the message id from pendingLoads.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.im.core.proto.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageLoadTracker {

    public static final int DEFAULT_TYPE = 0;

    public final DelegatingImContext client;

    /**
     * Keyed by server message id; reportLoad removes the entry for the id it reports, and removing
     * a missing key does nothing.
     */
    public final HashMap<Long, Object> pendingLoads = new HashMap<>();

    public MessageLoadTracker(DelegatingImContext context) {
        this.client = context;
    }

    public final void reportLoadFromResponse(
        ChainScene scene,
        ProcessResult processResult,
        Response response,
        int inboxType
    ) {
        // Each value walks the nested notify message with null checks and falls back to 0 or an
        // empty string, so a null response or a partial body still produces a report. For example,
        // a message that lacks server_message_id reports msg_svr_id as 0.
        long svrMsgId = response != null && response.body != null
            && response.body.has_new_message_notify != null
            && response.body.has_new_message_notify.message != null
            && response.body.has_new_message_notify.message.server_message_id != null
            ? response.body.has_new_message_notify.message.server_message_id
            : 0L;

        int msgType = response != null && response.body != null
            && response.body.has_new_message_notify != null
            && response.body.has_new_message_notify.message != null
            && response.body.has_new_message_notify.message.message_type != null
            ? response.body.has_new_message_notify.message.message_type
            : 0;

        String convId = response != null && response.body != null
            && response.body.has_new_message_notify != null
            && response.body.has_new_message_notify.message != null
            && response.body.has_new_message_notify.message.conversation_id != null
            ? response.body.has_new_message_notify.message.conversation_id
            : "";

        String logId = response != null
            && response.log_id != null
            ? response.log_id
            : "";

        // A response-based report uses -1 for both cost times, an empty uuid, received_from "ws",
        // the INVALID_MSG save status, and no biz_scene, retry time or command flag.
        this.reportLoad(
            -1L,
            -1L,
            "",
            svrMsgId,
            msgType,
            convId,
            logId,
            "ws",
            inboxType,
            scene,
            processResult,
            SaveStatus2.INVALID_MSG,
            false,
            "",
            0L,
            false);
    }

    public final void reportLoadSimple(
        long load_cost_time,
        long total_cost_time,
        String uuid,
        long svr_msg_id,
        int msg_type,
        String conversation_id,
        String logid,
        String from,
        int inbox,
        ChainScene scene,
        ProcessResult result,
        SaveStatus2 saveStatus,
        boolean isNew
    ) {
        // Delegates with an empty biz_scene, zero retry queue time and is_cmd_msg false; because
        // biz_scene is empty, reportLoad omits that key.
        this.reportLoad(
            load_cost_time,
            total_cost_time,
            uuid,
            svr_msg_id,
            msg_type,
            conversation_id,
            logid,
            from,
            inbox,
            scene,
            result,
            saveStatus,
            isNew,
            "",
            0L,
            false);
    }

    public final void reportLoad(
        long load_cost_time,
        long total_cost_time,
        String uuid,
        long svr_msg_id,
        int msg_type,
        String conversation_id,
        String logid,
        String from,
        int inbox,
        ChainScene scene,
        ProcessResult result,
        SaveStatus2 saveStatus,
        boolean isNew,
        String biz_scene,
        long total_retry_queue_time,
        boolean is_cmd_msg
    ) {
        EventBuilder19 builder = new EventBuilder19(this.client);
        builder.setEventName("imsdk_load_msg");
        // put takes the value first and the key second; conversation_id is passed through as is,
        // while a null uuid becomes an empty string.
        builder.put(conversation_id, "conversation_id");
        builder.put(uuid == null ? "" : uuid, "msg_uuid");
        builder.put(svr_msg_id, "msg_svr_id");
        // result is always reported as 1 whatever ProcessResult is passed in; the error details
        // travel separately in error_code and error_msg.
        builder.put(1, "result");
        builder.put(msg_type, "msg_type");

        builder.put(this.client.getDepend().getAppStateDepend().isAppBackground(), "is_background");
        builder.put(this.client.getDepend().getNetworkDepend().isNetAvailable(), "net_connected");
        builder.put(this.client.getDepend().getNetworkDepend().isWsConnected(), "is_ws_connected");

        builder.put(load_cost_time, "load_cost_time");
        builder.put(total_cost_time, "total_cost_time");
        builder.put(logid, "logid");
        builder.put(from, "received_from");
        // process_result carries the SaveStatus2 enum name, not the ProcessResult, and a null
        // saveStatus throws NullPointerException.
        String receivedFrom = saveStatus.name();
        builder.put(receivedFrom, "process_result");

        builder.put(isNew, "is_new");

        builder.put(inbox, "inbox");
        Map<Integer, Boolean> firstPullDone = this.client.getSyncState().getPullManager().getFirstPullState().firstPullDone;
        // The first-pull map is cast to ConcurrentHashMap and looked up by inbox;
        // Boolean.TRUE.equals turns an absent entry into false.
        boolean hasFirstPull = Boolean.TRUE.equals(((ConcurrentHashMap) firstPullDone).get(inbox));
        builder.put(hasFirstPull, "has_done_first_pull");
        // init_cost_time is the uptime elapsed since the init monitor started. For example, an
        // init start of 5000 ms and a current uptime of 7500 ms give 2500.
        builder.put(SystemClock.uptimeMillis() - this.client.getInitMonitor().initStartUptime, "init_cost_time");

        builder.put(scene.getValue(), "chain_type");

        builder.put(result.errorCode, "error_code");
        builder.put(result.errorMsg, "error_msg");
        builder.put(total_retry_queue_time, "total_retry_queue_time");
        builder.put(System.currentTimeMillis(), "receive_time");
        builder.put(is_cmd_msg, "is_cmd_msg");

        // Shared params are fetched for this event name and merged only when present; a null map
        // is skipped rather than passed to putAll.
        Map<String, String> msgLoadEvent = this.client.getDepend().getEvent().getCommonParams("imsdk_load_msg");
        if (msgLoadEvent != null && !msgLoadEvent.isEmpty()) {
            builder.putAll(msgLoadEvent);
        }

        // biz_scene is added only when it is non-empty, and a null biz_scene throws
        // NullPointerException at length().
        if (biz_scene.length() > 0) {
            builder.put(biz_scene, "biz_scene");
        }

        builder.report();
        // The pending entry is cleared only after report runs; the long id is autoboxed to match
        // the Long keys.
        this.pendingLoads.remove(svr_msg_id);
    }
}
