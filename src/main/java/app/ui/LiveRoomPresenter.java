/*
 * Adapts a LiveRoomWrapperFragment to the LiveTabView and RoomFeedCallback callbacks of the live
 * room feed. It reads the fragment's fields for state queries and calls the fragment's methods for
 * actions. Apart from the fragment reference it keeps no state, so every answer reflects the
 * fragment at the moment of the call. Closing a card either tears things down after an error or
 * routes through the activity's back press. Consuming a card updates shared static holders.
 * rebuildFeed rewrites the shared FeedItemFetcher around the rooms already shown.
 */
package app.ui;

import Y.BooleanCallback;
import Y.DispatchRunnable;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.bottomtab.repo.FeedItemFetcher;
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.bottomtab.ui.LiveRoomWrapperFragment;

import java.util.List;

import kotlin.Pair;

import webcast.data.AILivePreviewHighlight;

public final class LiveRoomPresenter implements LiveTabView {
    /**
     * Every callback reads or drives this fragment; it is assigned once in the constructor.
     */
    public final LiveRoomWrapperFragment fragment;

    @Override // X.RoomFeedCallback
    public final Boolean getSkylightState() {
        BottomTabRoomManager bottomTabRoomManager = this.fragment.tabPresenter;
        // Returns three states: true or false from the tab presenter, or null when the fragment
        // has no tab presenter yet.
        return bottomTabRoomManager != null ? Boolean.valueOf(bottomTabRoomManager.getSkylightState()) : null;
    }

    @Override // X.RoomFeedCallback
    public final boolean isViewNotReady() {
        // Inverts the fragment's viewReady flag, so this returns true until the fragment marks its
        // view ready.
        return !this.fragment.viewReady;
    }

    @Override // X.RoomFeedCallback
    public final RegistryLifecycleOwner getLifecycleOwner() {
        return this.fragment.getLifecycleHost();
    }

    @Override // X.LiveTabView
    public final void resetSelection() {
        // Selection reset is delegated to the fragment's load-error handler with a null argument.
        this.fragment.onLoadError(null);
    }

    @Override // X.RoomFeedCallback
    public final void onCardClosed(CardCloseReason closeReason) {
        LiveRoomWrapperFragment fragment = this.fragment;
        // In the error branch, the pending delayed restart is removed by its token, the tab
        // presenter gets ReleaseReason.DEFAULT, the drawer is released, and orientation is forced
        // to 1, Android's portrait constant, if it is not already portrait. A DispatchRunnable is
        // then posted on the content view. Both exits return, so an error never reaches the
        // back-press path.
        if (closeReason == CardCloseReason.ERROR) {
            ReleaseReason releaseReason = ReleaseReason.DEFAULT;
            Handler handler = (Handler) fragment.mainHandler.getValue();
            // Passing delayRestartTaskKey as the token removes only the callbacks posted with that
            // key, so a scheduled restart cannot fire after the teardown.
            handler.removeCallbacksAndMessages(fragment.delayRestartTaskKey);
            BottomTabRoomManager bottomTabRoomManager = fragment.tabPresenter;
            if (bottomTabRoomManager != null) {
                bottomTabRoomManager.onStateChanged(releaseReason);
            }
            fragment.releaseDrawer();
            HostActivity activity = fragment.getActivity();
            if (activity != null && !LiveUtilsKt.isPortraitOrientation(activity.getRequestedOrientation())) {
                activity.setRequestedOrientation(1);
            }
            View view = fragment.contentView;
            if (view != null) {
                // viewPost defers the follow-up runnable to the view's message queue instead of
                // running it inside this callback. Nothing is posted when the content view is
                // null.
                HandlerHook.viewPost(view, new DispatchRunnable(fragment, 262));
                return;
            }
            return;
        }
        // Any reason other than ERROR leaves through the activity's back press. skipBackPress and
        // the static clickReturn are set before onBackPressed is called, so they are already in
        // place while it runs.
        fragment.skipBackPress = true;
        LiveTabEnterTracker.clickReturn = true;
        ComponentActivity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }

    @Override // X.RoomFeedCallback
    public final void rebuildFeed(int index, List<? extends Room> list) {
        // Acts only when the global fetcher is a FeedItemFetcher, the list is non-null and the
        // list is longer than index; otherwise nothing changes.
        LiveTabDataFetcher fetchSource = LiveTabDataManager.getFetcher();
        if (fetchSource instanceof FeedItemFetcher) {
            FeedItemFetcher feedItemFetcher = (FeedItemFetcher) fetchSource;
            if (feedItemFetcher != null && list != null) {
                List<Room> copyOf = ListUtils17.copyOf(list);
                if (copyOf != null && copyOf.size() > index) {
                    Room room = (Room) ListUtils17.getAt(index, copyOf);
                    if (room != null) {
                        // The room at index becomes lastRoomId and is also added to the blocked
                        // room ids. A null entry skips both steps but does not stop the rebuild.
                        feedItemFetcher.lastRoomId = room.getId();
                        feedItemFetcher.blockedRoomIdsLazy.getValue().add(room.getId());
                    }
                    // Dedup ids, feed items and extra are cleared before refilling, so the fetcher
                    // holds only rooms from this list.
                    feedItemFetcher.getDedupRoomIds().clear();
                    feedItemFetcher.getFeedItems().clear();
                    feedItemFetcher.extra = null;
                    // The start position backs off from index by the prefetch scope when
                    // takeConsumedData is on, and is clamped at 0. With a scope of 3, index 5
                    // starts at 2 and index 1 starts at 0. With the setting off, the loop starts
                    // at index itself.
                    int max = Math.max(0, index - (BottomLiveTabOptConfigSetting.takeConsumedData() ? ((Number) FeedItemFetcher.prefetchScopeLazy.getValue()).intValue() : 0));
                    int size = copyOf.size();
                    for (int position = max; position < size; position++) {
                        Room feedRoom = (Room) ListProtector.get(copyOf, position);
                        // Rooms at or before index are inserted at the front of the dedup list,
                        // which leaves it newest first. For example, positions 2 to 5 produce ids
                        // in the order 5, 4, 3, 2.
                        if (position <= index) {
                            ListProtector.add(feedItemFetcher.getDedupRoomIds(), 0, Long.valueOf(feedRoom.getId()));
                        }
                        // Every room from the start position to the end of the list becomes a
                        // FeedItem, including rooms after index. The highlight flag is false when
                        // the room carries no highlight data.
                        FeedItem feedItem = new FeedItem();
                        feedItem.setRoom(feedRoom);
                        AILivePreviewHighlight aILivePreviewHighlight = feedRoom.aiLivePreviewHighlight;
                        feedItem.isShowHighlight = aILivePreviewHighlight != null ? aILivePreviewHighlight.showHighlight : false;
                        feedItemFetcher.getFeedItems().add(feedItem);
                    }
                    // Marks the prefetch state as loaded, stamped with elapsedRealtime, which
                    // counts monotonically since boot and ignores wall-clock changes.
                    feedItemFetcher.getPrefetchState().loaded = true;
                    feedItemFetcher.getPrefetchState().timestamp = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    @Override // X.RoomFeedCallback
    public final void onFullScreenChanged(FullScreenChannelState state, BooleanCallback callback) {
        boolean fullScreen;
        // When useCurrentState is set, the requested value is ignored and the second component of
        // fullScreenState is reused. The chosen value is applied first, then reported through the
        // callback.
        if (state.useCurrentState) {
            fullScreen = this.fragment.fullScreenState.getSecond().booleanValue();
        } else {
            fullScreen = state.fullScreen;
        }
        this.fragment.setFullScreen(fullScreen, state.animate);
        callback.invoke(fullScreen);
    }

    @Override // X.LiveTabView
    public final View getContentView() {
        return this.fragment.contentView;
    }

    @Override // X.LiveTabView
    public final boolean isPreviewVisible() {
        LiveRoomWrapperFragment liveRoomWrapperFragment = this.fragment;
        // Fullscreen always counts as visible. Otherwise the preview is visible when either
        // statusView or bottomTabBgView exists and is VISIBLE (0), and it is false only when
        // neither is.
        if (liveRoomWrapperFragment.fullScreen) {
            return true;
        }
        View view = liveRoomWrapperFragment.statusView;
        if (view == null || view.getVisibility() != 0) {
            View view2 = this.fragment.bottomTabBgView;
            if (view2 == null || view2.getVisibility() != 0) {
                return false;
            }
        }
        return true;
    }

    @Override // X.LiveTabView
    public final void requestFeed(ForwardedReason reason) {
        this.fragment.requestFeed(reason, true);
    }

    @Override // X.RoomFeedCallback
    public final void onCardConsumed(long roomId) {
        // Sets the fragment's pauseFlag and the static hasFirstFrame for every consumed card,
        // whichever room it is.
        this.fragment.pauseFlag = true;
        LiveTabEnterTracker.hasFirstFrame = true;
        BottomTabConfig bottomTabConfig = BottomTabGuaranteeHolder.pendingCard;
        // Only when the pending guarantee card refers to the same room is a DispatchRunnable bound
        // to that card posted to the guarantee handler.
        if (bottomTabConfig != null && bottomTabConfig.room.getId() == roomId) {
            Handler handler = (Handler) BottomTabGuaranteeHolder.guaranteeLazy.getValue();
            ViewUtils5.postRunnable(handler, new DispatchRunnable(bottomTabConfig, 256));
            // The log message is built on a pooled StringBuilder, and the builder is handed back
            // through release.
            StringBuilderPool.release(StringBuilderPool.obtain().append("consumed and delete fypCard, roomId=").append(bottomTabConfig.room.getId()));
        }
        // feedConsumed is set to TRUE on every call, whether or not a pending card matched.
        SettingsHolder9.feedConsumed.update(Boolean.TRUE);
    }

    @Override // X.LiveTabView
    public final void onRefreshFinished() {
        // Hides the loading indicator first, then stops the pull spinner. The spinner step is
        // skipped when there is no tab presenter or it holds no RefreshStopper.
        this.fragment.setLoadingVisible(false);
        BottomTabRoomManager bottomTabRoomManager = this.fragment.tabPresenter;
        if (bottomTabRoomManager != null) {
            RefreshStopper refreshStopper = bottomTabRoomManager.pullRefreshHolder;
            if (refreshStopper != null) {
                refreshStopper.stopRefresh();
            }
        }
    }

    @Override // X.RoomFeedCallback
    public final void onPanelDismissed() {
    }

    @Override // X.RoomFeedCallback
    public final boolean isFullScreen() {
        // Reads the first component of fullScreenState, whereas onFullScreenChanged reads the
        // second component for its current value.
        return this.fragment.fullScreenState.getFirst().booleanValue();
    }

    public LiveRoomPresenter(LiveRoomWrapperFragment liveRoomWrapperFragment) {
        this.fragment = liveRoomWrapperFragment;
    }

    @Override // X.RoomFeedCallback
    public final Pair<Boolean, Integer> getFullScreenInfo() {
        // The pair holds (not fullscreen, height). Outside fullscreen it is (true, default
        // height), and in fullscreen it is (false, 0).
        boolean isFullScreen = isFullScreen();
        return new Pair<>(Boolean.valueOf(!isFullScreen), Integer.valueOf(!isFullScreen ? this.fragment.getDefaultHeight() : 0));
    }

    @Override // X.LiveTabView
    public final void fillContentBounds(Rect rect) {
        StatusView4 statusView;
        View view = this.fragment.statusView;
        // The rect is filled only when the status view is VISIBLE and not dismissed. Otherwise the
        // caller's rect is left untouched.
        if (view != null && view.getVisibility() == 0 && (statusView = this.fragment.statusView) != null && !statusView.dismissed) {
            statusView.getGlobalVisibleRect(rect);
        }
    }
}
