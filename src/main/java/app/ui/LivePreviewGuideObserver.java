/*
 * On each emission, when the bottom tips view exists with autoEnterVisibility 0, refreshes the
 * guide. If the preview data also passes the flag check, it logs an auto-guidance success event
 * built from the room data. The widget's pendingDraw is then set to true in every case. The
 * emitted value is not read.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTag;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTagList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class LivePreviewGuideObserver<T> implements Observer {
    public final BottomTipsWidget widget;

    public LivePreviewGuideObserver(BottomTipsWidget bottomTipsWidget) {
        this.widget = bottomTipsWidget;
    }

    @Override
    public final void onChanged(Object value) {
        FeedRoomTagList feedRoomTagList;
        List<FeedRoomTag> subTags;
        FeedRoomTag firstOf;
        String content;
        User owner;
        BottomTipsWidget bottomTipsWidget = this.widget;
        LiveBottomTipsWidget liveBottomTipsWidget = bottomTipsWidget.bottomTipsView;
        // Only a value of exactly 0 goes on; any other value, or a missing view, skips both the
        // refresh and the event.
        if (liveBottomTipsWidget != null && liveBottomTipsWidget.autoEnterVisibility == 0) {
            LivePreviewGuideEnterVM guideEnterVm = bottomTipsWidget.getGuideEnterVm();
            if (guideEnterVm != null) {
                guideEnterVm.refreshGuide();
            }
            LivePreviewGuideEnterVM guideEnterVm2 = bottomTipsWidget.getGuideEnterVm();
            if (guideEnterVm2 != null) {
                PreviewLiveContextData previewData = guideEnterVm2.getPreviewData();
                // With no preview data, isNotTrue receives null instead of a Boolean; the event is
                // built only when isNotTrue returns false.
                if (!LiveUtilsKt.isNotTrue(previewData != null ? Boolean.valueOf(LiveRoomUtils.isFlagged(previewData)) : null)) {
                    PreviewLiveContextData previewData2 = guideEnterVm2.getPreviewData();
                    if (previewData2 != null) {
                        // Each key is given its value even when the source is missing; for
                        // example, anchor_id and room_id receive null when the room or its owner
                        // is absent.
                        ParamsBuilder builder = new ParamsBuilder();
                        builder.putSanitized("enter_from_merge", previewData2.enterFromMerge);
                        builder.putSanitized("action_type", "click");
                        LiveRoomStruct liveRoomStruct2 = previewData2.roomStruct;
                        String str = null;
                        builder.putSanitized("anchor_id", (liveRoomStruct2 == null || (owner = liveRoomStruct2.owner) == null) ? null : owner.getUid());
                        LiveRoomStruct liveRoomStruct3 = previewData2.roomStruct;
                        builder.putObject(liveRoomStruct3 != null ? Long.valueOf(liveRoomStruct3.id) : null, "room_id");
                        builder.putSanitized("enter_method", "live_cell");
                        LiveRoomStruct liveRoomStruct4 = previewData2.roomStruct;
                        builder.putValue(FollowStatusHelper.getFollowStatus(liveRoomStruct4), "follow_status");
                        builder.putValue(previewData2.positionInFeed, "room_position");
                        LiveRoomStruct liveRoomStruct5 = previewData2.roomStruct;
                        // The label is the content of the entry ListUtils17.firstOf picks from the
                        // sub-tags. Any null along the room, tag list, sub-tags, chosen tag or
                        // content leaves str null.
                        if (!(liveRoomStruct5 == null || (feedRoomTagList = liveRoomStruct5.feedRoomTagList) == null || (subTags = feedRoomTagList.getSubTags()) == null || (firstOf = ListUtils17.firstOf(subTags)) == null || (content = firstOf.getContent()) == null)) {
                            str = content;
                        }
                        // A missing label is sent as an empty string rather than null.
                        builder.putSanitized("label", str != null ? str : "");
                        EventTracker43.trackEventAll("livesdk_auto_guidance_page_success", builder.params);
                    }
                }
            }
        }
        // Set on every emission, including when the view is missing or the event is skipped.
        bottomTipsWidget.pendingDraw = true;
    }
}
