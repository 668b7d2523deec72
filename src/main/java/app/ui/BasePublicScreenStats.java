/*
 * Tallies public-screen chat activity for a live room and reports the tallies in batches. Incoming
 * messages are counted by type in countMessage and onUserAction, while item callbacks
 * (onMessageRemoved, onMessageClicked, onMessageStateChanged, onMessageIndexed) count list cells
 * by cell class, badge state and highlight flag into the int fields and the two counter holders.
 * Time on screen builds up in accumulatedFrameMillis from an open interval that starts at
 * lastFrameTimeMillis. flushStats hands every tally to the subclass through onStatsReset, adds the
 * time to a per-room total in the service, then zeroes the counters. onResume schedules a delayed
 * message on tickHandler, and onPause and onUnload flush and cancel it.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.live.publicscreen.impl.PublicScreenService;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenLogIntervalSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMessageSeiAlignOptSetting;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.android.livesdk.model.message.EmoteChatMessage;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.model.message.LiveIntroMessage;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public abstract class BasePublicScreenStats extends PublicScreenPresenterBase {

    public int totalChatCount;
    public int emoteCount;
    public int chatFlaggedCount;
    public int likeCount;
    public int giftCount;
    public int followSocialCount;
    public int shareSocialCount;
    public int memberJoinCount;
    public int commentReplyCount;
    public int shareLinkMemberCount;
    public int plainMemberCount;
    public int chatInsertCount;
    public int emoteInsertCount;
    public int flaggedInsertCount;
    public int viewCountA;
    public int viewCountB;
    public int viewCountC;
    public int viewCountD;
    public int visibleFrameCount;
    public int likeFrameCount;
    public int giftFrameCount;
    public int socialFrameCount;
    public int followFrameCount;
    public int commentFrameCount;
    public int chatFrameCount;
    public int emoteFrameCount;
    public int flaggedFrameCount;
    public int pendingDisplayCount;
    public int renderedCount;
    public int visibleEventCount;
    public int hiddenEventCount;
    public int memberViewCount;
    public int memberFrameCount;
    public int cardViewCount;
    public int shareFrameCount;
    public int socialFrameCountA;
    public int socialFrameCountB;
    public int socialFrameCountC;
    public int socialFrameCountD;
    public int socialFrameCountE;
    public int chatVisibleCount;
    public int chatInsertVisibleCount;
    public int flaggedVisibleCount;
    public int visibleFrameCountB;
    public int visibleFrameCountC;
    public int visibleLikeCount;
    public int visibleGiftCount;
    public int visibleHitCount;
    public int hiddenHitCount;
    public int hiddenFrameCount;
    public int aiSummaryCount;
    public int frameEventCount;
    public int seiDelayTotal;
    public int seiAlignEventCount;
    public int auxCount;
    public int memberVisibleCount;
    public int socialVisibleCountA;
    public int socialVisibleCountB;
    public int socialVisibleCountC;
    public int socialVisibleCountD;
    public int socialVisibleCountE;
    public int socialVisibleCountF;
    public long frameTicks;
    public long lastFrameTimeMillis;
    public long accumulatedFrameMillis;
    /**
     * Each delayed message sent through this handler uses what code 1; the lifecycle methods
     * cancel all of its pending messages by passing null to removeCallbacksAndMessages.
     */
    public final BPEAHandler tickHandler = new BPEAHandler(new StatsHandlerCallback(this, 1));
    /**
     * Highlighted and plain click counts per cell kind, split by sourceFlag in onMessageClicked
     * and zeroed in flushStats.
     */
    public final MessageCounters messageCounters = new MessageCounters();
    /**
     * Badge-shown counts per cell kind, raised in onMessageRemoved only when isBadgeShown is true.
     */
    public final ExposureCounters exposureCounters = new ExposureCounters();
    /**
     * Scales the setting value by 1000, so a setting of 30 gives a 30000 ms delay for the tick
     * message.
     */
    public final long logIntervalMillis = LivePublicScreenLogIntervalSetting.INSTANCE.getValue() * 1000L;
    public final PublicScreenService publicScreenService;

    public BasePublicScreenStats() {
        // Keeps the service only when it is the concrete PublicScreenService, because flushStats
        // writes straight into its roomScreenDurations map; any other implementation leaves this
        // null and the per-room duration is skipped.
        IService service = ServiceManager.getService(IPublicScreenService.class);
        this.publicScreenService = service instanceof PublicScreenService ? (PublicScreenService) service : null;
    }

    @Override
    public void countMessage(BaseMessage message) {
        if (message instanceof ChatMessage) {
            this.totalChatCount++;
            if (((ChatMessage) message).isFlagged()) {
                this.chatFlaggedCount++;
            }
        } else if (message instanceof EmoteChatMessage) {
            this.emoteCount++;
        } else if (message instanceof LikeMessage) {
            this.likeCount++;
        } else if (message instanceof GiftMessage) {
            this.giftCount++;
        } else if (message instanceof SocialMessage) {
            // Only social actions 3 and 1 are counted here, into the follow and share buckets; any
            // other action value adds nothing.
            if ((int) ((SocialMessage) message).action == 3) {
                this.followSocialCount++;
            } else if ((int) ((SocialMessage) message).action == 1) {
                this.shareSocialCount++;
            }
        } else if (message instanceof MemberMessage) {
            // Member messages count only when action is 1; other member actions fall through with
            // no change.
            if (((MemberMessage) message).action == 1) {
                this.memberJoinCount++;
            }
        } else if (message instanceof CommentReplyMessage) {
            this.commentReplyCount++;
        }
    }

    @Override
    public void onMessageRemoved(PublicScreenItem item) {
        // The first matching cell class wins, so a SocialMessageItem that is primary or secondary
        // never reaches the action switch further down.
        if (item instanceof LikeMessageCell) {
            this.viewCountA++;
            if (((BaseMessageCell) item).isBadgeShown()) {
                exposureCounters.chatExposed++;
            }
        } else if ((item instanceof GiftMessagePresenter) || (item instanceof GiftGalleryCell)) {
            this.viewCountB++;
            if (((BaseMessageCell) item).isBadgeShown()) {
                exposureCounters.giftExposed++;
            }
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isPrimaryType()) {
            this.viewCountC++;
            if (((SocialMessageItem) item).isBadgeShown()) {
                exposureCounters.commentExposedA++;
            }
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isSecondaryType()) {
            this.viewCountD++;
            if (((SocialMessageItem) item).isBadgeShown()) {
                exposureCounters.commentExposedB++;
            }
        } else if (item instanceof CommentReplyItem) {
            this.frameEventCount++;
        } else if ((item instanceof MemberMessagePresenter) && ((MemberMessage) ((MessageItem) item).message).action == 1) {
            MessageItem memberItem = (MessageItem) item;
            this.memberViewCount++;
            if (memberItem.isBadgeShown()) {
                exposureCounters.memberExposed++;
            }
            MemberMessage memberMessage = (MemberMessage) memberItem.message;
            // Only when hitAbStatus is 1 is the member split by share-link receipt; a null user is
            // counted as plain rather than skipped.
            if (memberMessage.hitAbStatus == 1) {
                User user = memberMessage.user;
                if (user != null && user.getShareLinkReceiver()) {
                    this.shareLinkMemberCount++;
                } else {
                    this.plainMemberCount++;
                }
            }
        } else if (item instanceof CardMessageItem) {
            this.cardViewCount++;
            if (((BaseMessageCell) item).isBadgeShown()) {
                exposureCounters.cardExposed++;
            }
        } else if (item instanceof AiSummaryMessage) {
            this.aiSummaryCount++;
        } else if (!(item instanceof WhisperMessageItem) && (item instanceof SocialMessageItem)) {
            switch ((int) ((SocialMessage) ((MessageItem) item).message).action) {
                case 5:
                    this.shareFrameCount++;
                    break;
                case 6:
                    this.socialFrameCountA++;
                    break;
                case 7:
                    this.socialFrameCountB++;
                    break;
                case 8:
                    this.socialFrameCountC++;
                    break;
                case 9:
                    this.socialFrameCountD++;
                    break;
                case 10:
                    this.socialFrameCountE++;
                    break;
                default:
                    break;
            }
        }
        // This check stands apart from the chain above, so a comment widget can add to a type
        // bucket and to these insert counters in the same call.
        if (item instanceof BaseCommentMessageWidget) {
            MessageItem messageItem = (MessageItem) item;
            BaseMessage message = messageItem.message;
            // Chat and emote messages both count as inserts; emoteInsertCount then picks out the
            // emote view holder among them.
            if ((message instanceof ChatMessage) || (message instanceof EmoteChatMessage)) {
                this.chatInsertCount++;
                if ((item instanceof CommentMessageItem) && ((ChatMessage) ((MessageItem) item).message).isFlagged()) {
                    this.flaggedInsertCount++;
                }
                if (item instanceof EmoteMessageViewHolder) {
                    this.emoteInsertCount++;
                }
                if (messageItem.isBadgeShown()) {
                    exposureCounters.chatInsertExposed++;
                }
            }
        }
        // Every item adds to exactly one of visibleEventCount or hiddenEventCount, so the two sum
        // to the number of calls since the last flush.
        if (item.getStateInfo().enabled) {
            this.visibleEventCount++;
        } else {
            this.hiddenEventCount++;
        }
        if (item.isSelected()) {
            this.visibleFrameCount++;
        }
    }

    @Override
    public final void onScrollTo(int i) {
        if (LivePublicScreenMessageSeiAlignOptSetting.enable()) {
            // The argument is summed, not counted; scrolls of 120 and 80 give seiDelayTotal 200
            // while the setting is on, and nothing is added while it is off.
            this.seiDelayTotal += i;
        }
    }

    @Override
    public final void onLoadMore() {
        if (LivePublicScreenMessageSeiAlignOptSetting.enable()) {
            this.seiAlignEventCount++;
        }
    }

    @Override
    public void onViewVisibilityChanged(View view, boolean visible) {
        // Only a change to visible schedules a tick message; becoming hidden does not cancel one
        // already queued.
        if (visible) {
            BPEAHandler handler = this.tickHandler;
            HandlerUtils.sendDelayedMessage(1, this.logIntervalMillis, handler);
        }
    }

    @Override
    public void onMessageClicked(PublicScreenItem item) {
        if (item instanceof LikeMessageCell) {
            this.visibleFrameCountB++;
            if (((BaseMessageCell) item).sourceFlag.enabled) {
                messageCounters.chatHighlighted++;
            } else {
                messageCounters.chatPlain++;
            }
        } else if ((item instanceof GiftMessagePresenter) || (item instanceof GiftGalleryCell)) {
            this.visibleFrameCountC++;
            if (((BaseMessageCell) item).sourceFlag.enabled) {
                messageCounters.giftHighlighted++;
            } else {
                messageCounters.giftPlain++;
            }
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isPrimaryType()) {
            this.visibleLikeCount++;
            if (((SocialMessageItem) item).sourceFlag.enabled) {
                messageCounters.commentHighlighted++;
            } else {
                messageCounters.commentPlain++;
            }
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isSecondaryType()) {
            this.visibleGiftCount++;
            if (((SocialMessageItem) item).sourceFlag.enabled) {
                messageCounters.replyHighlighted++;
            } else {
                messageCounters.replyPlain++;
            }
        } else if (!(item instanceof MemberMessagePresenter) || ((MemberMessage) ((MessageItem) item).message).action != 1) {
            // Card clicks only touch messageCounters; no per-view int field is raised for them
            // here.
            if (item instanceof CardMessageItem) {
                if (((BaseMessageCell) item).sourceFlag.enabled) {
                    messageCounters.cardHighlighted++;
                } else {
                    messageCounters.cardPlain++;
                }
            } else if (item instanceof SocialMessageItem) {
                switch ((int) ((SocialMessage) ((MessageItem) item).message).action) {
                    case 5:
                        this.socialVisibleCountA++;
                        break;
                    case 6:
                        this.socialVisibleCountB++;
                        break;
                    case 7:
                        this.socialVisibleCountC++;
                        break;
                    case 8:
                        this.socialVisibleCountD++;
                        break;
                    case 9:
                        this.socialVisibleCountE++;
                        break;
                    case 10:
                        this.socialVisibleCountF++;
                        break;
                    default:
                        break;
                }
            }
        } else {
            this.memberVisibleCount++;
            if (((MessageItem) item).sourceFlag.enabled) {
                messageCounters.memberHighlighted++;
            } else {
                messageCounters.memberPlain++;
            }
        }
        // As in onMessageRemoved, this runs for every item after the chain, so a chat cell is
        // counted both by type above and here.
        if (item instanceof BaseCommentMessageWidget) {
            BaseMessage message = ((MessageItem) item).message;
            if ((message instanceof ChatMessage) || (message instanceof EmoteChatMessage)) {
                this.chatVisibleCount++;
                if ((item instanceof CommentMessageItem) && ((ChatMessage) ((MessageItem) item).message).isFlagged()) {
                    this.flaggedVisibleCount++;
                }
                if (item instanceof EmoteMessageViewHolder) {
                    this.chatInsertVisibleCount++;
                }
            }
        }
        // Each click adds to exactly one of visibleHitCount or hiddenHitCount, depending on the
        // item state flag.
        if (item.getStateInfo().enabled) {
            this.visibleHitCount++;
        } else {
            this.hiddenHitCount++;
        }
        if (item.isSelected()) {
            this.hiddenFrameCount++;
        }
    }

    @Override
    public void onMessageStateChanged(PublicScreenItem item, boolean z) {
        if (item instanceof LikeMessageCell) {
            this.likeFrameCount++;
        } else if (item instanceof GiftMessagePresenter) {
            this.giftFrameCount++;
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isPrimaryType()) {
            this.socialFrameCount++;
        } else if ((item instanceof SocialMessageItem) && ((SocialMessageItem) item).isSecondaryType()) {
            this.followFrameCount++;
        } else if (item instanceof BaseCommentMessageWidget) {
            BaseMessage message = ((MessageItem) item).message;
            if ((message instanceof ChatMessage) || (message instanceof EmoteChatMessage)) {
                this.chatFrameCount++;
            }
            if ((item instanceof CommentMessageItem) && ((ChatMessage) ((MessageItem) item).message).isFlagged()) {
                this.flaggedFrameCount++;
            }
            if (item instanceof EmoteMessageViewHolder) {
                this.emoteFrameCount++;
            }
        } else if ((item instanceof MemberMessagePresenter) && ((MemberMessage) ((MessageItem) item).message).action == 1) {
            this.memberFrameCount++;
        } else if (item instanceof CommentReplyItem) {
            this.commentFrameCount++;
        }
    }

    @Override
    public void onReset() {
        // frameTicks is a plain call counter; it holds the number of resets since the last flush.
        this.frameTicks++;
    }

    @Override
    public void onMessageIndexed(long j, PublicScreenItem item) {
        // Only comment widgets whose type kind is 1 are checked; BadgeFlag picks between the
        // lazily computed badge value and a direct badge-request check.
        if (item.getTypeInfo().kind == 1 && (item instanceof BaseCommentMessageWidget)) {
            BaseCommentMessageWidget widget = (BaseCommentMessageWidget) item;
            if (BadgeFlag.isEnabled() ? ((Boolean) widget.lazyBadgeSource.getValue()).booleanValue() : widget.checkBadgeRequested()) {
                this.pendingDisplayCount++;
            }
        }
    }

    @Override
    public void onUserAction(BaseMessage message, PublicScreenMessageFilter filter, boolean z, User user) {
        if (message instanceof LikeMessage) {
            this.likeFrameCount++;
        } else if (message instanceof GiftMessage) {
            this.giftFrameCount++;
        } else if ((message instanceof SocialMessage) && ((SocialMessage) message).action == 3L) {
            this.socialFrameCount++;
        } else if ((message instanceof SocialMessage) && ((SocialMessage) message).action == 1L) {
            this.followFrameCount++;
        } else if ((message instanceof ChatMessage) || (message instanceof EmoteChatMessage)) {
            // A flagged ChatMessage raises chatFrameCount and flaggedFrameCount, and an
            // EmoteChatMessage raises chatFrameCount and emoteFrameCount.
            this.chatFrameCount++;
            if ((message instanceof ChatMessage) && ((ChatMessage) message).isFlagged()) {
                this.flaggedFrameCount++;
            }
            if (message instanceof EmoteChatMessage) {
                this.emoteFrameCount++;
            }
        } else if (!(message instanceof LiveIntroMessage)) {
            // Intro messages are not counted.
            if ((message instanceof MemberMessage) && ((MemberMessage) message).action == 1) {
                this.memberFrameCount++;
            } else if (message instanceof CommentReplyMessage) {
                this.commentFrameCount++;
            }
        }
    }

    @Override
    public final void onUpdate() {
        this.renderedCount++;
    }

    public final String getViewerRole() {
        // The anchor check comes first, so an anchor is reported as anchor even if the user
        // attributes mark an admin; a null user or null attributes give viewer.
        if (!getPresenter().isAnchor) {
            User user = getPresenter().getUser();
            if (user != null) {
                UserAttr userAttr = user.getUserAttr();
                if (userAttr != null && userAttr.isAdmin) {
                    return "admin";
                }
            }
            return "viewer";
        }
        return "anchor";
    }

    /**
     * Order matters here: the open interval is folded in first, the subclass reads the counters in
     * onStatsReset while they still hold values, the time goes to the per-room total, and only
     * then is everything zeroed and onStatsFlushed called.
     */
    public final void flushStats(boolean reset) {
        // Unlike onTick, this keeps the interval open by moving its start to now; with a start of
        // 10000 and now 12500, 2500 ms is added and the next interval runs from 12500.
        if (this.lastFrameTimeMillis > 0L) {
            long now = SystemClock.uptimeMillis();
            this.accumulatedFrameMillis += now - this.lastFrameTimeMillis;
            this.lastFrameTimeMillis = now;
        }
        onStatsReset(reset);
        PublicScreenService service = this.publicScreenService;
        if (service != null) {
            // Adds the on-screen time to the total kept per room.
            long roomId = getPresenter().roomId;
            long duration = this.accumulatedFrameMillis;
            // A missing room entry counts as 0, so a previous 4000 ms plus 1500 ms accumulated
            // stores 5500 for that room.
            Long previous = service.roomScreenDurations.get(roomId);
            long previousDuration = previous != null ? previous.longValue() : 0L;
            service.roomScreenDurations.put(roomId, previousDuration + duration);
        }
        // Cleared after being added to the room total, so the same time is never added twice.
        this.accumulatedFrameMillis = 0L;
        this.chatInsertCount = 0;
        this.emoteInsertCount = 0;
        this.flaggedInsertCount = 0;
        this.pendingDisplayCount = 0;
        this.visibleEventCount = 0;
        this.hiddenEventCount = 0;
        this.aiSummaryCount = 0;
        this.seiDelayTotal = 0;
        this.seiAlignEventCount = 0;
        this.auxCount = 0;
        this.viewCountA = 0;
        this.viewCountB = 0;
        this.viewCountC = 0;
        this.viewCountD = 0;
        this.visibleFrameCount = 0;
        this.likeFrameCount = 0;
        this.giftFrameCount = 0;
        this.socialFrameCount = 0;
        this.followFrameCount = 0;
        this.chatFrameCount = 0;
        this.emoteFrameCount = 0;
        this.flaggedFrameCount = 0;
        this.memberViewCount = 0;
        this.cardViewCount = 0;
        this.memberFrameCount = 0;
        this.shareFrameCount = 0;
        this.socialFrameCountA = 0;
        this.socialFrameCountB = 0;
        this.socialFrameCountC = 0;
        this.socialFrameCountD = 0;
        this.socialFrameCountE = 0;
        this.socialVisibleCountA = 0;
        this.socialVisibleCountB = 0;
        this.socialVisibleCountC = 0;
        this.socialVisibleCountD = 0;
        this.socialVisibleCountE = 0;
        this.socialVisibleCountF = 0;
        this.chatVisibleCount = 0;
        this.chatInsertVisibleCount = 0;
        this.flaggedVisibleCount = 0;
        this.visibleHitCount = 0;
        this.hiddenHitCount = 0;
        this.visibleFrameCountB = 0;
        this.visibleFrameCountC = 0;
        this.visibleLikeCount = 0;
        this.visibleGiftCount = 0;
        this.memberVisibleCount = 0;
        this.hiddenFrameCount = 0;
        // frameTicks and renderedCount restart from zero here, so each batch reports only the
        // resets and updates since the previous flush.
        this.frameTicks = 0L;
        this.renderedCount = 0;
        MessageCounters counters = this.messageCounters;
        counters.memberHighlighted = 0;
        counters.replyHighlighted = 0;
        counters.commentHighlighted = 0;
        counters.chatHighlighted = 0;
        counters.cardHighlighted = 0;
        counters.giftHighlighted = 0;
        counters.memberPlain = 0;
        counters.replyPlain = 0;
        counters.commentPlain = 0;
        counters.chatPlain = 0;
        counters.cardPlain = 0;
        counters.giftPlain = 0;
        ExposureCounters exposures = this.exposureCounters;
        exposures.memberExposed = 0;
        exposures.commentExposedB = 0;
        exposures.commentExposedA = 0;
        exposures.chatExposed = 0;
        exposures.cardExposed = 0;
        exposures.giftExposed = 0;
        exposures.chatInsertExposed = 0;
        this.totalChatCount = 0;
        this.emoteCount = 0;
        this.chatFlaggedCount = 0;
        this.likeCount = 0;
        this.giftCount = 0;
        this.followSocialCount = 0;
        this.shareSocialCount = 0;
        this.memberJoinCount = 0;
        this.commentReplyCount = 0;
        this.frameEventCount = 0;
        this.commentFrameCount = 0;
        onStatsFlushed();
    }

    /**
     * Hook run after all counters are zeroed; the default does nothing.
     */
    public void onStatsFlushed() {
    }

    /**
     * Called by flushStats before any counter is cleared, so implementations must read or send the
     * tallies inside this call.
     */
    public abstract void onStatsReset(boolean flush);

    @Override
    public void onTick() {
        // Closes the open interval: the elapsed uptime is added and the start is set to 0, so a
        // later flush will not add the same span again.
        if (this.lastFrameTimeMillis > 0L) {
            this.accumulatedFrameMillis += SystemClock.uptimeMillis() - this.lastFrameTimeMillis;
            this.lastFrameTimeMillis = 0L;
        }
    }

    @Override
    public final void onPause() {
        // Flushes before cancelling, so the tallies gathered up to the pause are reported even
        // though the pending tick message is dropped.
        flushStats(false);
        this.tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // The record check is taken before the handler work and the flush happens after it.
        boolean shouldFlush = MethodIDManager.shouldRecord(202134);
        // Removing pending messages first leaves exactly one tick message queued from this call,
        // even after repeated resumes.
        this.tickHandler.removeCallbacksAndMessages(null);
        BPEAHandler handler = this.tickHandler;
        HandlerUtils.sendDelayedMessage(1, this.logIntervalMillis, handler);
        if (shouldFlush) {
            MethodIDManager.flush();
        }
    }

    @Override
    public void onUnload() {
        // After the flush, zeroing lastFrameTimeMillis leaves no open interval, so later calls to
        // onTick or flushStats add no time.
        flushStats(false);
        this.lastFrameTimeMillis = 0L;
        this.tickHandler.removeCallbacksAndMessages(null);
    }
}
