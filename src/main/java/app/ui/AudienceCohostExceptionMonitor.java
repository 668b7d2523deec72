/*
 * Fills the audience-side cohost exception event with the same keys AnchorCohostExceptionMonitor
 * writes, using Kotlin's CollectionsKt filter and map in place of streams. Match users are read
 * once and filtered into invited, applied and linked id lists; link status, anchor types, runtime
 * state, background, battle, quick-pair and timeout values follow. The timeout step reads a
 * rival_user_id entry already in params and leaves early once a strategy is written.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AudienceCohostExceptionMonitor extends MonitorEventBuilder {
    public final String monitorName;

    /**
     * The name is fixed here and returned by getMonitorName.
     */
    public AudienceCohostExceptionMonitor() {
        monitorName = "ttlive_client_audience_cohost_exception_monitor";
    }

    @Override
    public final boolean isAnchorSide() {
        return false;
    }

    @Override
    public final String getMonitorName() {
        return monitorName;
    }

    @Override
    public final void buildParams() {
        UserSession user = UserService.getInstance().user();
        // No signed-in user gives id 0 for the match-user lookup.
        long currentUserId = user != null ? user.getCurrentUserId() : 0;

        String userId = UserIdEncoder.encode();
        putParam(params, "user_id", userId, true);

        MatchUser matchUser = LiveInteractServices.getMultiHostService().findMatchUser(currentUserId);
        // Both a missing match user and a null linkMicId end as an empty string.
        String linkMicid = matchUser != null ? matchUser.linkMicId : "";
        if (linkMicid == null) {
            linkMicid = "";
        }

        putParam(params, "link_mic_id", linkMicid, true);

        List<MatchUser> matchUsers = LiveInteractServices.getMultiHostService().getMatchUsers();

        // matchUsers must be non-null; the filter drops null entries and invalid users and keeps
        // only INVITED ones.
        final List<MatchUser> invitedUsers = CollectionsKt.filter(matchUsers, (item) ->
                item != null && item.isValid() && item.linkState == LinkState.INVITED
        );
        final List<Long> inviteUids = CollectionsKt.map(invitedUsers,
                (item) -> Long.valueOf(item.userId)
        );

        // Written only when non-empty, formatted like "[101, 202]".
        if (!inviteUids.isEmpty()) {
            putParam(params, "invited_uid_list", inviteUids.toString(), true);
        }

        final List<MatchUser> appliedUsers = CollectionsKt.filter(matchUsers,
                (item) -> item != null && item.isValid() && item.linkState == LinkState.APPLIED
        );

        List<Long> appliedUids = CollectionsKt.map(appliedUsers, (item) ->
                Long.valueOf(item.userId)
        );

        if (!appliedUids.isEmpty()) {
            putParam(params, "applied_uid", appliedUids.toString(), true);
        }

        // No isValid check here, and isConnected users count regardless of link state.
        final List<MatchUser> linkedUsers = CollectionsKt.filter(
                matchUsers,
                (item) -> item != null && (item.isConnected() || item.linkState == LinkState.LINKED)
        );
        final List<Long> linkedUids = CollectionsKt.map(linkedUsers, (item) -> {
            return Long.valueOf(item.userId);
        });

        if (!linkedUids.isEmpty()) {
            putParam(params, "linked_uid_list", linkedUids.toString(), true);
        }

        // Always written, 0 when nobody is linked.
        put(linkedUids.size(), "linked_count", true);

        Integer status = LiveInteractServices.getMultiHostService().getLinkStatusLiveData().getValue();
        put(status, "status", true);

        // Reads the same live data as status a second time.
        Integer state = LiveInteractServices.getMultiHostService().getLinkStatusLiveData().getValue();
        put(state, "cohost_state", true);

        HostLinkState interactState = LiveInteractServices.getLiveMatchHelper().getInteractState().getAnchorType();

        // A null anchor type would make this switch throw NullPointerException; IDLE reports
        // "none", others their label.
        switch (interactState) {
            case IDLE: {
                put("none", "anchor_type", true);
                break;
            }

            default: {
                String label = LiveInteractServices.getLiveMatchHelper().getInteractState().getAnchorType().getLabel();
                put(label, "anchor_type", true);
                break;
            }
        }

        HostLinkState interactState1 = LiveInteractServices.getLiveMatchHelper().getInteractState().getRealAnchorType();
        switch (interactState1) {
            case IDLE: {
                put("none", "real_anchor_type", true);
                break;
            }
            default: {
                String label = LiveInteractServices.getLiveMatchHelper().getInteractState().getRealAnchorType().getLabel();
                put(label, "real_anchor_type", true);
                break;
            }
        }

        put(LinkMicRuntimeState.applyType, "apply_type", true);
        put(LinkMicRuntimeState.networkQuality, "network_quality", true);
        put(LinkMicRuntimeState.rxQuality, "rx_quality", true);

        Boolean isBackground = ServiceLocator.get(IHostAppContext.class).isAppBackground();
        putParam(params, "is_background", isBackground, true);

        IInteractService interactService = ServiceLocator.get(IInteractService.class);
        // battle_id appears only during a battle.
        if (interactService.isBattling()) {
            putParam(params, "battle_id", interactService.getBattleId(), true);
        }

        String isQuickRecommend = MHJoinTypeIds.isQuickRecommendMode(LiveInteractServices.getLiveMatchHelper().getInteractState().getModeState()) ? "1" : "0";
        put(isQuickRecommend, "is_quick_recommend", true);
        // is_quick_pair is an int and the only field here passed false as the third argument.
        put(CohostEventReporter.isQuickPairEnabled() ? 1 : 0, "is_quick_pair", false);
        // Retry times are always reported as 0.
        put(0, "quick_linkmic_retry_times", true);

        int quickPairStatus = LiveInteractServices.getQuickCoHostService().getQuickPairStatus();
        put(quickPairStatus, "quick_linkmic_state", true);

        put(LinkMicRuntimeState.quickPairType, "quick_pair_type", true);
        put(LinkMicRuntimeState.channelCreateType, "channel_create_type", true);

        // The timeout strategy only applies to a positive rival id recorded in rivalUserIds.
        if (LinkTimeoutConfig.enabled) {
            // The enabled config forces a strategy of 0.
            put(0, "link_time_out_strategy", true);
        } else {
            // Without a rival_user_id entry nothing is written for the strategy.
            if (params.has("rival_user_id")) {
                Object rivalUserId = params.opt("rival_user_id");
                if (rivalUserId instanceof Long) {
                    Long rivalUserIdLong = (Long) rivalUserId;
                    // A matching id writes the configured strategy and returns, skipping the 0
                    // below; a non-Long or non-matching id falls through to it.
                    if (rivalUserIdLong > 0 && LinkMicRuntimeState.rivalUserIds.contains(rivalUserIdLong)) {
                        put(LinkTimeoutConfig.strategy, "link_time_out_strategy", true);
                        return;
                    }
                }
                put(0, "link_time_out_strategy", true);
            }
        }
    }
}
