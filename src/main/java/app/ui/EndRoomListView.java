/*
 * Shows up to four recommended live-room cards on the audience end screen and logs a show event
 * for each. The constructor inflates the layout and collects four card views in a fixed order.
 * bindRoomCards then fills the first size slots from a room list, setting cover, title, host name,
 * viewer count, follow badge and click listener, and sends a livesdk_live_show event per room.
 * setIView and setDataChannel must be called before bindRoomCards, because it casts the callback
 * to the end fragment and reads the end reason from the data channel. bindRoomCards never touches
 * slots at index size or beyond.
 */
package app.ui;

import Y.HashtagFeedMapper;
import Y.LiveCallbackDispatcher2;
import Y.SwitchingConsumer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting;
import com.bytedance.android.livesdk.watch.IWatchLiveService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EndRoomListView extends FrameLayout {
    /**
     * Source of logging context and of the end reason read for each card; null until
     * setDataChannel is called.
     */
    public DataChannel dataChannel;
    /**
     * Set through setIView; bindRoomCards casts it to LiveNewAudienceEndFragment, so any other
     * implementation fails with ClassCastException.
     */
    public RoomListView callback;
    public View footerView;
    public View firstView;
    /**
     * Number of cards filled by the last bindRoomCards call.
     */
    public int itemSize;
    /**
     * The four card slots in layout order; slot i shows room i of the bound list.
     */
    public final List<View> roomViews = new ArrayList(4);

    public int getItemSize() {
        return this.itemSize;
    }

    public void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    public void setIView(RoomListView roomListView) {
        this.callback = roomListView;
    }

    public EndRoomListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into this view itself, so the card ids looked up below are found among its
        // children.
        ViewUtils5.inflate(R.layout.hsw, ViewUtils5.getInflater(context), this);
        // The order of these four adds fixes which slot shows which list position.
        this.roomViews.add(findViewById(R.id.klq));
        this.roomViews.add(findViewById(R.id.klr));
        this.roomViews.add(findViewById(R.id.kls));
        this.roomViews.add(findViewById(R.id.klt));
        this.firstView = findViewById(R.id.fm9);
        this.footerView = findViewById(R.id.c1y);
    }

    /**
     * Fills card slots 0 to size-1 from the rooms at the same indices of list, reading both lists
     * through ListProtector. size is used for both lists, so it is meant to be no more than four
     * and no more than the list length. For each card it sets visuals and click handling, then
     * logs a show event and, for multi-stream rooms, pushes stream parameters to the watch
     * service.
     */
    public final void bindRoomCards(int size, List list) {
        ImageModel cover;
        ScalableTextView2 title;
        ScalableTextView2 hostTitle;
        this.itemSize = size;
        LiveNewAudienceEndFragment liveNewAudienceEndFragment = (LiveNewAudienceEndFragment) this.callback;
        // Adjusts the guest list height first, and only when the fragment has a guest list.
        if (liveNewAudienceEndFragment.guestList != null) {
            liveNewAudienceEndFragment.adjustGuestListHeight();
        }
        // Declared outside the loop but recomputed for each room before it is read.
        long followStatus = 0;
        for (int i2 = 0; i2 < size; i2++) {
            View roomView = (View) ListProtector.get(this.roomViews, i2);
            Room room = (Room) ListProtector.get(list, i2);
            // Visibility 0 is View.VISIBLE; the slot is revealed before it is filled.
            ViewUtils5.setVisibility(0, roomView);
            ImageView hostAvatar = (ImageView) roomView.findViewById(R.id.t25);
            // Cover choice: a square cover with at least one URL wins, then the regular cover,
            // then the owner's medium avatar. For example, a room with no square cover and no
            // cover but an owner shows the owner's avatar.
            cover = ((Room) ListProtector.get(list, i2)).getCover();
            if (!(room.getSquareCoverImg() == null || CollectionUtils3.isEmpty(room.getSquareCoverImg().getUrls()))) {
                cover = room.getSquareCoverImg();
            }
            if (cover == null) {
                if (((Room) ListProtector.get(list, i2)).getOwner() != null) {
                    cover = ((Room) ListProtector.get(list, i2)).getOwner().getAvatarMedium();
                }
            }
            // Nothing is loaded when neither a cover nor an owner avatar is available
            if (cover != null && hostAvatar != null) {
                ImageLoader.load(hostAvatar, cover, R.drawable.drx, 2);
            }
            title = (ScalableTextView2) roomView.findViewById(R.id.t2d);
            String roomTitle = ((Room) ListProtector.get(list, i2)).getTitle();
            // A null or empty title hides the title view (8 is View.GONE) instead of showing blank
            // text.
            if (roomTitle == null || roomTitle.length() == 0) {
                ViewUtils5.setVisibility(title, 8);
            } else {
                title.setText(roomTitle);
            }
            hostTitle = (ScalableTextView2) roomView.findViewById(R.id.as2);
            String hostName = UserNameFormatter.format(((Room) ListProtector.get(list, i2)).getOwner());
            // The formatter result is used without a null check; an empty name hides the host
            // line.
            if (hostName.length() == 0) {
                ViewUtils5.setVisibility(hostTitle, 8);
            } else {
                hostTitle.setText(hostName);
            }
            ((TextView) roomView.findViewById(R.id.t24)).setText(LiveExitTracker.formatCount(((Room) ListProtector.get(list, i2)).getUserCount()));
            // The listener gets the whole list and the index, so it can look the room up itself
            // when clicked.
            ViewUtils5.setClickListener(new RoomClickListener(this, list, i2), roomView);
            // Missing owner or follow info counts as 0. Statuses 1 and 2 both count as following,
            // for the badge here, the mic-room label below and the is_fans field later.
            followStatus = (room.getOwner() == null || room.getOwner().getFollowInfo() == null) ? 0 : room.getOwner().getFollowInfo().getFollowStatus();
            if (followStatus == 1 || followStatus == 2) {
                ViewUtils5.setVisibility(0, roomView.findViewById(R.id.i2i));
                // In RTL layouts the badge and the label use mirrored background drawables; the
                // label background is only set for followed owners.
                if (ResourceUtils4.isRtl()) {
                    roomView.findViewById(R.id.i2i).setBackgroundResource(R.drawable.dz0);
                }
                if (ResourceUtils4.isRtl()) {
                    roomView.findViewById(R.id.mhi).setBackgroundResource(R.drawable.dzi);
                } else {
                    roomView.findViewById(R.id.mhi).setBackgroundResource(R.drawable.dzh);
                }
            }
            // Mic-room handling needs the service to exist and report the room open. The label
            // text then depends on follow status, and an official channel with a channel user
            // replaces the title and host name text.
            IMicRoomService iMicRoomService = (IMicRoomService) ServiceLocator26.getService(IMicRoomService.class);
            if (iMicRoomService != null) {
                if (iMicRoomService.isMicRoomOpen((Room) ListProtector.get(list, i2))) {
                    if (followStatus == 1 || followStatus == 2) {
                        ((TextView) roomView.findViewById(R.id.mhi)).setText(R.string.oeh);
                    } else {
                        ((TextView) roomView.findViewById(R.id.mhi)).setText(R.string.osh);
                    }
                    if (!(((Room) ListProtector.get(list, i2)).officialChannelInfo == null || ((Room) ListProtector.get(list, i2)).officialChannelInfo.channelUser == null)) {
                        title.setText(((Room) ListProtector.get(list, i2)).officialChannelInfo.channelName);
                        hostTitle.setText(UserNameFormatter.format(((Room) ListProtector.get(list, i2)).officialChannelInfo.channelUser));
                    }
                }
            }
            roomView.setTag(ListProtector.get(list, i2));
            Room room2 = (Room) ListProtector.get(list, i2);
            DataChannel dataChannel2 = this.dataChannel;
            // Show-event parameters are built only for a non-null room.
            if (room2 != null) {
                HashMap hashMap = new HashMap();
                hashMap.put("event_belong", "live_view");
                hashMap.put("action_type", "click");
                hashMap.put("event_page", "live_end");
                hashMap.put("enter_from", "live_detail");
                hashMap.put("anchor_id", String.valueOf(room2.getOwnerUserId()));
                // The request id comes from the global enter-room config, not from the room
                // itself.
                hashMap.put("request_id", RoomConfigHolder2.INSTANCE.getConfig().mEnterRoomConfig.mLogData.requestId);
                hashMap.put("log_pb", room2.getLog_pb());
                hashMap.put("room_id", String.valueOf(room2.getId()));
                hashMap.put("live_type", LiveTypeMapper.mapType(room2.getStreamType()));
                hashMap.put("enter_from_merge", "live_end");
                EnterRoomConfig enterRoomConfig = RoomConfigHolder2.INSTANCE.getConfig().mEnterRoomConfig;
                // When a guest request id exists, enter_from_merge is overwritten with the
                // recorded merge source and the guest id is added.
                if (enterRoomConfig.mLogData.guestRequestId != null) {
                    hashMap.put("enter_from_merge", enterRoomConfig.mRoomsData.enterFromMerge);
                    hashMap.put("guest_request_id", enterRoomConfig.mLogData.guestRequestId);
                }
                hashMap.put("enter_method", "live_cover");
                String str = "1";
                String str2 = "0";
                User owner = room2.getOwner();
                // is_fans is "1" only when the owner's follow status is 1 or 2, otherwise "0".
                String str3 = (owner == null || owner.getFollowInfo() == null || !(owner.getFollowInfo().getFollowStatus() == 1 || owner.getFollowInfo().getFollowStatus() == 2)) ? str2 : str;
                hashMap.put("is_fans", str3);
                // The end reason is unboxed from the data channel, so the channel must hold a
                // value; 12 maps to is_revoked_end "1", anything else to "0".
                int intValue = ((Number) dataChannel2.cd0(EndReasonChannel.class)).intValue();
                String str4 = LivePlayFragment._pnsPageId;
                hashMap.put("is_revoked_end", intValue == 12 ? str : str2);
                ILiveHostCrossRoomEventHelper p = (ILiveHostCrossRoomEventHelper) ServiceLocator26.getService(ILiveHostCrossRoomEventHelper.class);
                hashMap.put("cohost_from_request_id", p.getFromRequestId());
                hashMap.put("cohost_from_room_id", p.getFromRoomId());
                if (room2.getOwner() != null) {
                    hashMap.put("initial_follow_status", String.valueOf(room2.getOwner().followStatus));
                }
                EnterParams4 enterParams = EnterParams4.INSTANCE;
                String source = EnterParams4.getSubscribeSource();
                // is_subscribe is "1" only when the subscribe source equals that push-click value;
                // any other or empty source gives "0".
                if (!TextUtils.isEmpty(source) && "click_push_live_cd_user".equals(source)) {
                    hashMap.put("is_subscribe", str);
                } else {
                    hashMap.put("is_subscribe", "0");
                }
                hashMap.put("is_return", str2);
                cover = room2.getSquareCoverImg();
                String str5 = "screen_shot";
                String str6 = "user_upload";
                // cover_type is screen_shot when a square cover with at least one URL exists, else
                // user_upload.
                hashMap.put("cover_type", (cover == null || CollectionUtils3.isEmpty(room2.getSquareCoverImg().getUrls())) ? str6 : str5);
                // Link-mic parameters are merged last, so they overwrite any earlier entry that
                // has the same key.
                hashMap.putAll(((LiveRoomApi) ServiceLocator26.getService(IInteractService.class)).getLinkMicParams(null));
                // Without link-mic info the event is sent right away with zero guests. Otherwise
                // the info is mapped on the IO scheduler and the result goes to a consumer given
                // this map and data channel, so that path finishes asynchronously.
                if (room2.getLinkMicInfo() == null) {
                    hashMap.put("guest_cnt", "0");
                    hashMap.put("is_guest_connection", str2);
                    EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_show");
                    createEvent.setDataChannelLogs(dataChannel2);
                    createEvent.putAllParams(hashMap);
                    // The guest-distribute role is added only when that setting is enabled.
                    if (MultiGuestOptGuestDistributeStateSetting.INSTANCE.isEnable()) {
                        createEvent.putValue(RoomRoleResolver.getRoleType(), "is_from_guest_distribute");
                    }
                    createEvent.send();
                } else {
                    Observable.just(room2.getLinkMicInfo()).map(new HashtagFeedMapper(7)).subscribeOn(IoScheduler2.get()).observeOn(IoScheduler2.get()).compose(new IoMainSchedulerTransformer()).subscribe(new LiveCallbackDispatcher2(hashMap, dataChannel2, 31), new SwitchingConsumer(31));
                }
            }
            // Rooms with multi-stream data also push the enter source, the stream info and the
            // JSON options to the watch service, separately from the show event.
            if (!(ListProtector.get(list, i2) == null || TextUtils.isEmpty(((Room) ListProtector.get(list, i2)).getMultiStreamData()))) {
                HashMap hashMap2 = new HashMap();
                hashMap2.put("enter_from_merge", "live_end");
                hashMap2.put("enter_method", "live_cover");
                hashMap2.put("stream_info", ((Room) ListProtector.get(list, i2)).getMultiStreamData());
                hashMap2.put("options", JsonUtils11.toJson(((Room) ListProtector.get(list, i2)).getOptions()));
                ((IWatchLiveService) ServiceLocator26.getService(IWatchLiveService.class)).updateLiveParams(hashMap2);
            }
        }
    }
}
