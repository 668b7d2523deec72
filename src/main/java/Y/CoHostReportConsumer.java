/*
 * Runs one of four co-host or goody-bag actions when accept is called, picked by the selector
 * fixed at construction; a selector outside 0 to 3 does nothing. The boolean flag is the only
 * state the actions share, and each reads it at call time: selector 0 uses it to decide whether a
 * sampled connection event is built and submitted, selector 1 passes it to the goody-bag refresh,
 * and selectors 2 and 3 write it into block settings. Each action sits between matching trace
 * begin and end calls. Only selector 1 uses the object given to accept.
 */
package Y;

import X.AppSettings2;
import X.CohostUtils2;
import X.Consumer2;
import X.DefaultStringChannelB;
import X.EventLogBuilder;
import X.EventReporter22;
import X.EventTracker19;
import X.GoodyBagUtils;
import X.HostLinkState;
import X.InviteType2;
import X.LinkState3;
import X.LiveEventFactory;
import X.LiveInteractServices;
import X.Logger26;
import X.MHJoinTypeIds;
import X.MatchUser;
import X.StringBuilderUtils;
import X.TagType3;
import X.TraceLogger;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public class CoHostReportConsumer implements Consumer2 {
    public final int selector;
    /**
     * Not final, so a holder may change it after construction; each action reads the current value
     * when it runs.
     */
    public boolean enabled;

    public CoHostReportConsumer(final boolean enabled, final int selector) {
        this.selector = selector;
        this.enabled = enabled;
    }

    /**
     * Builds one flat parameter map from the current link info and the tracker's static fields,
     * then submits it as a sampled "livesdk_connection_onemin" event; with the flag false only the
     * trace calls run.
     */
    public static final void reportAnchorLinkMicActive(final CoHostReportConsumer consumer, final Object o) {
        TraceLogger.begin("LinkReportActiveMonitor@b072.startReportAnchorLinkMicActiveForMultiCoHost$1");
        final EventTracker19 tracker = EventTracker19.INSTANCE;
        if (consumer.enabled) {
            // Later puts replace earlier ones under the same key, so the order of the steps below
            // decides the final value, as with log_id at the two puts further down.
            final HashMap map = new HashMap<>();
            map.put("connection_type", "anchor");
            map.put("core_connection_type", LiveInteractServices.getConnectionService().getCoreConnectionType());
            // Looks for a linked remote host; the result is not used.
            for (MatchUser matchUser : LiveInteractServices.getMultiHostService().getMatchUsers()) {
                if (!matchUser.isSelf() && matchUser.isActive() && matchUser.linkState == LinkState3.LINKED) {
                    break;
                }
            }
            // request_id is added only when the tracker's id is non-empty, so the key can be
            // missing from the map.
            if (!TextUtils.isEmpty(EventTracker19.requestId)) {
                map.put("request_id", EventTracker19.requestId);
            }
            map.put("channel_id", String.valueOf(LiveInteractServices.getLiveMatchHelper().getRoomInfo().getChannelId()));
            final InviteType2 interactMode = LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInteractMode();
            final HostLinkState anchorType = LiveInteractServices.getLiveMatchHelper().getLinkInfo().getAnchorType();
            // True for every anchor type except INVITEE, including IDLE and APPLY.
            final boolean b = anchorType != HostLinkState.INVITEE;
            EventReporter22.addRoomFields(map, EventTracker19.anchorFields, b);
            if (anchorType != HostLinkState.INVITEE) {
                // Stored as "1" when icon info is present and "0" when it is null.
                map.put("is_icon_show_anchor", String.valueOf(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getIconInfo() != null ? 1 : 0));
                EventTracker19.addInviteeInfo(String.valueOf(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviteeId()), map);
            }
            map.put("connection_invitee_id", String.valueOf(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviteeId()));
            map.put("connection_inviter_id", String.valueOf(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviterId()));
            map.put("is_shared_screen", EventTracker19.isSharedScreen());
            final String s = LiveInteractServices.getLiveMatchHelper().getLinkInfo().getLogId();
            map.put("log_id", s == null ? "" : s);
            // The log id from the data channel takes precedence over the one from the link info.
            Object o2 = DataChannelGlobal.INSTANCE.get(DefaultStringChannelB.class);
            if (o2 == null) {
                o2 = LiveInteractServices.getLiveMatchHelper().getLinkInfo().getLogId();
            }
            map.put("log_id", o2 == null ? "" : o2);
            map.put("is_quick_recommend", MHJoinTypeIds.isStateInTypeIdsC(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInteractMode()) ? "1" : "0");
            map.put("user_type", "anchor");
            // If request_id was put, s2 is the tracker's id; if not, s2 is null and s3 falls back
            // to that same id, so s3 is the tracker's request id either way, possibly empty or
            // null.
            final String s2 = (String) map.get("request_id");
            final String s3 = s2 == null ? EventTracker19.requestId : s2;
            final String resolveRequestKey = EventTracker19.resolveRequestKey(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviteeId(), s3);
            // The anchor type is read again here rather than taken from anchorType; invitees pass
            // the inviter id along with the key, and every other type passes only the key.
            map.put("is_from_cohost_over_issue",
                    LiveInteractServices.getLiveMatchHelper().getLinkInfo().getAnchorType() == HostLinkState.INVITEE
                    ? EventTracker19.overIssueForInvitee(Long.valueOf(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviterId()), resolveRequestKey)
                    : EventTracker19.overIssueForOther(resolveRequestKey));
            EventTracker19.addClickFields(map);
            map.put("click_time", CohostUtils2.getCohostType(false).getType());
            map.put("before_connection_status", EventTracker19.getConnectionStatusBefore());
            // Invitees get is_linked_before, which is "1" only when the tag type equals
            // COHOST_TYPE, so a null tag gives "0"; every other type gets the link source, scene,
            // interact mode and duration fields instead.
            if (anchorType == HostLinkState.INVITEE) {
                final Integer tagType = LiveInteractServices.getLiveMatchHelper().getLinkInfo().getTagType();
                final int value = TagType3.COHOST_TYPE.value;
                map.put("is_linked_before", tagType != null && tagType.intValue() == value ? "1" : "0");
            }
            else {
                tracker.addAnchorLinkFields(map, LiveInteractServices.getLiveMatchHelper().getLinkInfo().getLinkSource(), LiveInteractServices.getLiveMatchHelper().getLinkInfo().getLinkScene(), LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInteractMode(), LiveInteractServices.getLiveMatchHelper().getLinkInfo().getLinkDuration());
            }
            EventTracker19.finalizeMap(map);
            // For inviters this replaces any is_multi_bubble_guide value that the earlier helpers
            // may have put.
            if (HostLinkState.INVITER == LiveInteractServices.getLiveMatchHelper().getLinkInfo().getAnchorType()) {
                map.put("is_multi_bubble_guide", "0");
            }
            EventTracker19.addCohostFlags(map, false);
            EventTracker19.addConnectionFields(map);
            EventTracker19.addInviteeIds(LiveInteractServices.getLiveMatchHelper().getLinkInfo().getInviteeId(), map);
            EventTracker19.addLinkDetails(tracker, map, null, false, 14);
            map.put("source", EventTracker19.source);
            EventTracker19.addDeviceInfo(map);
            EventTracker19.addNetworkInfo(map);
            EventTracker19.addRoomInfo(null, map);
            EventTracker19.addInteractModeInfo(interactMode, map);
            EventTracker19.addTrackerInfo(tracker, map);
            EventTracker19.addTimingInfo(map);
            EventTracker19.addAudienceInfo(map);
            // words_type is added only for INVITER or APPLY anchors and only when the tracker's
            // value has at least one character.
            if ((anchorType == HostLinkState.INVITER || anchorType == HostLinkState.APPLY) && EventTracker19.wordsType.length() > 0) {
                map.put("words_type", EventTracker19.wordsType);
            }
            // While the actual anchor type is IDLE, the actual_anchor_type key is left out.
            if (LiveInteractServices.getLiveMatchHelper().getLinkInfo().getActualAnchorType() != HostLinkState.IDLE) {
                map.put("actual_anchor_type", LiveInteractServices.getLiveMatchHelper().getLinkInfo().getActualAnchorType().getLabel());
            }
            map.put("is_quick_pairing_waiting", LiveInteractServices.getLiveMatchHelper().getLinkInfo().isQuickPairing() ? "1" : "0");
            map.put("is_from_queue_reorder", EventTracker19.fromQueueReorder ? "1" : "0");
            map.put("strategy_score", EventTracker19.strategyScore);
            map.put("strategy_name", EventTracker19.strategyName);
            // The sampling rate comes from the live log sample setting; channel globals are set
            // first, then the whole map is added, then the event is submitted.
            final EventLogBuilder eventWithSample = LiveEventFactory.createEventWithSample("livesdk_connection_onemin", LiveLogSampleConfigSetting.getSAMPLE_10());
            eventWithSample.setChannelGlobals();
            eventWithSample.putAllParams(map);
            eventWithSample.submit();
        }
        // Runs whether or not the flag was set, so every begin gets its end.
        TraceLogger.end("LinkReportActiveMonitor@b072.startReportAnchorLinkMicActiveForMultiCoHost$1");
    }

    /**
     * Refreshes the goody bag with -1 and the flag, then logs "err stack: " followed by the given
     * object as the StringBuilder appends it.
     */
    public static final void logGoodyBagError(final CoHostReportConsumer consumer, final Object o) {
        TraceLogger.begin("GoodyBagService@cede.getRoomGoodyBag$3");
        GoodyBagUtils.refreshGoodyBag(-1, consumer.enabled, null);
        Logger26.error("GoodyBagService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("err stack: ").append(o)));
        TraceLogger.end("GoodyBagService@cede.getRoomGoodyBag$3");
    }

    /**
     * Copies the flag into the block-apply setting; the given object is ignored.
     */
    public static final void updateBlockMultiHostApply(final CoHostReportConsumer consumer, final Object o) {
        TraceLogger.begin("MultiCoHostBeInvitedPresenter@c4f7.updateBlockThisMultiHostApply$1");
        AppSettings2.blockApplySetting.setValue(consumer.enabled);
        TraceLogger.end("MultiCoHostBeInvitedPresenter@c4f7.updateBlockThisMultiHostApply$1");
    }

    /**
     * Copies the flag into the block-invites setting; the given object is ignored.
     */
    public static final void updateBlockMultiHostInvites(final CoHostReportConsumer consumer, final Object o) {
        TraceLogger.begin("MultiCoHostBeInvitedPresenter@c4f7.updateBlockThisMultiHostInvites$1");
        AppSettings2.blockInvitesSetting.setValue(consumer.enabled);
        TraceLogger.end("MultiCoHostBeInvitedPresenter@c4f7.updateBlockThisMultiHostInvites$1");
    }

    @Override
    public final void accept(final Object o) {
        // Each case calls exactly one action and passes this consumer so the action can read the
        // flag.
        switch (this.selector) {
            case 3: {
                updateBlockMultiHostInvites(this, o);
                break;
            }
            case 2: {
                updateBlockMultiHostApply(this, o);
                break;
            }
            case 1: {
                logGoodyBagError(this, o);
                break;
            }
            case 0: {
                reportAnchorLinkMicActive(this, o);
                break;
            }
        }
    }
}
