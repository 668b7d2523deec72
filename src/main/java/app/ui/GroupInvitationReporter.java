/*
 * Collects timings and outcomes of a group invitation flow and sends them as analytics events, all
 * through one static session object that every method reads or writes. startInvitation replaces
 * the session and logs a start event; markStage and markAcceptStage record timestamps; the result
 * reporters turn those timestamps and a GroupInvitationResultParams into durations; trackEvent
 * adds the session's context to every event. Marks made before startInvitation stay on the
 * replaced session, so it must be called first in a flow.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class GroupInvitationReporter {
    public static GroupInvitationData session = new GroupInvitationData(null, null, null, 511);

    /**
     * Only the first mark of an accept stage is kept, so repeated marks never move its timestamp.
     */
    public static void markAcceptStage(AcceptStage acceptStage) {
        if (!session.acceptTimestampMap.containsKey(acceptStage)) {
            session.acceptTimestampMap.put(acceptStage, System.currentTimeMillis());
        }
    }

    /**
     * Only the first timestamp per stage counts, so the panel show event fires at most once per
     * session, on the first FINISH_RENDER_DATA mark.
     */
    public static void markStage(PanelStage panelStage) {
        if (!session.inviteTimestampMap.containsKey(panelStage)) {
            session.inviteTimestampMap.put(panelStage, System.currentTimeMillis());
            // Once rendering finishes, report the durations of every panel stage
            if (panelStage == PanelStage.FINISH_RENDER_DATA) {
                // Each duration is a finish mark minus its ready mark, e.g. READY_TO_CREATE_PANEL
                // at 1000 and FINISH_CREATE_PANEL at 1120 give panel_create_duration 120; an
                // unmarked stage contributes what unboxLongOrZero returns for null.
                long j = NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.FINISH_CREATE_PANEL)) - NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.READY_TO_CREATE_PANEL));
                long j2 = NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.FINISH_LOAD_DATA)) - NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.READY_TO_LOAD_DATA));
                long j3 = NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.FINISH_RENDER_DATA)) - NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.READY_TO_RENDER_DATA));
                long j4 = NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.FINISH_RENDER_DATA)) - NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.READY_TO_CREATE_PANEL));
                GroupInvitationData groupInvitationData = session;
                long j5 = 0;
                // Reported only when both prefetch times are positive, e.g. 500 and 800 give 300;
                // otherwise it stays 0.
                if (groupInvitationData.prefetchEndTime > 0
                        && groupInvitationData.prefetchStartTime > 0) {
                    j5 = groupInvitationData.prefetchEndTime
                            - groupInvitationData.prefetchStartTime;
                }

                Pair<String, String>[] values = new Pair[5];
                String valueOf = String.valueOf(j);
                String str = "panel_create_duration";
                values[0] = new Pair<>(str, valueOf);
                String valueOf2 = String.valueOf(j2);
                String str2 = "panel_data_load_duration";
                values[1] = new Pair<>(str2, valueOf2);
                String valueOf3 = String.valueOf(j3);
                String str3 = "panel_render_duration";
                values[2] = new Pair<>(str3, valueOf3);
                String valueOf4 = String.valueOf(j4);
                String str4 = "panel_first_frame_total_duration";
                values[3] = new Pair<>(str4, valueOf4);
                String valueOf5 = String.valueOf(j5);
                String str5 = "prefetch_duration";
                values[4] = new Pair<>(str5, valueOf5);
                trackEvent("group_chat_invitation_panel_show", MapUtilsKt.mutableMapOf(values));
            }
        }
    }

    /**
     * Exactly one of error_code or invitee_group_status is sent: the error code when non-zero,
     * otherwise the invitee status.
     */
    public static void reportInviteResult(GroupInvitationResultParams groupInvitationResultParams) {
        HashMap linkedHashMap = new LinkedHashMap();
        int i = groupInvitationResultParams.errorCode;
        if (i != 0) {
            linkedHashMap.put("error_code", String.valueOf(i));
        } else {
            linkedHashMap.put("invitee_group_status", String.valueOf(groupInvitationResultParams.inviteeGroupStatus));
        }
        linkedHashMap.put("result_status", String.valueOf(groupInvitationResultParams.resultStatus.getValue()));
        // Network time prefers the prefetch span when both its times are positive and falls back
        // to the load-data stage difference.
        linkedHashMap.put("network_duration", String.valueOf(session.prefetchEndTime > 0 && session.prefetchStartTime > 0
                ? (session.prefetchEndTime - session.prefetchStartTime)
                : NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.FINISH_LOAD_DATA))
                - NullableUnboxing.unboxLongOrZero(session.inviteTimestampMap.get(PanelStage.READY_TO_LOAD_DATA))));
        trackEvent("group_chat_invitation_result", linkedHashMap);
    }

    public static void reportJoinResult(GroupInvitationResultParams groupInvitationResultParams) {
        HashMap linkedHashMap = new LinkedHashMap();
        int i = groupInvitationResultParams.errorCode;
        if (i != 0) {
            linkedHashMap.put("error_code", String.valueOf(i));
        } else {
            linkedHashMap.put("invitee_group_status", String.valueOf(groupInvitationResultParams.inviteeGroupStatus));
        }
        // Join network time comes from the accept stages rather than the panel stages.
        linkedHashMap.put("network_duration",
                String.valueOf(NullableUnboxing.unboxLongOrZero(session.acceptTimestampMap.get(AcceptStage.FINISH_ACCEPT))
                        - NullableUnboxing.unboxLongOrZero(session.acceptTimestampMap.get(AcceptStage.READY_TO_ACCEPT))));

        linkedHashMap.put("result_status", String.valueOf(groupInvitationResultParams.resultStatus.getValue()));
        // Added only on success and only if panel creation was marked in this session: current
        // time minus that mark.
        if (groupInvitationResultParams.resultStatus == ResultStatus6.SUCCESS) {
            Long l = session.inviteTimestampMap.get(PanelStage.READY_TO_CREATE_PANEL);
            if (l != null) {
                long currentTimeMillis = System.currentTimeMillis();
                linkedHashMap.put("stay_duration", String.valueOf(currentTimeMillis - l.longValue()));
            }
        }
        trackEvent("group_chat_join_result", linkedHashMap);
    }

    public static void trackEvent(String str, Map<String, String> map) {
        ServiceLocator15.Companion companion = ServiceLocator15.instance;
        companion.ensureInit();
        // Caller entries are copied first, so the session context overwrites any caller key with
        // the same name.
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(map);
        linkedHashMap.put("from_source", session.fromSource);
        linkedHashMap.put("enter_from", session.enterFrom);
        linkedHashMap.put("enter_method", session.enterMethod);
        // chat_type and group_type are left out when empty; calling length() requires both to be
        // non-null.
        if (session.chatType.length() > 0) {
            linkedHashMap.put("chat_type", session.chatType);
        }
        if (session.groupType.length() > 0) {
            linkedHashMap.put("group_type", session.groupType);
        }
        EventLogger13.trackEventAll(str, linkedHashMap);
    }

    /**
     * Replaces the session object with one built from the three arguments, so later marks and
     * reports use it, then logs the start event with only session context.
     */
    public static void startInvitation(String str, String str2, String str3) {
        session = new GroupInvitationData(str, str2, str3, 504);
        trackEvent("group_chat_invitation_start", MapUtilsKt.emptyMap());
    }
}
