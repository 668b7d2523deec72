/*
 * Packs eleven deferred actions into one runnable type: the kind given at construction picks which
 * static handler run calls, and target is cast to whatever that handler needs. Three kinds dispose
 * a subscription handle, others clear flags or counters on a presenter or feed provider, and one
 * hides grids on a preview player. One kind asks a status service to re-check the rooms in the
 * feed, and one builds the long-press menu for a live room. Each handler reads only target, so a
 * target of the wrong type fails only when run executes.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.interaction.function.LiveHostLongPressSheet;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomRefreshConfig;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveStatusCheckService;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class ActionRunnable implements Task5 {
    /**
     * Chooses the handler. Any value outside 0 to 10 makes run do nothing.
     */
    public final int kind;
    public Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                disposeSubscription(this);
                return;
            case 1:
                disposeLoadSubscription(this);
                return;
            case 2:
                disposeRequestSubscription(this);
                return;
            case 3:
                logDispose(this);
                return;
            case 4:
                executeHolder(this);
                return;
            case 5:
                hideLinkMicGrids(this);
                return;
            case 6:
                disableMicRoom(this);
                return;
            case 7:
                refreshRooms(this);
                return;
            case 8:
                resetLoadCounter(this);
                return;
            case 9:
                clearLoadCounter(this);
                return;
            case 10:
                showLongPressSheet(this);
                return;
            default:
                return;
        }
    }

    /**
     * Kinds 0, 1 and 2 all dispose the handle held in target, and each of them accepts a null
     * target without failing.
     */
    public static final void disposeSubscription(ActionRunnable actionRunnable) {
        DisposeHandle disposable = (DisposeHandle) actionRunnable.target;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Logs the persistence task only when the local-test flag is on. The string builder is
     * obtained from StringBuilderPool and released back to it.
     */
    public static final void logDispose(ActionRunnable actionRunnable) {
        if (LocalTestConfig.IS_LOCAL_TEST) {
            Logger.info("PersistenceTaskUtil", StringBuilderPool.release(StringBuilderPool.obtain().append("onDispose ").append((PersistenceTask) actionRunnable.target)));
        }
    }

    public static final void disposeLoadSubscription(ActionRunnable actionRunnable) {
        DisposeHandle disposable = (DisposeHandle) actionRunnable.target;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static final void executeHolder(ActionRunnable actionRunnable) {
        ((TaskHolder) actionRunnable.target).execute();
    }

    public static final void hideLinkMicGrids(ActionRunnable actionRunnable) {
        ((LivePreviewPlayerVM) actionRunnable.target).setLinkMicGridsVisible(false);
    }

    public static final void disableMicRoom(ActionRunnable actionRunnable) {
        ((MicRoomPresenter) actionRunnable.target).micEnabled = false;
    }

    public static final void disposeRequestSubscription(ActionRunnable actionRunnable) {
        DisposeHandle disposable = (DisposeHandle) actionRunnable.target;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Asks the live status service to check the feed's rooms, but only when the refresh config is
     * enabled and the room list is neither null nor empty. Owner ids are collected as strings,
     * with 0 for a room without an owner, and room ids are collected as longs. Linked sets drop
     * duplicate ids while keeping the feed order.
     */
    public static final void refreshRooms(ActionRunnable actionRunnable) {
        RefreshConfigHolder.INSTANCE.getClass();
        LiveRoomRefreshConfig config = RefreshConfigHolder.config;
        if (config.enable) {
            FeedListProvider feedListProvider = (FeedListProvider) actionRunnable.target;
            ArrayList<Room> arrayList = feedListProvider.rooms;
            if (!(arrayList == null || arrayList.isEmpty())) {
                HashSet<String> ownerIdSet = new LinkedHashSet<>();
                HashSet<Long> roomIdSet = new LinkedHashSet<>();
                boolean isEnableRegisterOpt = config.enableRegisterOpt;
                int size = feedListProvider.rooms.size();
                for (int i = 0; i < size; i++) {
                    // Rooms already registered before the threshold are skipped when the optimisation is on
                    if (!(isEnableRegisterOpt && i <= feedListProvider.loadThreshold && feedListProvider.pendingUnregister)) {
                        Room room = ListProtector.get(feedListProvider.rooms, i);
                        User owner = room.getOwner();
                        ownerIdSet.add(String.valueOf(owner != null ? owner.getId() : 0L));
                        roomIdSet.add(room.getId());
                    }
                }
                // Once this flag is set, later calls with the optimisation on leave out indices 0
                // through loadThreshold. For example, with a threshold of 4, only rooms from index
                // 5 onward are sent.
                feedListProvider.pendingUnregister = true;
                if (!feedListProvider.refreshRequested) {
                    feedListProvider.refreshRequested = true;
                }
                ServiceManager.getService(ILiveStatusCheckService.class).checkStatus(5, ownerIdSet, roomIdSet);
            }
        }
    }

    /**
     * Kinds 8 and 9 both reset the feed provider's load counter to 0.
     */
    public static final void resetLoadCounter(ActionRunnable actionRunnable) {
        ((FeedListProvider) actionRunnable.target).loadCounter.set(0);
    }

    public static final void clearLoadCounter(ActionRunnable actionRunnable) {
        ((FeedListProvider) actionRunnable.target).loadCounter.set(0);
    }

    /**
     * Builds share parameters for the current room with the report and share entries hidden, and
     * copies the owner and admin action lists into them. It then shows either the host's
     * long-press popup or a long-press sheet fragment. Nothing happens when the helper has no
     * context.
     */
    public static final void showLongPressSheet(ActionRunnable actionRunnable) {
        LiveGoalPanelHelper liveGoalPanelHelper = (LiveGoalPanelHelper) actionRunnable.target;
        Context context = liveGoalPanelHelper.context;
        if (context != null) {
            Room room = liveGoalPanelHelper.room;
            ShareParams shareParams = ShareReporter.getShareParams(room, liveGoalPanelHelper.dataChannel, ShareReporter.ownerId(room.getOwner()), "live_room_long_press", null);
            shareParams.showReportEntry = false;
            shareParams.showShareEntry = false;
            Room currentRoom = liveGoalPanelHelper.room;
            // liveSubOnly is true only when the room's field equals exactly 1.
            shareParams.liveSubOnly = currentRoom.liveSubOnly == 1L;
            shareParams.visibleScope = currentRoom.visibleScopeType;
            shareParams.secUid = currentRoom.getOwner().getSecUid();
            shareParams.enableFlag = LiveHostSettingsUIConfig.enable();
            ArrayList actions = ListUtil.copyOf(liveGoalPanelHelper.actions.ownerActions);
            // A null or empty copy adds nothing, so the share parameters' own lists stay as they
            // were.
            if (actions != null && !actions.isEmpty()) {
                ((ArrayList) shareParams.ownerActionItems).addAll(actions);
            }
            ArrayList actions2 = ListUtil.copyOf(liveGoalPanelHelper.actions.adminActions);
            if (actions2 != null && !actions2.isEmpty()) {
                ((ArrayList) shareParams.adminActionItems).addAll(actions2);
            }
            shareParams.shareTitle = ((IUserManageService) LiveServices.userManageLazy.getValue()).getManageTitle();
            ShareParam params = new ShareParam(shareParams);
            FragmentArgs args = new FragmentArgs(liveGoalPanelHelper, params);
            // The popup is used when the host settings UI is off, or when the data channel marks
            // neither an anchor nor an anchor with the flag. Otherwise the sheet fragment path
            // below is taken.
            if (!LiveHostSettingsUIConfig.enable() || (!LiveUtilsKt.isAnchor(liveGoalPanelHelper.dataChannel) && !LiveUtilsKt.isAnchorWithFlag(liveGoalPanelHelper.dataChannel))) {
                liveGoalPanelHelper.popup = LiveServices.getHostService().showLongPressMenu(context, true, liveGoalPanelHelper.room, params, null, args);
                return;
            }
            Fragment fragment = LiveServices.getHostService().createLongPressFragment(context, liveGoalPanelHelper.room, params, args);
            // If the host service returns no fragment, nothing is shown and sheetHandle keeps its
            // previous value.
            if (fragment != null) {
                liveGoalPanelHelper.sheetHandle = FragmentNavigator.navigate(liveGoalPanelHelper.fragment.getParentFragmentManager(), new LiveHostLongPressSheet(fragment, liveGoalPanelHelper.dataChannel), "live_toolbar_more_sheet", null, 0);
            }
        }
    }
}
