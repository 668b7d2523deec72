/*
 * Presents a member message in the public chat area: it turns the message's action code, entry
 * source and top-user number into display text and colour spans, logs analytics events when the
 * item is attached, and runs a delayed wave prompt. Rendering goes from requestBitmap to
 * buildDisplayContent, which uses getEnterSourceLabel, getPlainText or the static buildMessageText
 * depending on the action and the rank checks. Wave handling has state: onWaveUpdate and
 * onPositionChanged decide when to call scheduleWaveShow, which marks the shared WaveState as
 * started and posts a runnable, and sendWaveShowLog then logs and sets the state's finished flag.
 * Some results are cached on the presenter and some on the message itself.
 */
package app.ui;

import Y.GreetingRunnable;
import Y.WaveShowRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.chatroom.model.GetUserStatusResp;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenCheckDirectionalityCountSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenGreetingDelaySetting;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.WaveAlgorithmData;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.PublicCommonDynamicText;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.BreakIterator;
import java.util.Collections;
import java.util.Map;

public class MemberMessagePresenter extends PublicAreaMessageItem<MemberMessage> {

    public final ShowFlagState greetingState = new ShowFlagState();
    /**
     * Read once in the constructor, so a later change to the setting does not affect presenters
     * that already exist; isDirectionalityNeeded runs its character scan only when the content has
     * at least this many chars.
     */
    public final int directionalityCountThreshold;
    /**
     * Cache for the directionality scan: 0 means not yet computed, 1 means one direction only, 2
     * means mixed; once it is non-zero the scan is not repeated.
     */
    public int directionalityResult;
    /**
     * Created lazily by getWaveInfo, so read it through that method rather than directly.
     */
    public WaveState waveState;
    /**
     * Becomes true at the end of the first onAttach and limits the nearby-label and VIP events to
     * that first attach.
     */
    public boolean attached;
    public Disposable disposable;
    /**
     * Held until the list position reaches pendingPosition; onPositionChanged consumes it once and
     * then clears it.
     */
    public GetUserStatusResp.Data pendingUserStatus;
    public int position;
    /**
     * Set by onWaveUpdate to one past the position it was called with, e.g. position 7 gives 8, so
     * a pending status waits until the item has moved down by at least one.
     */
    public int pendingPosition;

    public MemberMessagePresenter(MemberMessage enterMessage) {
        super(enterMessage);
        directionalityCountThreshold = LivePublicScreenCheckDirectionalityCountSetting.INSTANCE.getValue();
        directionalityResult = 0;
    }

    @Override
    public final User getUser() {
        return this.message.user;
    }

    @Override
    public final boolean instant() {
        // Inside a live room the item is never shown instantly, whatever the superclass would
        // decide.
        if (this.messageContext.isInLiveRoom()) {
            return false;
        }
        return super.instant();
    }

    @Override
    public final void onAttach() {
        // The subscription, share, subscribe room-in and rank events below have no attached guard,
        // so they are logged again on every attach.
        super.onAttach();
        if (this.message.action == 1 && this.message.user.isSubscribe) {
            EventLogBuilder subscriptionEvent = EventFactory.createEvent("livesdk_anchor_subscription_user_enter_show");
            subscriptionEvent.setChannelGlobals();
            subscriptionEvent.putValue(this.messageContext.anchorId, "anchor_id");
            subscriptionEvent.putValue(this.message.baseMessage.roomId, "room_id");
            subscriptionEvent.eventLogger();
        }
        if (this.message.action == 1 && !TextUtils.isEmpty(this.message.userShareType)) {
            boolean isAnchor = isAnchor();
            if (isAnchor) {
                EventLogBuilder shareEvent = EventFactory.createSampledEvent("livesdk_anchor_share_enter_message_show", LiveLogSampleConfigSetting.getSAMPLE_0());
                shareEvent.setChannelGlobals();
                shareEvent.putValue(this.message.userShareType, "user_share_type");
                shareEvent.eventLogger();
            } else {
                EventLogBuilder shareEvent = EventFactory.createSampledEvent("livesdk_share_enter_message_audience_show", LiveLogSampleConfigSetting.getSAMPLE_0());
                shareEvent.setChannelGlobals();
                shareEvent.putValue(this.message.userShareType, "user_share_type");
                shareEvent.eventLogger();
            }
        }
        if (this.message.action == 1) {
            MemberMessage memberMessage = (MemberMessage) this.message;
            if (memberMessage != null) {
                long j = memberMessage.lastSubscriptionAction;
                // Accepts only values 1 to 3; zero, negative and larger values skip the event.
                if (j > 0 && j < 4) {
                    EventLogBuilder eventLogBuilderPutValue = EventFactory.createEvent("livesdk_subscribe_room_in_message_show");
                    eventLogBuilderPutValue.setChannelGlobals();
                    eventLogBuilderPutValue.putValue(getRoomId(), "room_id");
                    eventLogBuilderPutValue.putValue(getAnchorId(), "anchor_id");
                    eventLogBuilderPutValue.putValue(this.message.userShareType, "user_share_type");
                    eventLogBuilderPutValue.putValue(isAnchor() ? "live_take_detail" : "live_detail", "event_page");
                    eventLogBuilderPutValue.eventLogger();
                }
            }
        }
        if (this.messageContext.flagEnabled && !this.attached) {
            // The label starts empty, and an empty label skips the event; the nearby-tag branch
            // below overrides "self" when both conditions hold.
            String strBuildString = "";
            if (this.message.action == 1 && TextUtils.equals("nearby", this.message.enterScene)) {
                strBuildString = "self";
            }
            // Example: with a nearby tag present, action 47 gives "multi_viewer" and every other
            // action gives "single_viewer", even where "self" was already chosen above.
            if (hasNearbyTag()) {
                if (this.message.action == 47) {
                    strBuildString = "multi_viewer";
                } else {
                    strBuildString = "single_viewer";
                }
            }
            if (strBuildString.length() > 0) {
                DataChannel dataChannel = this.messageContext.dataChannel;
                if (dataChannel != null) {
                    EventLogBuilder eventLogBuilder = EventFactory.createEvent("livesdk_nearby_label_show");
                    eventLogBuilder.setDataChannelLogs(dataChannel);
                    LiveMode liveMode = (LiveMode) dataChannel.cd0(LiveModeChannel.class);
                    if (liveMode != null) {
                        eventLogBuilder.setLiveType(liveMode.logStreamingType);
                    }
                    eventLogBuilder.putValue("live_room", "event_scene");
                    boolean isAnchor2 = isAnchor();
                    String str = "anchor";
                    if (!isAnchor2) {
                        // The user type is "anchor" for the anchor; other users are checked
                        // against the data channel to tell "admin" from "viewer".
                        str = AdminChecker.isAdmin(dataChannel) ? "admin" : "viewer";
                    }
                    eventLogBuilder.putValue(str, "user_type");
                    eventLogBuilder.putValue(strBuildString, "label_type");
                    eventLogBuilder.eventLogger();
                }
            }
        }
        // Logged only on the first attach, only for the anchor, and only when the entry has a
        // non-zero display style.
        if (this.messageContext.flagEnabled && !this.attached && this.message.action == 1 && this.message.displayStyle != 0 && isAnchor() && getUser() != null) {
            EventLogBuilder vipEvent = EventFactory.createSampledEvent("livesdk_live_vip_enter_message_show", LiveLogSampleConfigSetting.getSAMPLE_0());
            vipEvent.setDataChannelLogs(this.messageContext.dataChannel);
            vipEvent.setAnchorId(this.messageContext.anchorId);
            vipEvent.setRoomId(this.messageContext.roomId);
            vipEvent.putValue(getUser().getId(), "vip_user_id");
            vipEvent.eventLogger();
        }
        if (isRankEntry() && this.message.clientEnterSource != null) {
            // Example: the source "live_detail-weekly_rank" becomes "-weekly_rank", and
            // substring(1) drops the separator so that "weekly_rank" is passed to the rank parser;
            // a remainder shorter than two chars is skipped.
            String strReplace = this.message.clientEnterSource.replace("live_detail", "");
            if (strReplace.length() >= 2) {
                RankTypeV2 rankType = RankTypeV2.Companion;
                String strParseEnterSourceToRankType = RankTypeMapper.parseRankType(strReplace.substring(1)).rankName;
                EventLogBuilder eventLogBuilderPutValue2 = EventFactory.createEvent("livesdk_rank_pop_notice");
                eventLogBuilderPutValue2.setChannelGlobals();
                eventLogBuilderPutValue2.putValue(getRoomId(), "room_id");
                eventLogBuilderPutValue2.putValue(getAnchorId(), "anchor_id");
                eventLogBuilderPutValue2.putValue(getUserId(), "notice_user_id");
                eventLogBuilderPutValue2.putValue(strParseEnterSourceToRankType, "rank_type");
                eventLogBuilderPutValue2.putValue("user_enter_room_from_rank", "notice_type");
                eventLogBuilderPutValue2.putValue(isAnchor() ? "anchor" : "user", "user_type");
                eventLogBuilderPutValue2.putValue(getAnchorId(), "user_id");
                eventLogBuilderPutValue2.eventLogger();
            }
        }
        // Set last so that both guarded blocks above still see false on the first attach; setting
        // it earlier would suppress them.
        this.attached = true;
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }

    @Override
    public final int getSortWeight() {
        // Only action 1 sorts with extra weight, 5; every other action gets 0.
        return this.message.action == 1 ? 5 : 0;
    }

    @Override
    public final int getIconResId() {
        // Actions 1 and 47 share one icon, and all other actions use the second one.
        if (this.message.action == 1 || this.message.action == 47) {
            return R.drawable.eub;
        }
        return R.drawable.etu;
    }

    @Override
    public final ShowFlagState getGreetingState() {
        return this.greetingState;
    }

    @Override
    public final boolean isHighlighted() {
        // Highlighting needs all three conditions: the live-room check, display style 1 and the
        // live flag on the context.
        return isLiveRoomCheck() && ((MemberMessage) this.message).displayStyle == 1 && this.messageContext.liveEnabled;
    }

    @Override
    public final long getDisplayDuration() {
        return 3000L;
    }

    @Override
    public final Map<String, String> getClientStrings() {
        Room room;
        PublicCommonDynamicText publicCommonDynamicText;
        // Each link in the chain may be null, and any null one gives an empty immutable map
        // instead of an exception.
        if (this.messageContext == null || (room = this.messageContext.room) == null || (publicCommonDynamicText = room.dynamicTextInfo) == null) {
            return Collections.emptyMap();
        }
        return publicCommonDynamicText.clientStringRef;
    }

    @Override
    public final void requestBitmap(final ValueTriple<Bitmap, Integer, Integer> target) {
        if (this.messageContext != null) {
            // Dynamic plain text is used only when dynamic text is on and a display text exists;
            // otherwise the spans are built. The text is applied before the processor is attached,
            // so the bitmap is rendered from the new content. Nothing happens without a message
            // context.
            applyDisplayText(useDynamicText() && getDisplayText() != null ? getPlainText() : buildDisplayContent());
            this.messageContext.attachProcessor(this, new BitmapProcessorHolder(target));
        }
    }

    @Override
    public final CharSequence getTruncatedName(User user) {
        // Grapheme truncation applies only with the live flag and liveEnabled and when there is no
        // operation info; every other case uses the superclass.
        if (this.messageContext.hasLiveFlag() && this.messageContext.liveEnabled && (getPublicAreaMessage() == null || getPublicAreaMessage().operationInfo == null)) {
            String strFormat = UserNameFormatter.format(user);
            int i = this.nameMaxChars;
            if (i <= 0) {
                return "";
            }
            // cut by user-perceived characters, not by chars
            BreakIterator characterInstance = BreakIterator.getCharacterInstance();
            characterInstance.setText(strFormat);
            // next(i) moves forward i character boundaries. Example: nameMaxChars 3 and "Ana
            // María" give "Ana". A name with fewer boundaries returns BreakIterator.DONE (-1), and
            // the whole name is kept.
            int iNext = characterInstance.next(i);
            return iNext != -1 ? strFormat.substring(0, iNext) : strFormat;
        }
        return super.getTruncatedName(user);
    }

    @Override
    public final int getLineCount() {
        return 1;
    }

    @Override
    public final WaveState getWaveInfo() {
        // Lazy creation means callers always get a non-null state from this method.
        if (this.waveState == null) {
            this.waveState = new WaveState();
        }
        // The sample index is set again on every call for action 46, so once this method has run,
        // that action makes onWaveUpdate take the immediate scheduleWaveShow path.
        if (((MemberMessage) this.message).action == 46) {
            this.waveState.sampleIndex = 1;
        }
        return this.waveState;
    }

    public final String getEnterSourceLabel() {
        String str = ((MemberMessage) this.message).clientEnterSource;
        if (str == null) {
            return "";
        }
        // Same parse as in onAttach: "live_detail-hourly_rank" gives "hourly_rank" after the
        // prefix is removed and the separator is dropped.
        String str2 = str.replace("live_detail", "");
        if (str2.length() < 2) {
            return "";
        }
        RankTypeV2 rankTypeV2 = RankTypeV2.Companion;
        RankTypeV2 rankTypeParseRankType = RankTypeMapper.parseRankType(str2.substring(1));
        String strFormat = UserNameFormatter.format(((MemberMessage) this.message).user);
        // Order matters: weekly wins over hourly, and hourly wins over the parsed rank type. All
        // three checks need the viewer to be the anchor, so for anyone else the method falls
        // through to buildMessageText.
        if (isWeeklyRank()) {
            return ResUtils.getStringFormatted(R.string.n85, strFormat);
        }
        if (isHourlyRank()) {
            String stringFormatted = ResUtils.getStringFormatted(R.string.on6, strFormat);
            // For a top user, the hourly text is wrapped again with the top-user number as the
            // first format argument.
            return this.message.isTopUser ? ResUtils.getStringFormatted(R.string.vxg, Long.valueOf(this.message.topUserNo), stringFormatted) : stringFormatted;
        }
        if (isNonDefaultRank()) {
            // Only the three listed rank types have their own strings; any other type leaves the
            // text empty and goes on to the generic message text.
            int i = rankTypeParseRankType.type;
            String stringFormatted2 = "";
            if (i == RankTypeV2.PRIMARY_RANK.type) {
                stringFormatted2 = ResUtils.getStringFormatted(R.string.ueg, strFormat);
            } else if (i == RankTypeV2.SECONDARY_RANK.type) {
                stringFormatted2 = ResUtils.getStringFormatted(R.string.uei, strFormat);
            } else if (i == RankTypeV2.TERTIARY_RANK.type) {
                stringFormatted2 = ResUtils.getStringFormatted(R.string.ueh, strFormat);
            }
            if (!TextUtils.equals(stringFormatted2, "")) {
                return stringFormatted2;
            }
        }
        return buildMessageText((MemberMessage) this.message);
    }

    /**
     * Builds the plain text for one message by its action code; a null message, an unlisted
     * action, or action 8 with a top-user number of zero or less all give an empty string.
     */
    public static String buildMessageText(MemberMessage enterMessage) {
        String operatorName;
        if (enterMessage == null) {
            return "";
        }
        User user = enterMessage.operator;
        // Also used as the empty fallback for the names in cases 9 and 10.
        String strFormat = "";
        if (user == null) {
            operatorName = "";
        } else {
            operatorName = UserNameFormatter.format(user);
        }
        User user2 = enterMessage.user;
        switch (enterMessage.action) {
            case 1:
                // A top user's text is the cached action description wrapped with the top-user
                // number.
                if (enterMessage.isTopUser) {
                    return getResourceString(R.string.vxg, Long.valueOf(enterMessage.topUserNo), getActionDescription(enterMessage));
                }
                return getActionDescription(enterMessage);
            case 2:
                if (enterMessage.isTopUser) {
                    return getResourceString(R.string.vxh, Long.valueOf(enterMessage.topUserNo));
                }
                return getResourceString(R.string.vxt);
            case 3:
                // Cases 3, 4 and 11 choose a different string when the operator is a super admin;
                // for cases 3 and 4 that string also takes the operator's name as a second
                // argument.
                if (!isOperatorSuperAdmin(enterMessage)) {
                    if (user2 != null) {
                        // In this branch the resource text follows the name directly, with no
                        // space; cases 5 and 6 below add a single space.
                        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(getResourceString(R.string.vxw)));
                    }
                    return "";
                }
                if (user2 != null) {
                    return getResourceString(R.string.vxx, UserNameFormatter.format(user2), operatorName);
                }
                return "";
            case 4:
                if (!isOperatorSuperAdmin(enterMessage)) {
                    if (user2 != null) {
                        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(getResourceString(R.string.vxy)));
                    }
                    return "";
                }
                if (user2 != null) {
                    return getResourceString(R.string.vxz, UserNameFormatter.format(user2), operatorName);
                }
                return "";
            case 5:
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(" ").append(getResourceString(R.string.vxu)));
            case 6:
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(" ").append(getResourceString(R.string.vxn)));
            case 8:
                if (enterMessage.topUserNo > 0) {
                    // The top-user number is used whether or not the user is set to admin; only
                    // the resource differs.
                    if (enterMessage.setToAdmin) {
                        return getResourceString(R.string.vxm, UserNameFormatter.format(user2), Long.valueOf(enterMessage.topUserNo));
                    }
                    return getResourceString(R.string.vxl, UserNameFormatter.format(user2), Long.valueOf(enterMessage.topUserNo));
                }
                // Non-positive top-user numbers fall out of the switch to the empty result.
                break;
            case 9:
                Object[] objArr = new Object[2];
                // Cases 9 and 10 reuse the super-admin resources of cases 3 and 4 without checking
                // the operator's role, and a missing user or operator is formatted as an empty
                // string.
                objArr[0] = user2 == null ? strFormat : UserNameFormatter.format(user2);
                User user3 = enterMessage.operator;
                if (user3 != null) {
                    strFormat = UserNameFormatter.format(user3);
                }
                objArr[1] = strFormat;
                return getResourceString(R.string.vxx, objArr);
            case 10:
                Object[] objArr2 = new Object[2];
                objArr2[0] = user2 == null ? strFormat : UserNameFormatter.format(user2);
                User user4 = enterMessage.operator;
                if (user4 != null) {
                    strFormat = UserNameFormatter.format(user4);
                }
                objArr2[1] = strFormat;
                return getResourceString(R.string.vxz, objArr2);
            case 11:
                if (!isOperatorSuperAdmin(enterMessage)) {
                    if (user2 != null) {
                        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(getResourceString(R.string.vxq)));
                    }
                    return "";
                }
                if (user2 != null) {
                    return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user2)).append(getResourceString(R.string.vxr)));
                }
                return "";
        }
        return "";
    }

    /**
     * Resolves against the host context; with no arguments it calls the plain getString overload,
     * so no format processing is applied to the text.
     */
    public static String getResourceString(int resourceId, Object... formatArgs) {
        Context hostContext = ResUtils.getHostContext();
        return formatArgs.length > 0 ? hostContext.getResources().getString(resourceId, formatArgs) : hostContext.getResources().getString(resourceId);
    }

    /**
     * Caches the description on the message itself: the first call stores either the resource text
     * (action 1) or an empty string, and later calls return the stored value even if the action
     * changes.
     */
    public static String getActionDescription(MemberMessage memberMessage) {
        if (memberMessage.actionDescription == null) {
            if (memberMessage.action != 1) {
                memberMessage.actionDescription = "";
            } else {
                memberMessage.actionDescription = getResourceString(R.string.vxp);
            }
        }
        return memberMessage.actionDescription;
    }

    public static boolean isOperatorSuperAdmin(MemberMessage memberMessage) {
        // Each link is null-checked, so a missing operator or a missing attribute object gives
        // false.
        return memberMessage.operator != null && memberMessage.operator.getUserAttr() != null && memberMessage.operator.getUserAttr().isSuperAdmin;
    }

    @Override
    public final boolean isDirectionalityNeeded() {
        // Checks run from cheapest to most costly, so the character scan at the end runs only for
        // action-1 content that is non-empty and has no operation info.
        if (!this.messageContext.liveEnabled || isMemberEnterMessage()) {
            return false;
        }
        CharSequence content = getContent();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (getPublicAreaMessage() != null && getPublicAreaMessage().operationInfo != null) {
            return false;
        }
        if (((MemberMessage) this.message).action != 1) {
            return false;
        }
        boolean zHasLiveFlag = this.messageContext.hasLiveFlag();
        // Below the threshold the scan is skipped and the result is just the live flag. Example:
        // with threshold 10, a 12-char text mixing Latin and Arabic letters stores 2 and returns
        // false.
        if (zHasLiveFlag && content.length() >= this.directionalityCountThreshold) {
            if (this.directionalityResult == 0) {
                // 2 when the content mixes left-to-right and right-to-left characters, else 1
                boolean z = false;
                boolean z2 = false;
                for (int i = 0; i < content.length(); i++) {
                    byte directionality = Character.getDirectionality(content.charAt(i));
                    // Directionality codes: 0 is LEFT_TO_RIGHT, 1 and 2 are the right-to-left
                    // classes, 14 and 15 are the LTR embedding and override, and 16 and 17 are the
                    // RTL embedding and override; all other classes are neutral and ignored.
                    if (directionality == 0) {
                        z2 = true;
                    } else if (directionality == 1 || directionality == 2) {
                        z = true;
                    } else if (directionality == 14 || directionality == 15) {
                        z2 = true;
                    } else if (directionality == 16 || directionality == 17) {
                        z = true;
                    }
                    // Stops early once both directions have been seen, because the result cannot
                    // change after that.
                    if (z2 && z) {
                        break;
                    }
                }
                if (!z2 || !z) {
                    this.directionalityResult = 1;
                } else {
                    this.directionalityResult = 2;
                }
            }
            if (this.directionalityResult == 2) {
                return false;
            }
        }
        return zHasLiveFlag;
    }

    @Override
    public final void logAbHit() {
        // Logs only when both the message's hit status is 2 and the A/B info status is 1; a null
        // message or missing A/B info logs nothing.
        if (this.message != null && ((MemberMessage) this.message).hitAbStatus == 2 && this.abTestInfo != null && this.abTestInfo.status == 1) {
            AbLogger.log(this.messageContext.dataChannel, 2);
        }
    }

    @Override
    public final boolean isWaveEnabled() {
        // Without the live flag the wave is always off. With liveEnabled it needs the main page
        // type and an unfolded item; otherwise the liveOnly field decides.
        boolean zHasLiveFlag = this.messageContext.hasLiveFlag();
        boolean z = false;
        if (zHasLiveFlag) {
            MessageContext messageContext = this.messageContext;
            if (messageContext.liveEnabled) {
                if (messageContext.pageType == GiftPageType.Main && !isFolded()) {
                    z = true;
                }
                return z;
            }
            return this.liveOnly;
        }
        return false;
    }

    @Override
    public final boolean isHighlightedJoin() {
        // Example trace: action 1, non-anchor, fold type 0 gives false; action 1, anchor, display
        // style 2 gives false; action 1, anchor, style 1 gives true; a non-anchor with non-zero
        // fold type gives true for any style.
        if (((MemberMessage) this.message).action != 1) {
            return false;
        }
        if (!isAnchor() && this.message.baseMessage.foldType == 0) {
            return false;
        }
        if (((MemberMessage) this.message).displayStyle != 2) {
            return true;
        }
        return !isAnchor();
    }

    @Override
    public final void onPositionChanged(int position) {
        this.position = position;
        // A pending user status is handled only once the item reaches pendingPosition. It is
        // cleared whether or not the user is still in the room, so each status triggers at most
        // one attempt here.
        if (isWaveEnabled() && this.messageContext.liveEnabled && this.pendingUserStatus != null && this.position >= this.pendingPosition) {
            if (this.pendingUserStatus.userInRoom) {
                scheduleWaveShow(true);
            }
            this.pendingUserStatus = null;
        }
    }

    public final boolean hasNearbyTag() {
        // True only when every link in the chain is present, the room's nearby info asks for the
        // tag, and the message has a dynamic display text; getDisplayText relies on that last part
        // before it dereferences it.
        return (this.messageContext == null || this.messageContext.room == null || this.messageContext.room.enterNearbyInfo == null || !this.messageContext.room.enterNearbyInfo.showNearbyMsgTag || getPublicAreaMessage() == null || getPublicAreaMessage().dynamicDisplayText == null) ? false : true;
    }

    @Override
    public CharSequence buildDisplayContent() {
        int action = this.message.action;
        if (action == 1 || action == 46 || action == 47) {
            // For actions 1, 46 and 47, rank entries and top users get a name span built with the
            // enter-source label; other entries use the plain text.
            if (isRankEntry() || ((MemberMessage) this.message).isTopUser) {
                return MessageHelper.buildUserNameSpan(((MemberMessage) this.message).user, getEnterSourceLabel(), getLayoutType(), getNameColor(), this);
            }
            return getPlainText();
        }
        if (action == 8) {
            // Example: top-user number 3 gives the token "Top3". In a right-to-left layout the
            // token becomes "3Top" and the message text is reversed before it is split, so the
            // split works on the reversed string.
            String resourceString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Top").append(((MemberMessage) this.message).topUserNo));
            String messageText = buildMessageText((MemberMessage) this.message);
            if (ResUtils.isRtl()) {
                resourceString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(((MemberMessage) this.message).topUserNo).append("Top"));
                StringBuffer stringBuffer = new StringBuffer(messageText);
                stringBuffer.reverse();
                messageText = stringBuffer.toString();
            }
            String[] strArrSplit = messageText.split(resourceString);
            // If the first piece is as long as the whole text, the token was not found, and an
            // empty constant is returned instead of partial spans.
            if (strArrSplit[0].length() == messageText.length()) {
                return TextConstants.EMPTY;
            }
            SpannableString spannableString = new SpannableString(messageText);
            // The config is fetched but its result is not used; the colour comes from a fixed
            // resource.
            ServiceLocator.getService(IPublicScreenService.class).getPublicScreenConfig();
            int color = MessageHelper.resolveColor(R.color.a8b);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(color);
            int length = strArrSplit[0].length();
            // span failures are ignored
            try {
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The three colour spans cover the
                // text before the token, the token itself and the text after it, all in the same
                // colour.
                spannableString.setSpan(foregroundColorSpan2, 0, length, 18);
            } catch (Throwable th) {
            }
            try {
                spannableString.setSpan(foregroundColorSpan, strArrSplit[0].length(), strArrSplit[0].length() + resourceString.length(), 18);
            } catch (Throwable th2) {
            }
            try {
                spannableString.setSpan(foregroundColorSpan3, strArrSplit[0].length() + resourceString.length(), messageText.length(), 18);
            } catch (Throwable th3) {
            }
            // The comment span covers the whole text and carries the user, so the whole line maps
            // to that user.
            CommentSpan commentSpan = new CommentSpan(getUser(), color, null, null, false);
            int length2 = spannableString.length();
            try {
                spannableString.setSpan(commentSpan, 0, length2, 18);
            } catch (Throwable th4) {
            }
            return spannableString;
        }
        // These admin-style actions get one name span over the whole built text, with no separate
        // parts.
        if (action == 3 || action == 4 || action == 5 || action == 6 || action == 9 || action == 10 || action == 11) {
            User user = getUser();
            String messageText2 = buildMessageText((MemberMessage) this.message);
            ServiceLocator.getService(IPublicScreenService.class).getPublicScreenConfig();
            SpannableString spannableString2 = new SpannableString(messageText2);
            CommentSpan commentSpanCreateNameSpan = createNameSpan(MessageHelper.resolveColor(R.color.a8b), user);
            int length3 = spannableString2.length();
            try {
                spannableString2.setSpan(commentSpanCreateNameSpan, 0, length3, 18);
            } catch (Throwable th5) {
            }
            return spannableString2;
        }
        // Any other action becomes the user's name span and the built message text, joined by two
        // spaces.
        return MessageHelper.buildSpanText(((MemberMessage) this.message).user, "  ", buildMessageText((MemberMessage) this.message), getLayoutType(), getNameColor(), this);
    }

    @Override
    public final Text getDisplayText() {
        // Priority: the nearby dynamic text first, then the anchor-only text when the viewer is
        // the anchor, then the superclass text.
        if (hasNearbyTag()) {
            return getPublicAreaMessage().dynamicDisplayText;
        }
        if (isAnchor() && ((MemberMessage) this.message).anchorDisplayText != null) {
            return ((MemberMessage) this.message).anchorDisplayText;
        }
        return super.getDisplayText();
    }

    @Override
    public final MessageAvatar getAvatarView() {
        return null;
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    public final boolean isHourlyRank() {
        // Hourly needs the anchor and action 1, plus either the cover source with reason "hour" or
        // the hourly-rank detail source.
        return isAnchor() && ((MemberMessage) this.message).action == 1 && ((TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "live_merge-live_cover") && TextUtils.equals(((MemberMessage) this.message).clientLiveReason, "hour")) || TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "live_detail-hourly_rank"));
    }

    public final boolean isRankEntry() {
        // All three checks require the anchor, so this is false for every other viewer.
        return isWeeklyRank() || isHourlyRank() || isNonDefaultRank();
    }

    public final boolean isNonDefaultRank() {
        if (((MemberMessage) this.message).clientEnterSource == null) {
            return false;
        }
        String str = ((MemberMessage) this.message).clientEnterSource;
        String strReplace = str.replace("live_detail", "");
        if (strReplace.length() < 2) {
            return false;
        }
        RankTypeV2 rankType = RankTypeV2.Companion;
        RankTypeV2 rankTypeParseRankType = RankTypeMapper.parseRankType(strReplace.substring(1));
        // A parsed type of NONE does not count, and neither does a non-anchor viewer.
        return rankTypeParseRankType != RankTypeV2.NONE && isAnchor();
    }

    public final boolean isWeeklyRank() {
        // The action is not checked here, unlike the hourly check. Example: source
        // "homepage_hot-live_cell" with reason "week" matches, but the same source with reason
        // "hour" does not.
        return isAnchor() && (TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "live_merge-live_cover") && TextUtils.equals(((MemberMessage) this.message).clientLiveReason, "week") || TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "live_detail-weekly_rank") || TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "live_detail-weekly_rank_notice") || (TextUtils.equals(((MemberMessage) this.message).clientEnterSource, "homepage_hot-live_cell") && TextUtils.equals(((MemberMessage) this.message).clientLiveReason, "week")));
    }

    @Override
    public final PublicAreaMessageCommon getPublicAreaMessage() {
        return ((MemberMessage) this.message).publicAreaMessageCommon;
    }

    @Override
    public final boolean isEnterType() {
        // Only actions 1 and 46 count as enter types; action 47 does not, although it shares the
        // icon and the display path with them.
        return ((MemberMessage) this.message).action == 1 || ((MemberMessage) this.message).action == 46;
    }

    @Override
    public final void onBindOperation(MessageContext context) {
        super.onBindOperation(context);
        // Writes two mutually exclusive flags onto the message after the superclass binding, so
        // any code that reads them sees the result of the rank check.
        if (isRankEntry()) {
            ((MemberMessage) this.message).showRankEntry = true;
            ((MemberMessage) this.message).showNormalEntry = false;
        } else {
            ((MemberMessage) this.message).showRankEntry = false;
            ((MemberMessage) this.message).showNormalEntry = true;
        }
    }

    @Override
    public final void applyBadge(BadgeStruct badgeStruct) {
        // The two badge checks are independent, so one badge can both log the system-message event
        // and trigger the comment-badge handler.
        if (BadgeChecker.hasSystemBadge(badgeStruct)) {
            BadgeChecker.logBadge(getUserId(), "comment_area_system_message", isAnchor());
        }
        if (BadgeChecker.hasCommentBadge(badgeStruct) && badgeStruct != null) {
            BadgeClickHandler.handleClick(badgeStruct, getUserId(), getAnchorId());
        }
    }

    @Override
    public final void onWaveUpdate(int position) {
        this.position = position;
        // showWave -1 and 1 only load the algorithm data and the follow flag; 1 also marks the
        // wave as started. Other values either show the wave at once when a sample index is set,
        // or post the greeting runnable after the configured delay, with a negative delay clamped
        // to zero.
        if (isWaveEnabled() && this.messageContext.liveEnabled) {
            if (((MemberMessage) this.message).showWave == -1) {
                WaveState waveInfo = getWaveInfo();
                if (waveInfo != null) {
                    waveInfo.isPlaying = false;
                    waveInfo.waveData = ((MemberMessage) this.message).waveAlgorithmData;
                    if (waveInfo.waveData != null) {
                        waveInfo.follow = waveInfo.waveData.isFollow;
                        return;
                    }
                    return;
                }
                return;
            }
            if (((MemberMessage) this.message).showWave == 1) {
                WaveState waveInfo2 = getWaveInfo();
                if (waveInfo2 != null) {
                    waveInfo2.isPlaying = false;
                    waveInfo2.hasStarted = true;
                    waveInfo2.waveData = ((MemberMessage) this.message).waveAlgorithmData;
                    if (waveInfo2.waveData != null) {
                        waveInfo2.follow = waveInfo2.waveData.isFollow;
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only after getWaveInfo has run, so action 46 always takes this immediate
            // path.
            if (getWaveInfo().sampleIndex != 0) {
                scheduleWaveShow(true);
                return;
            }
            this.pendingPosition = position + 1;
            HandlerPoster.postDelayed(Math.max(LivePublicScreenGreetingDelaySetting.INSTANCE.getValue(), 0L), this.bpeaHandler, new GreetingRunnable(this, 83));
        }
    }

    @Override
    public final boolean isInLiveRoom() {
        return this.messageContext.isInLiveRoom();
    }

    @Override
    public final void sortBadges(int badgeSceneType, User user) {
        BadgeReplaceUtil.sortBadgesByScene(badgeSceneType, user);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Disposes the held subscription only when one exists and is still live; calling this
        // twice is harmless.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public final void onBadgeUpdated(BadgeStruct badgeStruct) {
    }

    /**
     * With true, the state is marked started, the dispatcher refreshes this item, and a show
     * runnable is posted after 500; with false, the show log is sent at once if greeting is
     * enabled.
     */
    public final void scheduleWaveShow(boolean z) {
        WaveState waveInfo = getWaveInfo();
        if (waveInfo != null) {
            waveInfo.hasStarted = true;
            this.messageContext.dispatcher.refresh(this);
            if (z) {
                HandlerPoster.postDelayed(500L, this.bpeaHandler, new WaveShowRunnable(this, 298));
            } else {
                if (this.greetingState.enabled) {
                    sendWaveShowLog();
                    return;
                }
            }
        }
    }

    public final void sendWaveShowLog() {
        if (isWaveEnabled() && this.messageContext.liveEnabled) {
            WaveState waveInfo = getWaveInfo();
            // Logs only a wave that has started and has not finished, then sets finished, so
            // further calls to this method for the same state log nothing.
            if (waveInfo != null && waveInfo.hasStarted && !waveInfo.finished) {
                WaveAlgorithmData waveAlgorithmData = waveInfo.waveData;
                EventLogBuilder eventLogBuilderPutValue = EventFactory.createEvent("livesdk_anchor_wave_show");
                eventLogBuilderPutValue.setDataChannelLogs(this.messageContext.dataChannel);
                eventLogBuilderPutValue.putValue(getUserId(), "to_user_id");
                eventLogBuilderPutValue.putValue(getMessageId(), "msg_id");
                eventLogBuilderPutValue.putValue(waveInfo.follow ? "1" : "0", "is_follow");
                eventLogBuilderPutValue.putValue("wave", "scene");
                eventLogBuilderPutValue.putValue(getUserRole(), "admin_type");
                if (getUser() != null) {
                    // The mark flag is added only when a user is present, and is logged as 1 or 0.
                    eventLogBuilderPutValue.putValue(isAnchorMarked() ? 1 : 0, "is_mark");
                }
                DataChannel dataChannel = this.messageContext.dataChannel;
                if (dataChannel != null) {
                    LiveMode liveMode = (LiveMode) dataChannel.cd0(LiveModeChannel.class);
                    if (liveMode != null) {
                        eventLogBuilderPutValue.setLiveType(liveMode.logStreamingType);
                    }
                }
                // The algorithm fields are optional; without wave data the event still goes out
                // with the base fields.
                if (waveAlgorithmData != null) {
                    eventLogBuilderPutValue.putValue(waveAlgorithmData.algorithmVersion, "algorithm_version");
                    eventLogBuilderPutValue.putValue(waveAlgorithmData.isAlgHit ? 1 : 0, "is_alg_hit");
                    eventLogBuilderPutValue.putValue(waveAlgorithmData.predictScore, "predict_score");
                    eventLogBuilderPutValue.putValue(waveAlgorithmData.isRewatch ? 1 : 0, "is_rewatch");
                }
                eventLogBuilderPutValue.eventLogger();
                waveInfo.finished = true;
            }
        }
    }
}
