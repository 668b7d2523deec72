/*
 * Static helpers for the anchor match entrance that check co-hosting state before a match, gather
 * rival users and log invite clicks. getCoHostStatus folds the multi-host and quick co-host
 * services' state into a code from 0 to 3. checkCoHostStatus turns that code into a boolean and
 * may show a toast. fetchRivalUsers reads the rival list, can preload avatars, and publishes the
 * count on the widget's data channel. No state is kept between calls.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleLinkedAnchorNumChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRefreshUserWhenMatchSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CompetitionAnchorLauncherUtil {

    /**
     * Status 0 means no co-host is being handled; checkCoHostStatus lets any status at or below it
     * through.
     */
    public static final int NO_HANDLING_STATUS = 0;

    /**
     * Codes: 0 none, 1 a handling user who has accepted, 2 a handling user who has not, 3 quick
     * co-host active or invites pending. Later users overwrite earlier ones, so handling users
     * [accepted, not accepted] give 2, while a following non-handling user leaves the value
     * unchanged.
     */
    public static int getCoHostStatus() {
        int status = 0;
        for (MatchUser user : LiveInteractServices.getMultiHostService().getCoHostUsers()) {
            if (user.isHandling() && user.isAccepted()) {
                status = 1;
            } else if (user.isHandling()) {
                status = 2;
            }
        }

        // With no quick co-host session and no pending users the loop's status stands; otherwise
        // it is replaced by 0 or 3 below, even if the loop found 1 or 2.
        if (!LiveInteractServices.getQuickCoHostService().isActive()
                && LiveInteractServices.getMultiHostService().getPendingUsers().isEmpty()) {
            return status;
        }

        // Team pairing in quick co-host is not counted as a handling co-host.
        if (LiveMatchTeamPairSetting.INSTANCE.isEnable() && LiveInteractServices.getQuickCoHostService().isActive()
                && LiveInteractServices.getQuickCoHostService().getCoHostMode() == LinkInfo2.TEAM_PAIR) {
            Logger26.debug("CompetitionAnchorLauncherUtil",
                    "QuickCoHost is in team paring. Reset hasHandlingCoHost to 0");
            return NO_HANDLING_STATUS;
        }
        // Reached with quick co-host active outside team pairing, or with pending users while
        // quick co-host is inactive, since the team-pair check needs an active session.
        return 3;
    }

    /**
     * Returns false only for status 1, 2 or 3 from a source other than a received invite; every
     * other case, including 0, negatives and other positive codes, returns true.
     */
    public static boolean checkCoHostStatus(
            MatchCreateSource fromSource,
            int coHostStatus,
            boolean showCoHostToast) {
        if (coHostStatus > NO_HANDLING_STATUS) {
            // A received invite passes whatever the co-host state and only logs the status.
            if (fromSource == MatchCreateSource.MATCH_CREATED_SOURCE_RECEIVE_INVITE) {
                Logger26.info(
                        "CompetitionAnchorLauncherUtil",
                        StringBuilderUtils
                                .build(
                                        StringBuilderUtils.newBuilder()
                                                .append("handlingCoHostStatus = ")
                                                .append(coHostStatus)
                                                .append(" from message invite")));
                return true;
            } else if (coHostStatus == 2) {
                // The toast always shows while the refresh setting is off, and with it on only
                // when showCoHostToast is true; all three branches use the same string.
                if (!LiveCohostRefreshUserWhenMatchSetting.INSTANCE.isEnable() || showCoHostToast) {
                    ToastUtils.show(DisplayUtils3.getStringResource(R.string.urd));
                }
                return false;
            } else if (coHostStatus == 1) {
                if (!LiveCohostRefreshUserWhenMatchSetting.INSTANCE.isEnable() || showCoHostToast) {
                    ToastUtils.show(DisplayUtils3.getStringResource(R.string.urd));
                }
                return false;
            } else if (coHostStatus == 3) {
                if (!LiveCohostRefreshUserWhenMatchSetting.INSTANCE.isEnable() || showCoHostToast) {
                    ToastUtils.show(DisplayUtils3.getStringResource(R.string.urd));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the service's list as is, null included; a null list skips avatar loading and
     * publishes a count of 0.
     */
    public static List fetchRivalUsers(LiveWidget liveWidget, boolean queryHarassment) {
        List<MatchUser> rivalUsers =
                LiveInteractServices.getMultiHostService().getRivalUserList(true);
        // Avatar loading does not block or change the result: the callback only logs, and a user
        // with no user info passes a null URI.
        if (queryHarassment && rivalUsers != null) {
            for (MatchUser next : rivalUsers) {
                // The service is looked up on each pass; if it is absent, that user's avatar is
                // skipped without error.
                IHostFrescoHelper hostFrescoHelper =
                        ServiceLocator26.getService(IHostFrescoHelper.class);
                if (hostFrescoHelper != null) {
                    hostFrescoHelper.loadBitmap(
                            next.userInfo != null ? next.userInfo.avatarUri : null,
                            new IconLoadCallback2());
                }
            }
        }
        // The count is published only when both the widget and its data channel exist.
        if (liveWidget != null && liveWidget.dataChannel != null) {
            liveWidget
                    .dataChannel
                    .put(
                            BattleLinkedAnchorNumChannel.class,
                            rivalUsers != null ? rivalUsers.size() : 0);
        }
        return rivalUsers;
    }

    /**
     * Types 1 and 2 log the same inviting-other reason, 3 logs the quick-inviting reason, and any
     * other value logs nothing.
     */
    public static void logInviteClick(int inviteType) {
        if (inviteType == 1) {
            AnchorMatchEntranceMonitor.logBattleIconClick(
                    new AnchorMatchEntranceMonitor(),
                    PrepareResult.INVITING_OTHER_TO_COHOST.getReason(),
                    null,
                    null,
                    6);
        } else if (inviteType == 2) {
            AnchorMatchEntranceMonitor.logBattleIconClick(
                    new AnchorMatchEntranceMonitor(),
                    PrepareResult.INVITING_OTHER_TO_COHOST.getReason(),
                    null,
                    null,
                    6);
        } else if (inviteType == 3) {
            AnchorMatchEntranceMonitor.logBattleIconClick(
                    new AnchorMatchEntranceMonitor(),
                    PrepareResult.QUICK_INVITING.getReason(),
                    null,
                    null,
                    6);
        }
    }
}
