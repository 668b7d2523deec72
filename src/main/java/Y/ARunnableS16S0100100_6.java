/*
 * Packs a target object, a long and a selector into one Runnable, so many different deferred
 * actions can be posted through a single class. run() switches on $t, casts target to the type
 * that case expects, and reads argument as a room id or as a time mark. Every case wraps its work
 * in matching TraceLogger.begin and end calls under a label string. Cases 1, 2, 6, 7, 11 and 12
 * run their work inside a try block and rethrow a Throwable only when ExceptionFilter.isHandled
 * returns false. The room-removal cases keep several lists of a provider in step, and most of them
 * then call notifyDataChanged.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.MultiGuestLayoutState;
import X.PlayDisplayListener;
import X.LiveEventFactory;
import X.PlayerController3;
import X.LiveRoomListBase;
import X.EnterRoomSession2;
import X.SearchListProvider;
import X.SearchComponent;
import X.DrawRoomListProvider;
import X.BroadcastConfigModel;
import X.EnterParams4;
import X.LivePlayRootManager;
import X.EventLogBuilder;
import X.EventLogger8;
import X.RoomState;
import X.ViewUtils5;
import X.StringUtils7;
import X.ServiceLocator26;
import X.Logger26;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProvider;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProviderV2;
import com.bytedance.android.livesdk.list.MultiRoomIdListProvider;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomInfo;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS16S0100100_6 implements Runnable {
    // Selects which deferred action run() performs.
    public final int $t;
    /**
     * Receiver of the deferred action. run() and the helpers cast it without a check, so its
     * runtime type must match the case chosen by $t, or a ClassCastException is thrown.
     */
    public Object target;
    /**
     * Its meaning depends on $t. Cases 1, 2 and 6 subtract it from SystemClock.elapsedRealtime to
     * log a delay, and case 5 subtracts stored start times from it. Cases 0, 3, 9, 10 and 11
     * compare it with room ids, and case 11 also passes it to setDelay.
     */
    public long argument;

    /**
     * Stores all three values as given. Nothing ties i to the type of obj, so the caller must keep
     * the two consistent.
     */
    public ARunnableS16S0100100_6(Object obj, long j, int i) {
        this.$t = i;
        this.target = obj;
        this.argument = j;
    }

    /**
     * Helper for case 1. It logs the current thread name and the wait, computed as elapsedRealtime
     * minus argument (posted at 1000 ms and run at 1250 ms logs "delay 250"). It then asks the
     * landscape fragment to prepare its wish-list widget.
     */
    public final void invokeLandscapeWishList() {
        Logger26.info("AbsInteractionFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("low device -> PortraitWidgetsKt.WISH_LIST is invoked on ").append(ViewUtils5.getCurrentThread().getName()).append(" delay ").append(SystemClock.elapsedRealtime() - this.argument)));
        ((LandscapeAudienceInteractionFragment) this.target).prepareWishListWidget();
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each case returns right after its end trace. A selector with no case falls to default
        // and does nothing, with no trace and no log.
        switch (this.$t) {
            case 0:
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.target;
                long j = this.argument;
                TraceLogger.begin("LiveRoomFragment@108c.removeAndSwipe$1L");
                LiveRoomListBase liveRoomListBase = liveRoomFragment.roomList;
                // Removal needs both a room list and a player controller whose state is 0. In any
                // other case the task only records its trace.
                if (liveRoomListBase != null) {
                    PlayerController3 playerController = liveRoomFragment.playerController;
                    if (playerController != null && playerController.state == 0) {
                        liveRoomListBase.removeAndSwipe(j);
                    }
                }
                TraceLogger.end("LiveRoomFragment@108c.removeAndSwipe$1L");
                return;
            case 1:
                TraceLogger.begin("LandscapeAudienceInteractionFragment@c63d.prepareChildWidgets$1");
                try {
                    invokeLandscapeWishList();
                } catch (Throwable th) {
                    // When isHandled returns true, the failure is swallowed and control reaches
                    // the end trace. Otherwise the original Throwable propagates and the end trace
                    // below is skipped.
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LandscapeAudienceInteractionFragment@c63d.prepareChildWidgets$1");
                return;
            case 2:
                TraceLogger.begin("PortraitAudienceInteractionFragment@93b7.loadWishList$1");
                try {
                    // Same guarded pattern as case 1, here for the portrait fragment's wish list.
                    invokePortraitWishList();
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isHandled(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("PortraitAudienceInteractionFragment@93b7.loadWishList$1");
                return;
            case 3:
                LivePlayFragment livePlayFragment = (LivePlayFragment) this.target;
                long j2 = this.argument;
                String str = LivePlayFragment._pnsPageId;
                TraceLogger.begin("LivePlayFragment@afba.tryPostMultiGuestLayoutRenderedIfNeeded$1L");
                // Bails out unless argument matches both the fragment's current room and the room
                // held by the layout state. This keeps a task posted for an earlier room from
                // marking a later room's layout as rendered.
                if (j2 != livePlayFragment.currentRoomId || livePlayFragment.multiGuestLayoutState.roomId != j2) {
                    TraceLogger.end("LivePlayFragment@afba.tryPostMultiGuestLayoutRenderedIfNeeded$1L");
                    return;
                }
                // The rendered flag is set only once the holder view has a width and a height
                // above zero. For an unmeasured view, nothing is recorded and
                // postMultiGuestLayoutRendered is not called.
                if (livePlayFragment.multiGuestLayoutHolder.view.getWidth() > 0 && livePlayFragment.multiGuestLayoutHolder.view.getHeight() > 0) {
                    MultiGuestLayoutState layoutState = livePlayFragment.multiGuestLayoutState;
                    layoutState.rendered = true;
                    layoutState.renderedRoomId = j2;
                    livePlayFragment.postMultiGuestLayoutRendered();
                }
                TraceLogger.end("LivePlayFragment@afba.tryPostMultiGuestLayoutRenderedIfNeeded$1L");
                return;
            case 4:
                PlayDisplayListener playDisplayListener = (PlayDisplayListener) this.target;
                long j3 = this.argument;
                TraceLogger.begin("LivePlayFragment@afba.<field>$1$onPlayDisplayed$1L");
                BroadcastConfigModel broadcastConfigModel = playDisplayListener.fragment.broadcastConfig;
                if (broadcastConfigModel != null) {
                    // loadSuccessReported makes the success event one-shot for each config model.
                    // The flag is set before the sampling check, so an event that sampling drops
                    // is never tried again.
                    if (!broadcastConfigModel.loadSuccessReported) {
                        broadcastConfigModel.loadSuccessReported = true;
                        // isReport receives the event key and 0.0d, and an event is built only
                        // when it returns true.
                        if (SlardarSampleSetting.INSTANCE.isReport("livesdk_live_stream_load_success", 0.0d)) {
                            EventLogBuilder createEvent = LiveEventFactory.createEvent("live_stream_load_success");
                            createEvent.setEventBelong("live_view");
                            createEvent.setEventType("core");
                            createEvent.setEventPage("live_detail");
                            createEvent.setEventModule("live");
                            // If the event name is not a buried field, the event is submitted with
                            // the room state and the data channel logs. Otherwise the builder is
                            // dispatched, started and reported with only the video_id and
                            // action_type values.
                            if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(createEvent.getEventName())) {
                                RoomState roomState = ServiceLocator26.getService(IInteractService.class).getLinkService().getSession().getRoomState();
                                EventLogger8 eventLogger8 = createEvent.eventLogger;
                                // When eventLogger is null, the room state is left out, but the
                                // event is still submitted.
                                if (eventLogger8 != null) {
                                    eventLogger8.putObject(roomState);
                                }
                                createEvent.setDataChannelLogs(broadcastConfigModel.dataChannel);
                                createEvent.submit();
                            } else {
                                createEvent.dispatchEvent();
                                createEvent.startEvent();
                                EnterParams4 enterParams4 = EnterParams4.INSTANCE;
                                createEvent.putValue(EnterParams4.getVideoId(), "video_id");
                                createEvent.putValue(EnterParams4.getActionType(), "action_type");
                                createEvent.reportEvent();
                            }
                        }
                    }
                    LivePlayFragment livePlayFragment2 = playDisplayListener.fragment;
                    // Runs whenever a config model exists, whether or not the success event was
                    // sent. It passes argument through unchanged with the enter type, the stream
                    // and player info, and the preview session id.
                    livePlayFragment2.broadcastConfig.logPlayDisplayed(true, false, livePlayFragment2.enterRoomConfig.mRoomsData.enterType, livePlayFragment2.playStreamInfo, livePlayFragment2.playerInfo, j3, livePlayFragment2.enterRoomConfig.mLogData.previewCtrSessionId);
                }
                TraceLogger.end("LivePlayFragment@afba.<field>$1$onPlayDisplayed$1L");
                return;
            case 5:
                PlayDisplayListener playDisplayListener2 = (PlayDisplayListener) this.target;
                long j4 = this.argument;
                TraceLogger.begin("LivePlayFragment@afba.<field>$1$onPlayDisplayed$2L");
                BroadcastConfigModel broadcastConfigModel2 = playDisplayListener2.fragment.broadcastConfig;
                if (broadcastConfigModel2 != null) {
                    HashMap hashMap = new HashMap();
                    EnterRoomConfig.LogData logData = broadcastConfigModel2.enterRoomConfig.mLogData;
                    // Only a positive loadDuration counts as a pending start time, so zero or less
                    // skips every event in this case.
                    long j5 = logData.loadDuration;
                    if (j5 > 0) {
                        // Cleared to zero before any reporting, so a later display of the same
                        // config finds nothing pending and logs the duration only once.
                        logData.loadDuration = 0L;
                        // Duration is argument minus the start time, stored as a string. For
                        // example, a start of 2000 and an argument of 2600 give "600".
                        hashMap.put("duration", String.valueOf(j4 - j5));
                        hashMap.put("request_page", EnterRoomSession2.getInstance().getRequestPage());
                        // request_page is always put, but enter_live_method is added only for a
                        // non-empty request page.
                        if (!StringUtils7.isEmpty(EnterRoomSession2.getInstance().getRequestPage())) {
                            hashMap.put("enter_live_method", EnterRoomSession2.getInstance().getRequestPage());
                        }
                        // Both sampled events read the same map, so they carry the same duration
                        // and page fields.
                        SlardarSampleSetting slardarSampleSetting = SlardarSampleSetting.INSTANCE;
                        if (slardarSampleSetting.isReport("livesdk_toplive_enter_room_duration", 0.0d)) {
                            EventLogBuilder createEvent2 = LiveEventFactory.createEvent("livesdk_toplive_enter_room_duration");
                            createEvent2.putAllParams(hashMap);
                            createEvent2.setDataChannelLogs(broadcastConfigModel2.dataChannel);
                            createEvent2.submit();
                        }
                        if (slardarSampleSetting.isReport("livesdk_live_stream_load_duration", 0.0d)) {
                            EventLogBuilder createEvent3 = LiveEventFactory.createEvent("livesdk_live_stream_load_duration");
                            createEvent3.putAllParams(hashMap);
                            createEvent3.setDataChannelLogs(broadcastConfigModel2.dataChannel);
                            createEvent3.submit();
                        }
                        // The pull-stream event runs only inside the pending-load branch and needs
                        // a positive pullStreamStartTime. It overwrites duration in the shared
                        // map, for example 2600 minus 2400 gives "200".
                        long j6 = broadcastConfigModel2.pullStreamStartTime;
                        if (j6 > 0) {
                            hashMap.put("duration", String.valueOf(j4 - j6));
                            // This event uses a builder sampled at the getSAMPLE_0 rate instead of
                            // an isReport check.
                            EventLogBuilder sampledEvent = LiveEventFactory.createSampledEvent("livesdk_new_style_pull_stream_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
                            sampledEvent.putAllParams(hashMap);
                            sampledEvent.setDataChannelLogs(broadcastConfigModel2.dataChannel);
                            sampledEvent.submit();
                        }
                    }
                }
                TraceLogger.end("LivePlayFragment@afba.<field>$1$onPlayDisplayed$2L");
                return;
            case 6:
                TraceLogger.begin("AbsAudienceInteractionFragment@61ad.loadTreasureBoxWidgetAndRedEnvelopeWidget$1");
                try {
                    loadEnvelopeList();
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isHandled(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("AbsAudienceInteractionFragment@61ad.loadTreasureBoxWidgetAndRedEnvelopeWidget$1");
                return;
            case 7:
                TraceLogger.begin("MultiPlusFeedRoomListProviderV2@2def.removeRoom$1");
                try {
                    removeRoomFromFeedV2();
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isHandled(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("MultiPlusFeedRoomListProviderV2@2def.removeRoom$1");
                return;
            case 8:
                LivePlayRootManager livePlayRootManager = (LivePlayRootManager) this.target;
                long j7 = this.argument;
                TraceLogger.begin("LivePlayRootManager@663a.onNewIntent$1L");
                // The container is found by one of two view ids, chosen by the view-tree setting.
                // If findViewById finds no match, null is cast and passed on as it is.
                ViewGroup viewGroup = (ViewGroup) (LiveViewTreeOptSetting.enableViewTreeOpt() ? livePlayRootManager.host.getRootView().findViewById(R.id.viewpager) : livePlayRootManager.host.getRootView().findViewById(R.id.i4p));
                livePlayRootManager.containerManager.onNewIntent(viewGroup, j7);
                TraceLogger.end("LivePlayRootManager@663a.onNewIntent$1L");
                return;
            case 9:
                MultiPlusFeedRoomListProvider multiPlusFeedRoomListProvider = (MultiPlusFeedRoomListProvider) this.target;
                long j8 = this.argument;
                TraceLogger.begin("MultiPlusFeedRoomListProvider@8180.removeRoom$1L");
                // Five lists are filtered by argument, and every match is removed, not just the
                // first. Null entries are dropped too in rooms, roomInfos, pendingRooms and
                // pendingEnterRoomConfigs, while enterRoomConfigs keeps nulls and loses only
                // matching configs.
                Iterator it = ((ArrayList) multiPlusFeedRoomListProvider.rooms).iterator();
                while (it.hasNext()) {
                    Room room = (Room) it.next();
                    // continue keeps only non-null rooms with another id. A null entry or a match
                    // falls through to it.remove().
                    if (room != null && room.getId() != j8) {
                        continue;
                    } else {
                        it.remove();
                    }
                }
                Iterator it2 = ((ArrayList) multiPlusFeedRoomListProvider.enterRoomConfigs).iterator();
                while (it2.hasNext()) {
                    EnterRoomConfig enterRoomConfig = (EnterRoomConfig) it2.next();
                    if (enterRoomConfig != null && enterRoomConfig.mRoomsData.roomId == j8) {
                        it2.remove();
                    }
                }
                Iterator it3 = ((ArrayList) multiPlusFeedRoomListProvider.roomInfos).iterator();
                while (it3.hasNext()) {
                    RoomInfo roomInfo = (RoomInfo) it3.next();
                    if (roomInfo != null && roomInfo.getRoomId() != j8) {
                        continue;
                    } else {
                        it3.remove();
                    }
                }
                Iterator it4 = ((ArrayList) multiPlusFeedRoomListProvider.pendingRooms).iterator();
                while (it4.hasNext()) {
                    Room room2 = (Room) it4.next();
                    if (room2 != null && room2.getId() != j8) {
                        continue;
                    } else {
                        it4.remove();
                    }
                }
                Iterator it5 = ((ArrayList) multiPlusFeedRoomListProvider.pendingEnterRoomConfigs).iterator();
                while (it5.hasNext()) {
                    EnterRoomConfig enterRoomConfig2 = (EnterRoomConfig) it5.next();
                    if (enterRoomConfig2 != null && enterRoomConfig2.mRoomsData.roomId != j8) {
                        continue;
                    } else {
                        it5.remove();
                    }
                }
                // After the lists are filtered, the id leaves roomIds, and one notifyDataChanged
                // call covers all five lists.
                multiPlusFeedRoomListProvider.roomIds.remove(j8);
                multiPlusFeedRoomListProvider.notifyDataChanged();
                TraceLogger.end("MultiPlusFeedRoomListProvider@8180.removeRoom$1L");
                return;
            case 10:
                MultiRoomIdListProvider multiRoomIdListProvider = (MultiRoomIdListProvider) this.target;
                long j9 = this.argument;
                TraceLogger.begin("MultiRoomIdListProvider@e61e.removeRoom$1L");
                // Null entries are skipped, not removed. Only the first matching info is removed,
                // and the case returns right away with its own end trace, so later duplicates stay
                // and no change notification is sent.
                for (int i = 0; i < ((ArrayList) multiRoomIdListProvider.roomInfos).size(); i++) {
                    if (ListProtector.get(multiRoomIdListProvider.roomInfos, i) != null && ListProtector.get(multiRoomIdListProvider.roomInfos, i).getRoomId() == j9) {
                        ListProtector.remove(multiRoomIdListProvider.roomInfos, i);
                        TraceLogger.end("MultiRoomIdListProvider@e61e.removeRoom$1L");
                        return;
                    }
                }
                TraceLogger.end("MultiRoomIdListProvider@e61e.removeRoom$1L");
                return;
            case 11:
                TraceLogger.begin("OutSourceRoomListProvider@cd7.removeRoom$1");
                try {
                    removeRoomFromOutSource();
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isHandled(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("OutSourceRoomListProvider@cd7.removeRoom$1");
                return;
            case 12:
                // Unlike cases 9 and 10, the provider does the removal itself, and the call is
                // guarded by ExceptionFilter.
                TraceLogger.begin("DrawRoomListProvider@3742.removeRoom$1");
                try {
                    ((DrawRoomListProvider) this.target).removeRoom(this.argument, true);
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isHandled(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("DrawRoomListProvider@3742.removeRoom$1");
                return;
            case 13:
                SkylightController skylightController = (SkylightController) this.target;
                long j10 = this.argument;
                TraceLogger.begin("SkylightController@4636.onNewIntent$1L");
                // Same view lookup as case 8, using the skylight controller's host and container
                // manager.
                ViewGroup viewGroup2 = (ViewGroup) (LiveViewTreeOptSetting.enableViewTreeOpt() ? skylightController.host.getRootView().findViewById(R.id.viewpager) : skylightController.host.getRootView().findViewById(R.id.i4p));
                skylightController.containerManager.onNewIntent(viewGroup2, j10);
                TraceLogger.end("SkylightController@4636.onNewIntent$1L");
                return;
            default:
                return;
        }
    }

    // The first long parameter is not stored.
    public ARunnableS16S0100100_6(PlayDisplayListener playDisplayListener, long j, long j2, int i) {
        // Only the second long becomes argument, so cases 4 and 5 work with that value.
        this.$t = i;
        this.target = playDisplayListener;
        this.argument = j2;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object string with the selector. For example, selector 5 gives "5_"
        // followed by the class name and hash, so instances with different $t can be told apart.
        return this.$t + "_" + super.toString();
    }

    /**
     * Helper for case 2. It logs the wait as elapsedRealtime minus argument, then loads the
     * portrait fragment's wish list.
     */
    public final void invokePortraitWishList() {
        Logger26.info("AbsInteractionFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("low device -> PortraitWidgetsKt.WISH_LIST is invoked on ").append(ViewUtils5.getCurrentThread().getName()).append(" delay ").append(SystemClock.elapsedRealtime() - this.argument)));
        ((PortraitAudienceInteractionFragment) this.target).loadWishList();
    }

    /**
     * Helper for case 6. After logging the wait, it hands the fragment's room id string, data
     * channel and treasure-box callback to updateTreasureBox on the service found through
     * ServiceLocator26. If room is null, the getIdStr call throws a NullPointerException.
     */
    public final void loadEnvelopeList() {
        Logger26.info("AbsInteractionFragment", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("low device -> ITreasureBoxService.getEnvelopeList is invoked on ").append(ViewUtils5.getCurrentThread().getName()).append(" delay ").append(SystemClock.elapsedRealtime() - this.argument)));
        ServiceLocator26.getService(ITreasureBoxService.class).updateTreasureBox(((AbsAudienceInteractionFragment) this.target).room.getIdStr(), ((AbsAudienceInteractionFragment) this.target).dataChannel, ((AbsAudienceInteractionFragment) this.target).treasureBoxCallback);
    }

    /**
     * Helper for case 7. It removes the room whose id equals argument from rooms, roomInfos and
     * moreRooms. Indexes are read as positions in rooms followed by moreRooms, and currentPosition
     * is adjusted to match.
     */
    public final void removeRoomFromFeedV2() {
        MultiPlusFeedRoomListProviderV2 multiPlusFeedRoomListProviderV2 = (MultiPlusFeedRoomListProviderV2) this.target;
        long j = this.argument;
        int i = 0;
        // rooms is a CopyOnWriteArrayList, so this iterator walks a snapshot. Removing by index
        // inside the loop does not disturb it, and the loop breaks right after.
        Iterator it = ((CopyOnWriteArrayList) multiPlusFeedRoomListProviderV2.rooms).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Room room = (Room) it.next();
            // Null entries are skipped but still counted, so i stays equal to the entry's index in
            // rooms.
            if (room != null && j == room.getId()) {
                if (i >= 0) {
                    if (i < ((CopyOnWriteArrayList) multiPlusFeedRoomListProviderV2.rooms).size()) {
                        ListProtector.remove(multiPlusFeedRoomListProviderV2.rooms, i);
                        // currentPosition drops by one only when the removed index is at or
                        // before it.
                        if (i <= multiPlusFeedRoomListProviderV2.currentPosition) {
                            multiPlusFeedRoomListProviderV2.currentPosition--;
                        }
                    }
                    // The config at the same index is removed only when enterRoomConfigs is long
                    // enough to hold index i, since the two lists are treated as index-parallel.
                    if (i < ((CopyOnWriteArrayList) multiPlusFeedRoomListProviderV2.enterRoomConfigs).size()) {
                        ListProtector.remove(multiPlusFeedRoomListProviderV2.enterRoomConfigs, i);
                    }
                }
                break;
            } else {
                i++;
            }
        }
        // roomInfos is searched on its own, so its match index can differ from the one found in
        // rooms. Each entry is read through getRoomId with no null check.
        Iterator it2 = ((ArrayList) multiPlusFeedRoomListProviderV2.roomInfos).iterator();
        int i2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            if (j != ((RoomInfo) it2.next()).getRoomId()) {
                i2++;
            } else {
                if (i2 >= 0 && i2 < ((ArrayList) multiPlusFeedRoomListProviderV2.roomInfos).size()) {
                    ListProtector.remove(multiPlusFeedRoomListProviderV2.roomInfos, i2);
                }
                // Breaking right after the removal means this ArrayList iterator is never advanced
                // once the list has changed.
                break;
            }
        }
        Iterator it3 = ((ArrayList) multiPlusFeedRoomListProviderV2.moreRooms).iterator();
        int i3 = 0;
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            if (j != ((Room) it3.next()).getId()) {
                i3++;
            } else {
                if (i3 >= 0) {
                    if (i3 < ((ArrayList) multiPlusFeedRoomListProviderV2.moreRooms).size()) {
                        ListProtector.remove(multiPlusFeedRoomListProviderV2.moreRooms, i3);
                        // Index i3 in moreRooms stands for position rooms.size() + i3, with
                        // rooms.size() read after any removal above. With 4 rooms and
                        // currentPosition 6, removing index 1 (position 5) lowers currentPosition
                        // to 5, while removing index 3 leaves it at 6.
                        if (i3 <= multiPlusFeedRoomListProviderV2.currentPosition - ((CopyOnWriteArrayList) multiPlusFeedRoomListProviderV2.rooms).size()) {
                            multiPlusFeedRoomListProviderV2.currentPosition--;
                        }
                    }
                    // moreEnterRoomConfigs loses the same index only when it is long enough, as
                    // with enterRoomConfigs above.
                    if (i3 < ((ArrayList) multiPlusFeedRoomListProviderV2.moreEnterRoomConfigs).size()) {
                        ListProtector.remove(multiPlusFeedRoomListProviderV2.moreEnterRoomConfigs, i3);
                    }
                }
                break;
            }
        }
        // The id leaves roomIds last, and one notifyDataChanged call covers every list changed
        // above.
        multiPlusFeedRoomListProviderV2.roomIds.remove(j);
        multiPlusFeedRoomListProviderV2.notifyDataChanged();
    }

    /**
     * Helper for case 11. It passes argument to setDelay when a search component exists, then
     * removes the first enter config whose room id equals argument. The provider is notified only
     * when a config was removed.
     */
    public final void removeRoomFromOutSource() {
        SearchListProvider searchListProvider = (SearchListProvider) this.target;
        long j = this.argument;
        SearchComponent searchComponent = searchListProvider.searchComponent;
        if (searchComponent != null) {
            searchComponent.setDelay(j);
        }
        Iterator it = ((ArrayList) searchListProvider.enterRoomConfigs).iterator();
        while (it.hasNext()) {
            EnterRoomConfig enterRoomConfig = (EnterRoomConfig) it.next();
            if (enterRoomConfig.mRoomsData.roomId == j) {
                ((ArrayList) searchListProvider.enterRoomConfigs).remove(enterRoomConfig);
                searchListProvider.notifyDataChanged();
                return;
            }
        }
    }
}
