/*
 * Applies a subscription response and a member message to the widget's current room once the
 * response arrives. Display text and the eligibility flag are copied from the response's sub-only
 * info into the room owner's SubscribeInfo, and the month and tier come from the message. The
 * preview time is then adjusted for preview audiences. Each step re-reads widget.room and skips
 * its write when the room is null, and one trace section brackets the whole body.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.widget.SubscriptionWidget;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.subscribe.model.SubOnlyLiveInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class MemberMessageConsumer<T> implements Consumer2 {
    public final SubscriptionWidget widget;
    public final IMessage message;

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubscriptionWidget@2ff0.onMessage$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        Room room = this.widget.room;
        // Stays null when the response data or its sub-only info is missing, so an existing
        // display text is overwritten with null rather than kept.
        String displayText = null;
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
                if (subscribeInfo != null) {
                    SubscribeUserInfoResponse subscribeUserInfoResponse = (SubscribeUserInfoResponse) baseResponse.data;
                    if (subscribeUserInfoResponse != null) {
                        SubOnlyLiveInfo subOnlyLiveInfo = subscribeUserInfoResponse.subOnlyLiveInfo;
                        if (subOnlyLiveInfo != null) {
                            displayText = subOnlyLiveInfo.solRoomDisplayText;
                        }
                    }
                    subscribeInfo.solRoomDisplayText = displayText;
                }
            }
        }
        Room room2 = this.widget.room;
        if (room2 != null) {
            // The message must be a MemberMessage, since it is cast to that type here and below.
            room2.liveSubOnlyMonth = ((MemberMessage) this.message).liveSubOnlyMonth;
        }
        Room room3 = this.widget.room;
        if (room3 != null) {
            room3.liveSubOnlyTier = ((MemberMessage) this.message).liveSubOnlyTier;
        }
        Room room4 = this.widget.room;
        if (room4 != null) {
            User owner2 = room4.getOwner();
            if (owner2 != null) {
                SubscribeInfo subscribeInfo2 = owner2.getSubscribeInfo();
                if (subscribeInfo2 != null) {
                    SubscribeUserInfoResponse subscribeUserInfoResponse2 = (SubscribeUserInfoResponse) baseResponse.data;
                    // Defaults to false, so a response lacking sub-only info clears eligibility.
                    boolean eligible = false;
                    if (subscribeUserInfoResponse2 != null) {
                        SubOnlyLiveInfo subOnlyLiveInfo2 = subscribeUserInfoResponse2.subOnlyLiveInfo;
                        if (subOnlyLiveInfo2 != null) {
                            eligible = subOnlyLiveInfo2.isSolEligible;
                        }
                    }
                    subscribeInfo2.isSolEligible = eligible;
                }
            }
        }
        // Preview audience is checked first; the sub-only audience branch runs only when that
        // check fails.
        if (ChannelFlagChecker.isPreviewAudience(this.widget.dataChannel)) {
            long allowPreviewTime = ((MemberMessage) this.message).allowPreviewTime;
            long maxPreviewTime = -1;
            Room room5 = this.widget.room;
            if (room5 != null) {
                maxPreviewTime = room5.maxPreviewTime;
            }
            // A message value of 30 with room maxPreviewTime 60 stores 60. With maxPreviewTime -1,
            // or no room value above zero, it stores 30. A message value of 0 or less is stored
            // unchanged.
            if (allowPreviewTime > 0) {
                if (room5 != null && maxPreviewTime > 0) {
                    allowPreviewTime = maxPreviewTime;
                }
                if (room5 != null) {
                    room5.allowPreviewTime = allowPreviewTime;
                }
            } else if (room5 != null) {
                room5.allowPreviewTime = allowPreviewTime;
            }
            // Posted for preview audiences even when the room is null and nothing was stored.
            EventBus14.getDefault().post(new LoadingEvent(1));
        } else if (ChannelFlagChecker.isSubOnlyAudience(this.widget.dataChannel)) {
            this.widget.dataChannel.put(SubOnlyLiveAudienceStatusChannel.class, FeedEvent.SUBSCRIBER_NORMAL_LIVE);
        }
        TraceSection.end("SubscriptionWidget@2ff0.onMessage$1");
    }

    public MemberMessageConsumer(SubscriptionWidget subscriptionWidget, IMessage iMessage) {
        this.widget = subscriptionWidget;
        this.message = iMessage;
    }
}
