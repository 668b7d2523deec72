/*
 * Handles clicks on live room cover cards in a feed, with each of the four type codes serving one
 * view holder class through the same sequence. If the holder reports its room is already playing
 * and it has a feed callback, the click only notifies that callback. Otherwise the cover source
 * and position are written to static ClickReportState, shared by every listener, and a report
 * source may be recorded. A FeedClickEvent is then built from item, position, source and the
 * holder's log extras, drawer scene clicks are marked as top live, and the event goes to
 * DrawerLiveEnter. Types 0 and 3 also set location and live flags that types 1 and 2 never touch.
 */
package Y;

import X.BubbleCallbacks;
import X.ClickReportState;
import X.DefaultSurveyPolicy;
import X.DrawerLiveEnter;
import X.DrawerScene;
import X.FeedClickEvent;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomDoubleViewHolder;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomInformationDoubleViewHolder;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomInformationSingleViewHolder;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomSingleViewHolder;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomViewHolder;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * Selects the holder class: 0 LiveRoomDoubleViewHolder, 1 LiveRoomInformationDoubleViewHolder, 2
 * LiveRoomInformationSingleViewHolder, 3 LiveRoomSingleViewHolder; other values ignore clicks.
 */
public class ACListenerS6S1301000_6 implements View.OnClickListener {
    public final int type;
    public Object viewHolder;
    public int position;
    public Object extra;
    public Object item;
    public String source;

    /**
     * Arguments arrive as view holder, position, extra, item, source, type; item must be a
     * FeedItem, and extra must be a FeedExtra or null.
     */
    public ACListenerS6S1301000_6(Object obj, int i, Object obj2, Object obj3, String str, int i2) {
        this.type = i2;
        this.viewHolder = obj;
        this.position = i;
        this.extra = obj2;
        this.item = obj3;
        this.source = str;
    }

    @Override
    public final void onClick(View view) {
        // Scratch values shared by the location checks of types 0 and 3.
        String str;
        boolean z;
        switch (this.type) {
            case 0:
                // A playing room with no callback falls through to the normal cover click below
                // instead of returning.
                if (((LiveRoomDoubleViewHolder) this.viewHolder).isSameRoomPlaying()) {
                    BubbleCallbacks bubbleCallbacks = ((LiveRoomDoubleViewHolder) this.viewHolder).feedCallback;
                    if (bubbleCallbacks != null) {
                        bubbleCallbacks.onBubbleClicked();
                        return;
                    }
                }
                // These statics are overwritten by each click, so they hold only the latest cover
                // click, and they are set before the event is built.
                ClickReportState.coverSource = "live_cover";
                ClickReportState.coverPosition = this.position;
                // A report source is recorded only in a DefaultSurveyPolicy scene with non-null
                // extra; otherwise ClickReportState's report source is left as it was.
                if (((LiveRoomDoubleViewHolder) this.viewHolder).scene instanceof DefaultSurveyPolicy) {
                    FeedExtra feedExtra = (FeedExtra) this.extra;
                    if (feedExtra != null) {
                        ClickReportState.setReportSource(feedExtra.unreadExtra, this.source);
                    }
                }
                FeedClickEvent feedClickEvent = new FeedClickEvent(view.getContext(), (FeedItem) this.item);
                int i2 = this.position;
                // The one position value serves as both position and index.
                feedClickEvent.position = i2;
                feedClickEvent.index = i2;
                feedClickEvent.source = this.source;
                feedClickEvent.logExtra = ((LiveRoomDoubleViewHolder) this.viewHolder).logExtra;
                feedClickEvent.locationLogExtra = ((LiveRoomDoubleViewHolder) this.viewHolder).locationLogExtra;
                // Location is shown only when the holder allows it and the room has a non-empty
                // nearby label; a missing room, missing nearby info or a null or empty label all
                // give false.
                if (((LiveRoomDoubleViewHolder) this.viewHolder).shouldShowLocation()) {
                    Room room = ((LiveRoomDoubleViewHolder) this.viewHolder).room;
                    if (room == null || room.nearbyInfo == null) {
                        str = null;
                    } else {
                        str = room.nearbyInfo.label;
                    }
                    z = !TextUtils.isEmpty(str);
                } else {
                    z = false;
                }
                feedClickEvent.showLocation = z;
                LiveRoomDoubleViewHolder liveRoomDoubleViewHolder = (LiveRoomDoubleViewHolder) this.viewHolder;
                FeedItem feedItem = liveRoomDoubleViewHolder.feedItem;
                // Uses the holder's own feedItem, not the item field, and is true only for type
                // 20; a null feedItem gives false.
                feedClickEvent.isLive = feedItem != null && feedItem.type == 20;
                // The drawer scene fields are set before fillCoverParams receives the event.
                if (liveRoomDoubleViewHolder.scene instanceof DrawerScene) {
                    feedClickEvent.coverType = "toplive_live_cover";
                    feedClickEvent.isTopLive = true;
                    LiveRoomViewHolder.fillCoverParams(feedClickEvent);
                }
                // Hand off happens on every non-callback path, drawer scene or not.
                DrawerLiveEnter.onSmallPictureClick(feedClickEvent);
                return;
            case 1:
                // Same sequence as type 0 for the information double holder.
                if (((LiveRoomInformationDoubleViewHolder) this.viewHolder).isSameRoomPlaying()) {
                    BubbleCallbacks bubbleCallbacks2 = ((LiveRoomInformationDoubleViewHolder) this.viewHolder).feedCallback;
                    if (bubbleCallbacks2 != null) {
                        bubbleCallbacks2.onBubbleClicked();
                        return;
                    }
                }
                ClickReportState.coverSource = "live_cover";
                ClickReportState.coverPosition = this.position;
                if (((LiveRoomInformationDoubleViewHolder) this.viewHolder).scene instanceof DefaultSurveyPolicy) {
                    FeedExtra feedExtra2 = (FeedExtra) this.extra;
                    if (feedExtra2 != null) {
                        ClickReportState.setReportSource(feedExtra2.unreadExtra, this.source);
                    }
                }
                FeedClickEvent feedClickEvent2 = new FeedClickEvent(view.getContext(), (FeedItem) this.item);
                int i3 = this.position;
                feedClickEvent2.position = i3;
                feedClickEvent2.index = i3;
                feedClickEvent2.source = this.source;
                feedClickEvent2.logExtra = ((LiveRoomInformationDoubleViewHolder) this.viewHolder).logExtra;
                feedClickEvent2.locationLogExtra = ((LiveRoomInformationDoubleViewHolder) this.viewHolder).locationLogExtra;
                // No location or live flag is set here, so the event keeps whatever its
                // constructor left for them.
                if (((LiveRoomInformationDoubleViewHolder) this.viewHolder).scene instanceof DrawerScene) {
                    feedClickEvent2.coverType = "toplive_live_cover";
                    feedClickEvent2.isTopLive = true;
                    LiveRoomViewHolder.fillCoverParams(feedClickEvent2);
                }
                DrawerLiveEnter.onSmallPictureClick(feedClickEvent2);
                return;
            case 2:
                // Same sequence as type 1 for the information single holder, also without location
                // or live flags.
                if (((LiveRoomInformationSingleViewHolder) this.viewHolder).isSameRoomPlaying()) {
                    BubbleCallbacks bubbleCallbacks3 = ((LiveRoomInformationSingleViewHolder) this.viewHolder).feedCallback;
                    if (bubbleCallbacks3 != null) {
                        bubbleCallbacks3.onBubbleClicked();
                        return;
                    }
                }
                ClickReportState.coverSource = "live_cover";
                ClickReportState.coverPosition = this.position;
                if (((LiveRoomInformationSingleViewHolder) this.viewHolder).scene instanceof DefaultSurveyPolicy) {
                    FeedExtra feedExtra3 = (FeedExtra) this.extra;
                    if (feedExtra3 != null) {
                        ClickReportState.setReportSource(feedExtra3.unreadExtra, this.source);
                    }
                }
                FeedClickEvent feedClickEvent3 = new FeedClickEvent(view.getContext(), (FeedItem) this.item);
                int i4 = this.position;
                feedClickEvent3.position = i4;
                feedClickEvent3.index = i4;
                feedClickEvent3.source = this.source;
                feedClickEvent3.logExtra = ((LiveRoomInformationSingleViewHolder) this.viewHolder).logExtra;
                feedClickEvent3.locationLogExtra = ((LiveRoomInformationSingleViewHolder) this.viewHolder).locationLogExtra;
                if (((LiveRoomInformationSingleViewHolder) this.viewHolder).scene instanceof DrawerScene) {
                    feedClickEvent3.coverType = "toplive_live_cover";
                    feedClickEvent3.isTopLive = true;
                    LiveRoomViewHolder.fillCoverParams(feedClickEvent3);
                }
                DrawerLiveEnter.onSmallPictureClick(feedClickEvent3);
                return;
            case 3:
                // Same sequence as type 0, including the location and live flags, for the single
                // holder.
                if (((LiveRoomSingleViewHolder) this.viewHolder).isSameRoomPlaying()) {
                    BubbleCallbacks bubbleCallbacks4 = ((LiveRoomSingleViewHolder) this.viewHolder).feedCallback;
                    if (bubbleCallbacks4 != null) {
                        bubbleCallbacks4.onBubbleClicked();
                        return;
                    }
                }
                ClickReportState.coverSource = "live_cover";
                ClickReportState.coverPosition = this.position;
                if (((LiveRoomSingleViewHolder) this.viewHolder).scene instanceof DefaultSurveyPolicy) {
                    FeedExtra feedExtra4 = (FeedExtra) this.extra;
                    if (feedExtra4 != null) {
                        ClickReportState.setReportSource(feedExtra4.unreadExtra, this.source);
                    }
                }
                FeedClickEvent feedClickEvent4 = new FeedClickEvent(view.getContext(), (FeedItem) this.item);
                int i5 = this.position;
                feedClickEvent4.position = i5;
                feedClickEvent4.index = i5;
                feedClickEvent4.source = this.source;
                feedClickEvent4.logExtra = ((LiveRoomSingleViewHolder) this.viewHolder).logExtra;
                feedClickEvent4.locationLogExtra = ((LiveRoomSingleViewHolder) this.viewHolder).locationLogExtra;
                // Same rule as type 0: only a non-empty nearby label turns location on.
                if (((LiveRoomSingleViewHolder) this.viewHolder).shouldShowLocation()) {
                    Room room2 = ((LiveRoomSingleViewHolder) this.viewHolder).room;
                    if (room2 == null || room2.nearbyInfo == null) {
                        str = null;
                    } else {
                        str = room2.nearbyInfo.label;
                    }
                    z = !TextUtils.isEmpty(str);
                } else {
                    z = false;
                }
                feedClickEvent4.showLocation = z;
                LiveRoomSingleViewHolder liveRoomSingleViewHolder = (LiveRoomSingleViewHolder) this.viewHolder;
                FeedItem feedItem3 = liveRoomSingleViewHolder.feedItem;
                // As in type 0, this reads the holder's feedItem and is true only for type 20.
                feedClickEvent4.isLive = feedItem3 != null && feedItem3.type == 20;
                if (liveRoomSingleViewHolder.scene instanceof DrawerScene) {
                    feedClickEvent4.coverType = "toplive_live_cover";
                    feedClickEvent4.isTopLive = true;
                    LiveRoomViewHolder.fillCoverParams(feedClickEvent4);
                }
                DrawerLiveEnter.onSmallPictureClick(feedClickEvent4);
                return;
            // Any other type code ignores the click.
            default:
                return;
        }
    }
}
