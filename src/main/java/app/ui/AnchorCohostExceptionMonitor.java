/*
 * Fills the anchor-side cohost exception event with link-mic context before it is reported.
 * buildParams reads the multi-host service's match users once, filters that list into invited,
 * applied and linked user ids, then adds link status, anchor types, LinkMicRuntimeState values,
 * background and battle state, quick-pair data and a timeout strategy. The inherited params object
 * is both written and read: the last step inspects a rival_user_id entry that buildParams itself
 * never writes. reportModeException adds exception fields, then calls reportReturn.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class AnchorCohostExceptionMonitor extends MonitorEventBuilder {
    public static final int DEFAULT_VALUE = 0;
    public final String monitorName;

    /**
     * The name is fixed here and only read back through getMonitorName.
     */
    public AnchorCohostExceptionMonitor() {
        monitorName = "ttlive_client_anchor_cohost_exception_monitor";
    }

    @Override
    public final boolean isAnchorSide() {
        return true;
    }

    @Override
    public final void buildParams() {
        UserSession user = UserService.getInstance().user();
        // With no signed-in user the id falls back to 0, which is then used for the match-user
        // lookup.
        long currentUserId = user != null ? user.getCurrentUserId() : 0;

        // The user_id value comes from UserIdEncoder, not from currentUserId.
        String encode = UserIdEncoder.encode();

        putParam(params, "user_id", encode, true);

        MatchUser matchUser = LiveInteractServices.getMultiHostService().findMatchUser(currentUserId);

        // A missing match user or a null linkMicId both become an empty string, so link_mic_id is
        // always written.
        String linkMicId = (matchUser != null) ? matchUser.linkMicId : null;
        if (linkMicId == null) {
            linkMicId = "";
        }

        putParam(params, "link_mic_id", linkMicId, true);

        List<MatchUser> matchUsers = LiveInteractServices.getMultiHostService().getMatchUsers();

        // Example, with no one reporting isConnected: A valid and INVITED, B invalid and APPLIED,
        // C LINKED yields invited [A's id], no applied ids and linked [C's id]; null entries are
        // dropped by every filter.
        Stream<MatchUser> stream1 = matchUsers.stream()
                .filter(matchUser1 -> matchUser1 != null && matchUser1.isValid() && matchUser1.linkState == LinkState.INVITED);

        List<MatchUser> inviteMatchUsers = stream1.collect(Collectors.toList());

        Stream<Long> userIdStream1 = inviteMatchUsers.stream().map(matchUser1 -> matchUser1.userId);
        List<Long> inviteUids = userIdStream1.collect(Collectors.toList());

        // The list is written only when non-empty, in List.toString form such as "[101, 202]".
        if (!inviteUids.isEmpty()) {
            putParam(params, "invited_uid_list", inviteUids.toString(), true);
        }

        Stream<MatchUser> stream = matchUsers.stream()
                .filter(matchUser1 -> matchUser1 != null && matchUser1.isValid() && matchUser1.linkState == LinkState.APPLIED);

        List<MatchUser> appliedMatchUsers = stream.collect(Collectors.toList());

        Stream<Long> userIdStream2 = appliedMatchUsers.stream().map(matchUser1 -> matchUser1.userId);
        List<Long> appliedUids = userIdStream2.collect(Collectors.toList());

        if (!appliedUids.isEmpty()) {
            putParam(params, "applied_uid", appliedUids.toString(), true);
        }

        // Unlike the two filters above, this one skips the isValid check and also accepts users
        // reporting isConnected in any link state.
        Stream<MatchUser> connectedStream = matchUsers.stream()
                .filter(matchUser1 ->
                        matchUser1 != null &&
                                (matchUser1.isConnected() || matchUser1.linkState == LinkState.LINKED)
                );

        List<MatchUser> connectedList = connectedStream.collect(Collectors.toList());

        Stream<Long> linkedUids = connectedList.stream()
                .map(matchUser1 -> matchUser1.userId);

        List<Long> connectedIds = linkedUids.collect(Collectors.toList());

        if (!connectedIds.isEmpty()) {
            putParam(params, "linked_uid_list", connectedIds.toString(), true);
        }
        // linked_count is always written, as 0 when no user is linked.
        int count = connectedIds.size();
        put(count, "linked_count", true);

        // status and cohost_state both take the current value of the same link-status live data,
        // read separately.
        Integer status = LiveInteractServices.getMultiHostService().getLinkStatusLiveData().getValue();
        put(status, "status", true);

        Integer cohostState = LiveInteractServices.getMultiHostService().getLinkStatusLiveData().getValue();
        put(cohostState, "cohost_state", true);

        HostLinkState anchorType = LiveInteractServices.getLiveMatchHelper().getInteractState().getAnchorType();

        // Switching on a null enum throws NullPointerException, so getAnchorType must not return
        // null; IDLE is reported as "none", any other state by its label.
        switch (anchorType) {
            case IDLE: {
                put("none", "anchor_type", true);
                break;
            }

            default: {
                HostLinkState interactState = LiveInteractServices.getLiveMatchHelper().getInteractState().getAnchorType();
                String label = interactState.getLabel();
                put(label, "anchor_type", true);
                break;
            }
        }

        HostLinkState realAnchorType = LiveInteractServices.getLiveMatchHelper().getInteractState().getRealAnchorType();

        switch (realAnchorType) {
            case IDLE: {
                put("none", "real_anchor_type", true);
                break;
            }

            default: {
                HostLinkState interactState1 = LiveInteractServices.getLiveMatchHelper().getInteractState().getRealAnchorType();
                String label1 = interactState1.getLabel();
                put(label1, "real_anchor_type", true);
                break;
            }
        }

        // Until assigned elsewhere these report "one_apply", -1 and -1.
        put(LinkMicRuntimeState.applyType, "apply_type", true);

        put(LinkMicRuntimeState.networkQuality, "network_quality", true);

        put(LinkMicRuntimeState.rxQuality, "rx_quality", true);

        Object service1 = ServiceLocator.get(IHostAppContext.class);
        IHostAppContext hostAppContext = (IHostAppContext) service1;

        Boolean isAppBackground = hostAppContext.isAppBackground();

        putParam(params, "is_background", isAppBackground, true);

        IInteractService interactService = ServiceLocator.get(IInteractService.class);

        boolean isBattling = interactService.isBattling();

        // battle_id is added only while a battle is running.
        if (isBattling) {
            Long battleId = interactService.getBattleId();
            putParam(params, "battle_id", battleId, true);
        }

        boolean isQuickRecommendMode = MHJoinTypeIds.isQuickRecommendMode(LiveInteractServices.getLiveMatchHelper().getInteractState().getModeState());
        // is_quick_recommend is the string "1" or "0", whereas is_quick_pair below is the int 1 or
        // 0 and passes false as the third argument.
        String isQuickRecommend = isQuickRecommendMode ? "1" : "0";

        put(isQuickRecommend, "is_quick_recommend", true);

        boolean isQuickPairEnabled = CohostEventReporter.isQuickPairEnabled();

        put(isQuickPairEnabled ? 1 : 0, "is_quick_pair", false);

        // quick_linkmic_retry_times is always 0.
        put(0, "quick_linkmic_retry_times", true);

        int quickLinkmicState = LiveInteractServices.getQuickCoHostService().getQuickPairStatus();

        put(quickLinkmicState, "quick_linkmic_state", true);

        put(LinkMicRuntimeState.quickPairType, "quick_pair_type", true);

        put(LinkMicRuntimeState.channelCreateType, "channel_create_type", true);

        // The timeout strategy only applies to a positive rival id recorded in rivalUserIds.
        if (LinkTimeoutConfig.enabled) {
            // With LinkTimeoutConfig.enabled set, the strategy is written as 0 whatever the rival
            // id is.
            put(0, "link_time_out_strategy", true);
        } else {
            boolean hasRivalUserId = params.has("rival_user_id");

            // With the config off and no rival_user_id entry, no link_time_out_strategy key is
            // written.
            if (hasRivalUserId) {
                Object rivalUserIdObj = params.opt("rival_user_id");

                // Only a Long entry can qualify; an Integer or String value is reported as 0.
                // Example: rival 55 present in rivalUserIds writes LinkTimeoutConfig.strategy,
                // while 55 absent, or a rival of -1, writes 0.
                if (rivalUserIdObj instanceof Long) {
                    Long rivalUserId = (Long) rivalUserIdObj;

                    boolean conditionA = rivalUserId > 0;

                    boolean conditionB = conditionA && LinkMicRuntimeState.rivalUserIds.contains(rivalUserId);

                    if (conditionB) {
                        put(LinkTimeoutConfig.strategy, "link_time_out_strategy", true);
                    } else {
                        put(0, "link_time_out_strategy", true);
                    }
                } else {
                    put(0, "link_time_out_strategy", true);
                }
            }
        }
    }

    /**
     * Sets exception_reason to "room_data" and records the caller-supplied source and method name
     * before handing off to reportReturn with the method_exception_return tag.
     */
    public final void reportModeException(String methodName, String exceptionSource) {
        put("room_data", "exception_reason", true);

        put(exceptionSource, "exception_source", true);

        put(methodName, "method_name", true);

        reportReturn("method_exception_return");
    }

    @Override
    public final String getMonitorName() {
        return monitorName;
    }
}
