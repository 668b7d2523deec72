/*
 * Decides whether the co-host-with-guest experiment applies in the current room by combining a
 * protect switch, an audience setting and per-anchor A/B data. isAbEnabled is the entry point: it
 * needs the main switch, then requires the viewer to be the owner or the audience setting to be
 * on, then checks every linked host through isAbEnabledForAllAnchors. That method calls
 * isAbEnabledForAnchor for each resolved uid. Each decision is logged under one tag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSDKCohostWithGuestProtect;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestABEmptySettings;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestAudienceSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2AbTestOptForPhase1;

import java.util.List;

public final class MultiHostWithGuestAbConfig {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The owner checking their own uid always passes. Any other anchor passes only according to
     * isCohostMultiguest in the battle room's CohostABInfo for that uid; with no info, null is
     * passed to isTrue.
     */
    public static boolean isAbEnabledForAnchor(long anchorUid) {
        StringBuilder sb;
        if (CohostUtils2.isCurrentUserOwner() && anchorUid == CohostUtils2.getOwnerUserId()) {
            return true;
        }
        BattleRoomInfo battleRoomInfo = LiveInteractServices.getLiveMatchHelper().getBattleRoomInfo();
        CohostABInfo cohostAbInfo = battleRoomInfo.getCohostAbInfo(anchorUid);
        Boolean bool = null;
        if (cohostAbInfo != null) {
            bool = Boolean.valueOf(cohostAbInfo.isCohostMultiguest);
        }
        boolean isTrue = AppThreadUtils.isTrue(bool);
        // The log records the battle room object's class and hash so separate instances can be
        // told apart.
        sb = StringBuilderUtils.newBuilder().append("isAbEnabledForAnchor, anchorUid=").append(anchorUid).append(", result = ").append(isTrue).append(", staticData=").append(battleRoomInfo.getClass().getSimpleName()).append(", hashCode=").append(battleRoomInfo.hashCode());
        Logger26.info("MultiHostWithGuestConfig", StringBuilderUtils.build(sb));
        return isTrue;
    }

    /**
     * Returns false as soon as one linked host fails. Hosts without a link-mic id are skipped.
     */
    public static boolean isAbEnabledForAllAnchors() {
        String build;
        IMultiHostService multiHostService = LiveInteractServices.getMultiHostService();
        LinkRoomController linkRoomController = multiHostService.getLinkRoomController();
        List<LinkUser> list = null;
        if (linkRoomController != null) {
            list = LinkUserFilters.getSdkLinkedHostList(linkRoomController);
        }
        StringBuilder sb = StringBuilderUtils.newBuilder().append("isAbEnabledForAllAnchors, linkedHostFromSession=");
        Integer obj;
        if (list == null) {
            obj = null;
        } else {
            obj = Integer.valueOf(list.size());
        }
        sb.append(obj);
        build = StringBuilderUtils.build(sb);
        Logger26.info("MultiHostWithGuestConfig", build);
        if (list != null) {
            for (LinkUser linkUser : list) {
                String linkMicId = linkUser.getLinkMicId();
                if (linkMicId != null) {
                    MatchUser matchUser = multiHostService.findRivalByLinkMicId(linkMicId);
                    long uid;
                    // A missing rival or a non-positive uid falls through to a link-mic-id lookup
                    // when both the union session and phase 2 flags are on; otherwise the uid
                    // becomes 0.
                    if (matchUser == null || (uid = matchUser.uid) <= 0L) {
                        // Resolve the uid from the link mic id when the phase 2 optimization is on
                        if (UnionSessionHelper.isEnabled() && CohostWithGuestPhase2AbTestOptForPhase1.INSTANCE.isEnabled()) {
                            uid = LiveInteractServices.getMultiHostService().getUserIdByLinkMicId(linkMicId);
                            Logger26.info("MultiHostWithGuestConfig", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getUserIdWithPhase2Opt, linkMicId=").append(linkMicId).append(", uid=").append(uid)));
                        } else {
                            uid = 0L;
                        }
                    }
                    Logger26.info("MultiHostWithGuestConfig", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isAbEnabledForAllAnchors, uid=").append(uid).append(", linkmic_id=").append(linkMicId)));
                    // Only a positive uid is checked against per-anchor A/B data.
                    if (uid > 0L) {
                        if (!isAbEnabledForAnchor(uid)) {
                            Logger26.info("MultiHostWithGuestConfig", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isAbEnabledForAllAnchors, false for uid=").append(uid)));
                            return false;
                        }
                    } else {
                        // An unresolved host counts against the result only when the empty-data
                        // setting is not disabled and is on for the viewer's role: the anchor flag
                        // for the owner, the audience flag otherwise. For example, an audience
                        // viewer with the audience flag on gets false.
                        CohostWithGuestABEmptySettings cohostWithGuestABEmptySettings = CohostWithGuestABEmptySettings.INSTANCE;
                        if (cohostWithGuestABEmptySettings.isDisabled()) {
                            continue;
                        } else if (!(CohostUtils2.isCurrentUserOwner() ? cohostWithGuestABEmptySettings.isEnabledForAnchor() : cohostWithGuestABEmptySettings.isEnabledForAudience())) {
                            continue;
                        } else {
                            Logger26.info("MultiHostWithGuestConfig", "isAbEnabledForAllAnchors, disableIfEmptyAbData=true");
                            return false;
                        }
                    }
                }
            }
        }
        // With no controller or no linked hosts, the same empty-data rule decides: active for the
        // viewer's role gives false, otherwise true.
        if (list == null || list.isEmpty()) {
            CohostWithGuestABEmptySettings cohostWithGuestABEmptySettings2 = CohostWithGuestABEmptySettings.INSTANCE;
            if (!cohostWithGuestABEmptySettings2.isDisabled()
                    && (CohostUtils2.isCurrentUserOwner() ? cohostWithGuestABEmptySettings2.isEnabledForAnchor() : cohostWithGuestABEmptySettings2.isEnabledForAudience())) {
                return false;
            }
        }
        Logger26.info("MultiHostWithGuestConfig", "isAbEnabledForAllAnchors, result=true");
        return true;
    }

    public static boolean isAbEnabled() {
        boolean isMainFeatureEnabled = isMainFeatureEnabled();
        String str = "MultiHostWithGuestConfig";
        if (!isMainFeatureEnabled) {
            Logger26.info(str, "isAbEnabled, main feature off");
            return false;
        }
        // Non-owners also need the audience setting; owners skip that check.
        if (CohostUtils2.isCurrentUserOwner() || CohostWithGuestAudienceSetting.INSTANCE.isEnabled()) {
            if (isAbEnabledForAllAnchors()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainFeatureEnabled() {
        return LinkMicSDKCohostWithGuestProtect.INSTANCE.enable();
    }

    public static final boolean isUnionEnabled() {
        return UnionSessionHelper.isEnabled();
    }
}
