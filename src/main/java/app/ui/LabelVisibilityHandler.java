/*
 * Reacts to a boolean visibility signal for the live label of a feed item. When true it shows and
 * sizes the container, then picks the title by running several checks in order, each later match
 * overwriting the earlier one. It may then show a tag icon, refreshes the label and can start
 * observing the player's sub-only live data. When false it stops both countdown timers, hides the
 * views and marks the tag source as ended. Both paths set the widget's initialized flag.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.lambda.MergedObserver;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubSuperFanFeedPreviewUseLocalTextSettings;
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPreviewInfoSimplifyEnableSetting;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTag;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTagList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelVisibilityHandler extends LambdaBase implements Function1 {
    public final LabelContainerWidget widget;

    public LabelVisibilityHandler(LabelContainerWidget labelContainerWidget) {
        super(1);
        this.widget = labelContainerWidget;
    }

    @Override
    public Object invoke(Object visibleObj) {

        // The argument must be a Boolean; null or any other type throws before any view is
        // touched.
        if (((Boolean) visibleObj).booleanValue()) {
            LabelContainerWidget widget = this.widget;
            ViewUtils5.setVisibility(0, widget.getContainerLayout());
            // 22 dp, converted to pixels, becomes the height of both the container and the tag
            // frame; a view without layout params keeps its height.
            int sizePx = DimensionUtils2.toPx(DpConverter2.toFloatDp(22));
            ViewGroup.LayoutParams layoutParams = widget.getContainerLayout().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = sizePx;
            }
            ViewGroup.LayoutParams layoutParams2 = widget.getTagFrame().getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = sizePx;
            }


            widget.getContainerLayout().setBackgroundResource(R.drawable.ajo);
            widget.getLabelTextView().setBackgroundResource(R.drawable.aoi);
            ViewUtils5.setViewVisibility(widget.getTitleView(), 0);
            // The tag icon starts hidden (8 is View.GONE) and is shown again only if the first
            // room tag below carries an icon.
            ViewUtils5.applyVisibility((RemoteImageView) widget.imageViewLazy.getValue(), 8);


            TextView titleView = widget.getTitleView();


            SubscribeUtils3 subscribeUtils3 = SubscribeUtils3.INSTANCE;
            Context context = widget.context;
            subscribeUtils3.getClass();

            // Default title; the checks below can replace it, and the last one that matches wins.
            titleView.setText(SubscribeUtils3.getString(R.string.nx8, context));

            // The paid-event title applies only while the simplified preview setting is off and
            // feed state exists.
            if (!LiveEventPreviewInfoSimplifyEnableSetting.INSTANCE.enable()) {
                PreviewLiveContextData previewData = widget.getFeedItemState();
                if (previewData != null && LiveRoomUtils.isNotPaidEvent(previewData)) {
                    widget.getTitleView().setText(SubscribeUtils3.getString(R.string.omz, widget.context));
                }

            }
            String str = null;
            PreviewLiveContextData previewData2 = widget.getFeedItemState();
            LiveRoomStruct liveroomstruct;
            // Link-mic JSON is read from the room struct; an empty or absent string skips parsing
            // entirely.
            String linkMic = (previewData2 == null || (liveroomstruct = previewData2.roomStruct) == null) ? null : liveroomstruct.linkMic;
            if (!TextUtils.isEmpty(linkMic)) {
                try {
                    PreviewLiveContextData previewData3 = widget.getFeedItemState();
                    if (previewData3 != null) {
                        LiveRoomStruct liveroomstruct1 = previewData3.roomStruct;
                        if (liveroomstruct1 != null) {
                            str = liveroomstruct1.linkMic;
                        }
                    }
                    // Any parse failure falls into the catch below; the title changes only when
                    // the parsed followed-user list has at least one entry.
                    SlimRoom.LinkMic linkMic2 = (SlimRoom.LinkMic) JsonParser6.fromJson(str, new LinkMicTypeToken());
                    if (linkMic2 != null) {
                        List<User> list = linkMic2.followedList;
                        if (list != null && list.size() > 0) {
                            widget.getTitleView().setText(widget.context.getString(R.string.ond));
                        }

                    }
                } catch (Exception e) {
                    // Unparsable link-mic data leaves the current title in place.
                }
            }
            PreviewLiveContextData previewData4 = widget.getFeedItemState();

            if (previewData4 != null) {


                LiveRoomStruct liveroomstruct2 = previewData4.roomStruct;
                if (liveroomstruct2 != null) {
                    String videoFeedTag = liveroomstruct2.videoFeedTag;
                    // Only null is skipped, so an empty feed tag still replaces the title and is
                    // passed to applyPendingText.
                    if (videoFeedTag != null) {
                        widget.getTitleView().setText(videoFeedTag);
                        widget.applyPendingText(videoFeedTag);
                    }
                }
            }
            PreviewLiveContextData previewData5 = widget.getFeedItemState();
            LiveRoomStruct liveroomstruct3;
            FeedRoomTagList feedroomtaglist = (previewData5 == null || (liveroomstruct3 = previewData5.roomStruct) == null) ? null : liveroomstruct3.feedRoomTagList;
            if (feedroomtaglist != null) {
                List<FeedRoomTag> firstTags = feedroomtaglist.getFirstTags();

                // Only the first entry of getFirstTags counts: if its content is empty the title
                // stays as set above, even when later tags have text.
                if (firstTags != null && !firstTags.isEmpty()) {
                    FeedRoomTag firstTag = ListUtils17.firstOrNull(firstTags);
                    if (firstTag != null) {
                        String string = firstTag.getContent();
                        if (!TextUtils.isEmpty(string)) {
                            widget.getTitleView().setText(string);
                            widget.applyPendingText(string);
                            // A tag icon is loaded and shown only together with non-empty tag
                            // content.
                            UrlModel urlModel = firstTag.getIcon();
                            if (urlModel != null) {
                                ImageLoader10.load((RemoteImageView) widget.imageViewLazy.getValue(), urlModel);
                                ViewUtils5.applyVisibility((RemoteImageView) widget.imageViewLazy.getValue(), 0);
                            }
                        }
                    }


                }
            }
            // Runs after the title and icon are settled, so the refresh sees the chosen text.
            widget.refreshLabel();
            if (LiveFansClubSuperFanFeedPreviewUseLocalTextSettings.INSTANCE.getValue()) {
                LivePreviewPlayerVM playerVM = widget.getPlayerViewModel();
                if (playerVM != null) {

                    LiveData liveData = playerVM.subOnlyLiveData;
                    if (liveData != null) {
                        // Observation is tied to the widget as lifecycle owner and happens only
                        // when the setting is on and the player view model exposes sub-only live
                        // data.
                        liveData.observe(widget, new MergedObserver(widget, 127));
                    }
                }
            }

        } else {
            LabelContainerWidget widget2 = this.widget;
            // Either timer may be null; each one present is cancelled.
            CountDownTimer countDownTimer = widget2.previewTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            CountDownTimer countDownTimer2 = widget2.paidEventTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            ViewUtils5.setVisibility(8, widget2.getContainerLayout());
            ViewUtils5.changeVisibility(8, widget2.getTagFrame());
            // Passes the fixed reason liveDidEnd to markTagSource once the views are hidden.
            widget2.markTagSource("liveDidEnd");
        }

        // Set on both branches, so after the first signal of either value the widget counts as
        // initialized.
        this.widget.initialized = true;
        return Unit.INSTANCE;
    }

}
