/*
 * Adapts one OnMessageListener to four live-room message handlers, chosen by kind, and each
 * handler casts target to a different type. Noticeboard messages of type 3 push new content, the
 * stream id, the noticeboard id and the status into a guest controller. Red envelope messages with
 * display 2 mark a treasure box condition finished and report true to its callback. Noticeboard
 * review messages update the draft cache, resolve callbacks waiting on a media node, or resolve
 * listeners waiting on an official template. Gift messages for the current room add their combo
 * count to a small or large total, and then both totals are reported. The first three handlers
 * ignore messages of any other class.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController;
import com.bytedance.android.livesdk.impl.revenue.playcondition.TreasureBoxFinishedOneCondition;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.redenvelope.RedEnvelopMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

import webcast.data.multi_guest_play.NoticeboardContent;
import webcast.im.NoticeboardMessage;
import webcast.im.NoticeboardReviewMessage;

public class MessageListenerDispatcher2 implements OnMessageListener {
    public final int kind;
    public Object target;

    public MessageListenerDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMessage(IMessage message) {
        // kind selects which handler this instance runs
        switch (kind) {
            case 0:
                handleNoticeboardMessage(this, message);
                return;
            case 1:
                handleRedEnvelopMessage(this, message);
                return;
            case 2:
                handleNoticeboardReviewMessage(this, message);
                return;
            // Kinds outside 0 to 3 match no case and the message is ignored.
            case 3:
                handleGiftMessage(this, message);
        }
    }

    public static final void handleNoticeboardMessage(MessageListenerDispatcher2 dispatcher, IMessage message) {
        Long noticeboardId;
        Integer status;
        if (message instanceof NoticeboardMessage) {
            NoticeboardMessage noticeboardMessage = (NoticeboardMessage)message;
            if (noticeboardMessage != null) {
                NoticeboardGuestController controller = (NoticeboardGuestController)dispatcher.target;
                Logger20.info(
                        "NoticeboardGuestController", StringBuilderUtils.build(
                                StringBuilderUtils.newStringBuilder().append("NoticeboardMessage received messageId=").append(noticeboardMessage.getMessageId())));
                // Only messageType 3 is acted on; messages of other types are logged above and
                // then dropped.
                if (noticeboardMessage.messageType == 3) {
                    NoticeboardContent content = noticeboardMessage.noticeboardContent;
                    if (content != null) {
                        // The content is applied before the shared fields below are updated; it is
                        // tagged with the source label "IM_review".
                        controller.applyNoticeboardContent(content, "IM_review");
                    }

                    String previousStreamId = NoticeboardGuestController.currentStreamId;
                    content = noticeboardMessage.noticeboardContent;
                    // currentStreamId is a static field, so it is shared by every controller, and
                    // a message without content sets it to null.
                    NoticeboardGuestController.currentStreamId = content != null ? content.streamId : null;
                    content = noticeboardMessage.noticeboardContent;
                    // Publishes the noticeboard id, or null when the message has no content.
                    NoticeboardGuestIdUpdater.publishGuestId(content != null ? content.noticeboardId : null);
                    controller.refreshNoticeboard();
                    content = noticeboardMessage.noticeboardContent;
                    // The media node id is taken from the passed node id on the content, and any
                    // pending action is dropped right after.
                    controller.mediaNodeId = content != null ? content.passedMediaNodeId : null;
                    controller.pendingAction = null;
                    content = noticeboardMessage.noticeboardContent;
                    if (content != null) {
                        noticeboardId = content.noticeboardId;
                    } else {
                        noticeboardId = null;
                    }

                    content = noticeboardMessage.noticeboardContent;
                    if (content != null) {
                        status = content.status;
                    } else {
                        status = null;
                    }

                    // A status update needs both values, so a message without content, or without
                    // a status, skips it.
                    if (noticeboardId != null && status != null) {
                        int statusValue = status.intValue();
                        NoticeboardGuestController.updateNoticeboardStatus(controller, noticeboardId, statusValue);
                    }
                }

            }
        }
    }

    public static final void handleRedEnvelopMessage(MessageListenerDispatcher2 dispatcher, IMessage message) {
        if (message instanceof RedEnvelopMessage) {
            // Only display value 2 completes the condition; it is marked finished with the reason
            // "onMsg" before the callback is told true.
            if (((RedEnvelopMessage) message).display == 2) {
                ((TreasureBoxFinishedOneCondition) dispatcher.target).markFinished("onMsg");

                OngoingCallback callback = ((TreasureBoxFinishedOneCondition) dispatcher.target).resultCallback;
                if (callback != null) {
                    callback.onResult(true);
                }
            }

        }
    }

    public static final void handleNoticeboardReviewMessage(MessageListenerDispatcher2 dispatcher, IMessage message) {
        if (message instanceof NoticeboardReviewMessage) {

            NoticeboardReviewMessage noticeboardReviewMessage = (NoticeboardReviewMessage)message;
            if (noticeboardReviewMessage != null) {

                FloatConstants noticeboardController = (FloatConstants)dispatcher.target;
                Logger20.info(
                        "NoticeboardController", StringBuilderUtils.build(
                                StringBuilderUtils.newStringBuilder().append("NoticeboardReviewMessage received messageType=").append(noticeboardReviewMessage.messageType)));
                // Message types 1, 2 and 3 are handled; any other type is only logged.
                switch(noticeboardReviewMessage.messageType) {
                    case 1:
                        int postReviewStatus = noticeboardReviewMessage.postReviewStatus;
                        // Post-review statuses 20 and 30 reach the draft cache as a one-element
                        // list pairing the media node id with its status; any other status is
                        // dropped.
                        if (postReviewStatus == 20 || postReviewStatus == 30) {
                            DraftCacheManager.Companion.getInstance().updatePostReviewStatus(Collections.singletonList(new Pair(noticeboardReviewMessage.mediaNodeId, noticeboardReviewMessage.postReviewStatus)));
                            return;
                        }

                        return;
                    case 2:
                        HashMap<String, ReviewInfo2> noticeboardsByNodeId = noticeboardController.noticeboardsByNodeId;
                        NoticeboardReviewMessage content = (NoticeboardReviewMessage)message;
                        String mediaNodeId = content.mediaNodeId;
                        int preReviewStatus = content.preReviewStatus;
                        // Waiting callbacks are looked up by media node id; a node with no entry
                        // is ignored.
                        ReviewInfo2 reviewInfo = (ReviewInfo2)noticeboardsByNodeId.get(mediaNodeId);
                        if (reviewInfo != null) {
                            // A preReviewStatus of 1 means success for every waiting listener; any
                            // other value means failure.
                            if (preReviewStatus == 1) {
                                Iterator iterator = reviewInfo.outerCallbackList.iterator();

                                while (iterator.hasNext()) {
                                    // Listeners are held through references, so any listener that
                                    // has already been cleared is skipped.
                                    Reference<NoticeboardActionListener> reference = (Reference)iterator.next();
                                    NoticeboardActionListener listener = reference.get();
                                    if (listener != null) {
                                        listener.onActionSuccess(new NoticeboardData(2, 0L, mediaNodeId));
                                    }
                                }

                                // Clearing after notifying means a repeated message for the same
                                // node reaches no listener a second time.
                                reviewInfo.outerCallbackList.clear();
                                // The map is read again after the listeners have run, so the
                                // subject comes from the entry present at that point.
                                ReviewInfo2 latestInfo = noticeboardsByNodeId.get(mediaNodeId);
                                if (latestInfo != null) {
                                    ResultSubject<Unit> passedSubject = latestInfo.passedSubject;
                                    if (passedSubject != null) {
                                        passedSubject.onSuccess(Unit.INSTANCE);
                                    }
                                }

                                return;
                            }

                            // Failure path: each listener gets REVIEW_NOT_PASSED and then the
                            // subject gets an error.
                            Iterator iterator = reviewInfo.outerCallbackList.iterator();

                            while (iterator.hasNext()) {
                                Reference<NoticeboardActionListener> reference = (Reference)iterator.next();
                                NoticeboardActionListener listener = reference.get();
                                if (listener != null) {
                                    listener.onActionFailed(new NoticeboardData(2, 0L, mediaNodeId), EventMeta.REVIEW_NOT_PASSED, null);
                                }
                            }

                            reviewInfo.outerCallbackList.clear();
                            ReviewInfo2 latestInfo = noticeboardsByNodeId.get(mediaNodeId);
                            if (latestInfo != null) {
                                ResultSubject<Unit> passedSubject = latestInfo.passedSubject;
                                if (passedSubject != null) {
                                    passedSubject.onError(new RuntimeException("Fail to passed"));
                                }
                            }
                        }

                        return;
                    case 3:
                        // The template store is obtained from the lazy value held by the
                        // controller.
                        OfficialTemplateStore templateStore = (OfficialTemplateStore)noticeboardController.resumeEnabledFlag.getValue();
                        NoticeboardReviewMessage reviewMessage = (NoticeboardReviewMessage)message;
                        templateStore.getClass();
                        EventReporter17.instance.getClass();
                        // Template review results are handled only while the reporter says
                        // templates are enabled; otherwise the message is dropped.
                        if (EventReporter17.isTemplateEnabled()) {
                            TemplateEntry2 templateEntry = (TemplateEntry2)templateStore.itemMap.get(reviewMessage.templateId);
                            // A template id that has no entry in the store means there is no one
                            // to notify.
                            if (templateEntry == null) {
                                return;
                            }

                            // Unlike case 2, these results carry the official material type, the
                            // template id and the media node id.
                            if (reviewMessage.preReviewStatus != 1) {
                                Iterator iterator = templateEntry.pendingListeners.iterator();

                                while (iterator.hasNext()) {
                                    WeakReference<NoticeboardActionListener> reference = (WeakReference)iterator.next();
                                    // The log line is written once per waiting listener, not once
                                    // per message.
                                    Logger20.debug(
                                            "starling_template", StringBuilderUtils.build(
                                                    StringBuilderUtils.newStringBuilder().append("updateReviewStatusForOfficialTemplate fail, templateId: ").append(reviewMessage.templateId).append(", officialMaterialType: ").append(reviewMessage.officialMaterialType).append(", mediaNodeId: ").append(reviewMessage.mediaNodeId)));
                                    NoticeboardActionListener listener = (NoticeboardActionListener)reference.get();
                                    if (listener != null) {
                                        listener.onActionFailed(new NoticeboardData(reviewMessage.officialMaterialType, reviewMessage.templateId, reviewMessage.mediaNodeId), EventMeta.REVIEW_NOT_PASSED, null);
                                    }
                                }

                                // Cleared after notifying, so a later message for the same
                                // template notifies no one.
                                templateEntry.pendingListeners.clear();
                            } else {
                                Iterator iterator = templateEntry.pendingListeners.iterator();

                                while (iterator.hasNext()) {
                                    WeakReference<NoticeboardActionListener> reference = (WeakReference)iterator.next();
                                    Logger20.debug(
                                            "starling_template", StringBuilderUtils.build(
                                                    StringBuilderUtils.newStringBuilder().append("updateReviewStatusForOfficialTemplate, templateId: ").append(reviewMessage.templateId).append(", officialMaterialType: ").append(reviewMessage.officialMaterialType).append(", mediaNodeId: ").append(reviewMessage.mediaNodeId)));
                                    NoticeboardActionListener listener = (NoticeboardActionListener)reference.get();
                                    if (listener != null) {
                                        listener.onActionSuccess(new NoticeboardData(reviewMessage.officialMaterialType, reviewMessage.templateId, reviewMessage.mediaNodeId));
                                    }
                                }

                                templateEntry.pendingListeners.clear();
                            }
                        }
                }

            }
        }
    }

    public static final void handleGiftMessage(MessageListenerDispatcher2 dispatcher, IMessage message) {
        try {
            // Checks the room first, and casts to BaseMessage to do it; messages for another room
            // are dropped before any counting or reporting.
            if (!((BaseMessage) message).isCurrentRoom(((GiftCountState) dispatcher.target).roomId)) {
                return;
            }
            if (message instanceof GiftMessage) {
                GiftMessage giftMessage = (GiftMessage) message;
                Gift mGift = giftMessage.mGift;
                // Large gifts add to bigComboGiftCount, and everything else, including a gift with
                // a null mGift, adds to giftCount; for example, combos of 3 and then 5 of a small
                // gift leave giftCount at 8.
                if (mGift != null && mGift.isLargeGift()) {
                    ((GiftCountState) dispatcher.target).bigComboGiftCount += giftMessage.comboCount;
                } else {
                    ((GiftCountState) dispatcher.target).giftCount += giftMessage.comboCount;
                }
            }

            IEventReporter reporter = EventReporter30.eventReporter;
            // Reports the running totals, not this message's share; it runs for every current-room
            // message, whether or not it is a GiftMessage.
            EventReporter30.reportEvent(
                    "livesdk_custom_log_sum_gifts", new JSONObject().putOpt("small_gifts", ((GiftCountState) dispatcher.target).giftCount).putOpt("large_gifts", ((GiftCountState) dispatcher.target).bigComboGiftCount));
        } catch (Throwable throwable) {
            // Any throwable, including the checked JSONException that putOpt declares, is rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
