/*
 * Returns a boolean for each LinkMicAudienceNoticeMessage, chosen from the message's noticeType,
 * the live mode in the DataChannel and the interact flags from IInteractService, and may post
 * guide events on the channel along the way. Only enabled contexts in VIDEO or LIVE_VOICE mode are
 * examined; every other case returns true. Types 1, 3 and 5 can post a
 * MultiGuestAnchorSideShowGuidenceEvent when displayStrategy is 1 and guidance is allowed. Type 4
 * can post a MultiGuestApplyAcceptGuideEvent. Only types 1 to 4 can return false.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestApplyAcceptGuideEvent;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage;
import com.bytedance.android.livesdk.model.message.LinkmicAudienceApplyGuide;
import com.bytedance.android.livesdk.model.message.LinkmicAudienceInviteGroupChatMemberGuide;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.ArrayList;
import java.util.List;

public final class LinkAudienceNoticeFilter implements MessageFilter {
    @Override
    public final boolean filter(IMessage iMessage, MessageContext messageContext) {
        User user;
        LinkmicAudienceInviteGroupChatMemberGuide linkmicAudienceInviteGroupChatMemberGuide;
        List<Long> list;
        // Only LinkMicAudienceNoticeMessage instances may be passed in; any other IMessage makes
        // this cast throw ClassCastException.
        LinkMicAudienceNoticeMessage linkMicAudienceNoticeMessage = (LinkMicAudienceNoticeMessage) iMessage;
        if (messageContext.enabled) {
            DataChannel dataChannel = messageContext.channel;
            Object liveMode = dataChannel != null ? dataChannel.get(LiveModeChannel.class) : null;
            if (liveMode == LiveMode.VIDEO || liveMode == LiveMode.LIVE_VOICE) {
                // The flags are read once for each examined message and are tested against 2 by
                // types 1, 3 and 4. The service must be registered, because its result is used
                // directly.
                int interactFlags = ServiceLocator.getService(IInteractService.class).getInteractFlags();
                int i = linkMicAudienceNoticeMessage.noticeType;
                if (i != 0) {
                    boolean z = false;
                    if (i != 1) {
                        if (i != 2) {
                            // Type 3 returns true at once in voice mode. Otherwise inviteGuide
                            // must be non-null, since it is read directly. The result is true when
                            // guidance is posted, and otherwise the negation of
                            // hasFlag(interactFlags, 2).
                            if (i == 3) {
                                if (liveMode == LiveMode.LIVE_VOICE) {
                                    return true;
                                }
                                if (linkMicAudienceNoticeMessage.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).canShowGuidance(messageContext.channel)) {
                                    if (dataChannel != null) {
                                        dataChannel.post(MultiGuestAnchorSideShowGuidenceEvent.class, new GuidenceInfo(linkMicAudienceNoticeMessage.inviteGuide.user, linkMicAudienceNoticeMessage.inviteGuide.linkmicAudienceInviteNoticeReason, linkMicAudienceNoticeMessage.noticeType, true, 16));
                                    }
                                    LiveLogger.info("invite_outside_friend", "emptyMask, online friend");
                                    return true;
                                }
                                z = BitMaskUtil.hasFlag(interactFlags, 2);
                                return !z;
                            } else if (i != 4) {
                                // Any type outside 0 to 5 returns true. Type 5 also always returns
                                // true; its check only decides whether the guidance event is
                                // posted and logged.
                                if (i != 5) {
                                    return true;
                                }
                                if (linkMicAudienceNoticeMessage.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).canShowGuidance(messageContext.channel)) {
                                    if (dataChannel != null) {
                                        dataChannel.post(MultiGuestAnchorSideShowGuidenceEvent.class, new GuidenceInfo(linkMicAudienceNoticeMessage.inviteGuide.user, linkMicAudienceNoticeMessage.inviteGuide.linkmicAudienceInviteNoticeReason, linkMicAudienceNoticeMessage.noticeType, false, 16));
                                    }
                                    LiveLogger.info("invite_random_match_guest", "emptyMask, random match guest");
                                    return true;
                                }
                                return true;
                            } else {
                                // Type 4 returns true at once when there is no apply guide or no
                                // user, in voice mode, or when flag 2 is unset. The user found
                                // here is the one sent in the accept-guide event.
                                LinkmicAudienceApplyGuide linkmicAudienceApplyGuide = linkMicAudienceNoticeMessage.applyGuide;
                                if (linkmicAudienceApplyGuide == null || (user = linkmicAudienceApplyGuide.user) == null || liveMode == LiveMode.LIVE_VOICE || !BitMaskUtil.hasFlag(interactFlags, 2)) {
                                    return true;
                                }
                                LinkmicAudienceApplyGuide linkmicAudienceApplyGuide2 = linkMicAudienceNoticeMessage.applyGuide;
                                // With displayStrategy 1 the LinkMicManager is reset before the
                                // elements are collected, whether or not a slot is found. The
                                // result is false when displayStrategy is not 1 or when no
                                // NoGuestBizViewElement is collected.
                                if (linkmicAudienceApplyGuide2 != null && linkmicAudienceApplyGuide2.displayStrategy == 1) {
                                    LinkMicManager.getInstance().reset();
                                    List<LayoutBizViewElement> elements = MaskElementCollector.collectByType(MaskElementType.NO_GUEST);
                                    ArrayList arrayList = new ArrayList();
                                    // Only NoGuestBizViewElement instances count; other elements
                                    // returned for the NO_GUEST type are skipped.
                                    for (Object obj : elements) {
                                        if (obj instanceof NoGuestBizViewElement) {
                                            arrayList.add(obj);
                                        }
                                    }
                                    // Only guide when an empty-guest slot is on screen
                                    if (!arrayList.isEmpty()) {
                                        if (dataChannel != null) {
                                            dataChannel.post(MultiGuestApplyAcceptGuideEvent.class, new AcceptGuideInfo(user, linkMicAudienceNoticeMessage.applyGuide.displayPosition, linkMicAudienceNoticeMessage.applyGuide.triggerType, linkMicAudienceNoticeMessage.applyGuide.requestId, linkMicAudienceNoticeMessage.applyGuide.linkmicId));
                                        }
                                        return true;
                                    }
                                }
                                return false;
                            }
                        } else if (linkMicAudienceNoticeMessage.groupChatMemberInviteGuide == null || ((linkmicAudienceInviteGroupChatMemberGuide = linkMicAudienceNoticeMessage.groupChatMemberInviteGuide) != null && (list = linkmicAudienceInviteGroupChatMemberGuide.groupMemberUserIds) != null && list.isEmpty())) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide linkMicAudienceInviteGuide = linkMicAudienceNoticeMessage.inviteGuide;
                        // Type 1 returns true without posting when the invite guide or its user is
                        // missing, or when the user's getSecret() is 1.
                        if (linkMicAudienceInviteGuide == null || linkMicAudienceInviteGuide.user == null || linkMicAudienceNoticeMessage.inviteGuide.user.getSecret() == 1) {
                            return true;
                        }
                        LiveLogger.info("live_guidence", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LinkAudienceNoticeMessageFilter_filter displayStrategy:").append(linkMicAudienceNoticeMessage.inviteGuide.displayStrategy)));
                        // Type 1 passes false and 24 as the last arguments, where type 3 passes
                        // true and 16 and type 5 passes false and 16. When nothing is posted, the
                        // result is the negation of hasFlag(interactFlags, 2).
                        if (linkMicAudienceNoticeMessage.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).canShowGuidance(messageContext.channel)) {
                            if (dataChannel != null) {
                                dataChannel.post(MultiGuestAnchorSideShowGuidenceEvent.class, new GuidenceInfo(linkMicAudienceNoticeMessage.inviteGuide.user, linkMicAudienceNoticeMessage.inviteGuide.linkmicAudienceInviteNoticeReason, linkMicAudienceNoticeMessage.noticeType, false, 24));
                            }
                            LiveLogger.info("live_guidence", "LinkAudienceNoticeMessageFilter_filter send MultiGuestAnchorSideShowGuidence");
                            return true;
                        }
                        z = BitMaskUtil.hasFlag(interactFlags, 2);
                        return !z;
                    }
                } else if (linkMicAudienceNoticeMessage.turnOnGuide != null) {
                    return true;
                }
            }
        }
        return true;
    }
}
