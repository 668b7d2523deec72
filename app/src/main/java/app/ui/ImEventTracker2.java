/*
 * Declares the reporting calls that send named events, each taking an EventSender as context. The
 * variants differ in the payload they carry, from a single scene or status string up to member id
 * lists, detail fields or arbitrary key/value pairs. AdminAddCallback obtains an implementation
 * from GroupChatServiceFactory and uses reportMembers after admins are added.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public interface ImEventTracker2 {

    void reportSimple(String eventName, String scene, EventSender ctx);

    void reportConversationEvent(int eventType, long convId, EventSender ctx, String enterFrom);

    void reportDetail(EventSender ctx, Integer actionCount, String actionType, String finalStatus, String fromEvent, String scene, String enterFrom, String isfaved);

    void reportMembers(
            String eventType,
            int ownerRole,
            List<String> dataList,
            String convId,
            EventSender ctx
    );

    void reportStatus(String eventName, String status, EventSender context);

    void reportEventWithParams(String eventType, String scene, Pair<? extends Object, String>[] pairs, EventSender context);
}
