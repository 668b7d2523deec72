/*
 * Drives a feed-backed tip bubble anchored to a view, active only when the live-bubble gate passes
 * and the experiment group is 2 or 3. attach creates a main-looper handler, and setAnchorView and
 * setCallback supply the anchor and the lifecycle listener. The first onFeedLoad after attach
 * either builds the bubble at once or posts a delayed task. showBubble creates a
 * FollowingTipPopup, and requestBubbleFeed fetches its content off the main thread, limited by a
 * cooldown and a one-time flag. Resume, page and tab changes dismiss a showing bubble, and dispose
 * drops the activity, handler, anchor and callback.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;
import Y.LiveCallbackDispatcher;
import Y.SwitchingConsumer3;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.other.FollowLiveBubbleSettings;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class FollowLiveBubbleController implements BubbleController {
    public View anchorView;
    public BPEAHandler handler;
    public FollowingTipPopup popup;
    public boolean resumed;

    public HostActivity request;
    /**
     * Set on the first onFeedLoad after attach so that later feed loads do not start another
     * bubble; attach resets it to false.
     */
    public boolean fetchStarted;
    public FollowBubbleCallback popupCallback;
    /**
     * Set just before the feed request, so one controller instance sends at most one request;
     * nothing in this class clears it.
     */
    public boolean requested;
    public boolean bubbleShown;
    public String selectedTab = "For You";
    public String currentPage = "HOME";

    public boolean pendingFollowing;


    @Override
    public final void setAnchorView(View view) {
        if (isFollowBubbleEnabled()) {
            this.anchorView = view;
        }
    }

    /**
     * Returns true only if the gate passes and the experiment group lies in [2, 4). Groups 2 and 3
     * enable the feature; 0, 1, 4 or higher disable it. Most lifecycle methods check this first,
     * so with the feature off they change no fields.
     */
    public static boolean isFollowBubbleEnabled() {
        if (!FollowTabLiveBubbleGate.isLiveBubbleEnabled()) {
            return false;
        }
        int expGroup = FollowLiveBubbleSettings.INSTANCE.getExpGroup();
        return expGroup >= 2 && expGroup < 4;
    }

    @Override
    public final void attach(HostActivity activity) {
        if (isFollowBubbleEnabled()) {
            fetchStarted = false;
            request = activity;
            handler = new BPEAHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final void onResumeChanged(boolean isResumed) {
        if (isFollowBubbleEnabled() && isResumed) {
            if (isBubbleShowing()) {
                showEmptyPopup();
            }
            if (bubbleShown) {
                PopupManager.LJIIJ(FollowLiveBubblePopup.class, GlobalScene.INSTANCE);
                bubbleShown = false;
            }
            resumed = true;
        }
    }

    @Override
    public final void setCallback(PopupLifecycleListener listener) {
        if (isFollowBubbleEnabled()) {
            popupCallback = new FollowBubbleCallback(listener, this);
        }
    }

    @Override
    public final void onFeedLoad(String originPage, boolean isMocBubble) {
        if (isFollowBubbleEnabled()) {
            if (fetchStarted) {
                return;
            }
            fetchStarted = true;
            // A non-mock load builds the bubble immediately. A mock load posts
            // ARunnableS104S0100000_19 (with this controller and 90) to run after 10000 ms. If
            // attach never ran or dispose cleared the handler, nothing is posted, yet fetchStarted
            // stays true, so no later load before the next attach retries.
            if (!isMocBubble) {
                showBubble();
                return;
            }
            BPEAHandler bpeaHandler = handler;
            if (bpeaHandler != null) {
                ViewUtils2.postDelayed(10000L, bpeaHandler, new ARunnableS104S0100000_19(this, 90));
            }
        }
    }

    /**
     * Loads the room owner's avatar thumbnail into the icon, passing R.drawable.el7 to newRequest,
     * then makes the icon visible (0 is View.VISIBLE). A missing room, owner or avatar leaves the
     * icon untouched.
     */
    public static void loadOwnerAvatar(TuxIconView iconView, FeedItem item) {
        Room room = item.getRoom();
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                ImageModel avatar = owner.getAvatarThumb();
                if (avatar != null) {
                    ImageRequestBuilder loadOptions = ImageLoader4.getInstance().newRequest(R.drawable.el7);
                    loadOptions.withModel(avatar);
                    loadOptions.progressiveEnabled = Boolean.TRUE;
                    loadOptions.into(iconView);
                    ViewUtils2.setVisibility(0, iconView);
                }
            }
        }
    }

    @Override
    public final void onTick(long time, Pair pair) {
    }

    @Override
    public final boolean isBubbleShowing() {
        FollowingTipPopup tipPopup = popup;
        return tipPopup != null && tipPopup.isShowing();
    }

    @Override
    public final String getTag() {
        return "";
    }

    @Override
    public final void onPageChanged(String it) {
        if (isFollowBubbleEnabled()) {
            if (it != null) {
                currentPage = it;
            }
            if (isBubbleShowing()) {
                showEmptyPopup();
            }
            if (bubbleShown) {
                PopupManager.LJIIJ(FollowLiveBubblePopup.class, GlobalScene.INSTANCE);
                bubbleShown = false;
            }
        }
    }

    @Override
    public final void onPauseEvent() {
    }


    @Override
    public final void onTabSelected(String str) {
        if (isFollowBubbleEnabled()) {
            if (str != null) {
                selectedTab = str;
            }
            if (isBubbleShowing()) {
                showEmptyPopup();
            }
            if (bubbleShown) {
                PopupManager.LJIIJ(FollowLiveBubblePopup.class, GlobalScene.INSTANCE);
                bubbleShown = false;
            }
            // The check uses the raw argument, so a null tab never matches "Following", and a null
            // tab also leaves selectedTab unchanged.
            if (pendingFollowing && TextUtils.equals(str, "Following")) {
                pendingFollowing = false;
                Live.getService().LJJJJZ(2, 0L, "", new LiveCallback());
            }
        }
    }

    @Override
    public final void dispose() {
        // Only these four references are dropped. popup, the flags and any delayed task already in
        // the handler's queue are left as they are.
        if (isFollowBubbleEnabled()) {
            request = null;
            handler = null;
            anchorView = null;
            popupCallback = null;
        }
    }



    /**
     * Resets the shared FollowBubbleConfig.showState to index -1, count 0 and a fresh empty list,
     * then dismisses the popup. With no popup, or with the feature off, it does nothing.
     */
    public final void showEmptyPopup() {
        if (isFollowBubbleEnabled()) {
            FollowingTipPopup tipPopup = popup;
            if (tipPopup != null) {
                ArrayList<String> items = new ArrayList<>();
                BubbleShowState state = FollowBubbleConfig.showState;
                state.index = -1;
                state.count = 0;
                state.items = items;

                tipPopup.dismissBubble();
            }
        }
    }

    public final void showBubble() {
        HostActivity activity = request;
        if (activity != null) {
            try {
                FollowingTipPopup tipPopup = new FollowingTipPopup(activity);
                // popup is assigned before the feed request, so isBubbleShowing and showEmptyPopup
                // see the new popup while its content is still loading. The registered callback
                // lets FollowBubbleCallback track it in showingPopups.
                popup = tipPopup;
                tipPopup.anchorView = anchorView;
                FollowBubbleCallback callback = popupCallback;
                if (callback != null) {
                    tipPopup.listeners.add(callback);
                }
                requestBubbleFeed(activity, tipPopup);
            } catch (Exception e) {
                // the bubble is optional; failures while building it are ignored
            }
        }
    }

    public final void requestBubbleFeed(HostActivity activity, FollowingTipPopup popupInstance) {
        // The request is skipped while the current time is earlier than the last show time plus
        // getDiffTime seconds. For example, a last show at t and a diff time of 600 block requests
        // until t + 600000 ms. The no_time_limit flag in the debug_follow_live repo turns this
        // check off.
        Long lastShown = SettingsHolder9.lastBubbleShowTime.get();
        if (!Keva.getRepo("debug_follow_live").getBoolean("no_time_limit", false)
                && System.currentTimeMillis() < lastShown + FollowLiveBubbleSettings.INSTANCE.getDiffTime() * 1000L) {
            return;
        }
        if (requested) {
            return;
        }
        // Set before the request is sent, so calls during the network round trip are refused. A
        // call skipped by the cooldown never reaches here, so it can still fetch later. The chain
        // runs the request on the io scheduler and delivers on the main thread to
        // LiveCallbackDispatcher (this, the popup, the activity and 3) and SwitchingConsumer3
        // (this and 82).
        requested = true;
        ((FeedApi) ServiceLocator12.getInstance().create(FeedApi.class))
            .feed(
                "/webcast/feed/",
                0L,
                "tiktok_follow_high_value_bubble",
                new LinkedHashMap<>())
            .LJJZZI(IoScheduler2.io())
            .LJJJLIIL(MainScheduler.mainThread())
            .LJJLJ(new LiveCallbackDispatcher(this, popupInstance, activity, 3),
                new SwitchingConsumer3(this, 82));
    }
}
