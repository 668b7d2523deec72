/*
 * Hosts a hybrid container that renders the gameplay banner for a gift. A static helper builds the
 * page URL from gift, recipient and user-level query parameters, and showBanner swaps any previous
 * container for a new one opened at that URL. The current container is kept in sparkView, which is
 * recycled when replaced and destroyed when the view leaves the window. Touch interception is
 * delegated to the shouldBlockClick supplier, so a caller can keep touches from reaching the
 * container.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import clickguard.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class BlastBannerView extends FrameLayout implements Toggleable3 {

    public static final int DEFAULT_STYLE = 0;

    public SparkView sparkView;

    public String showingUrl;

    public String lynxExtra;

    /**
     * When set, its result decides whether this view intercepts touches; when null, the default
     * FrameLayout behaviour applies.
     */
    public Function0<Boolean> shouldBlockClick;

    public final SparkView getSparkView() {
        return this.sparkView;
    }

    public final void setSparkView(SparkView sparkView) {
        this.sparkView = sparkView;
    }

    public final String getShowingUrl() {
        return this.showingUrl;
    }

    public final void setShowingUrl(String str) {
        this.showingUrl = str;
    }

    public final String getLynxExtra() {
        return this.lynxExtra;
    }

    public final void setLynxExtra(String str) {
        this.lynxExtra = str;
    }

    public BlastBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final Function0<Boolean> getShouldBlockClick() {
        return this.shouldBlockClick;
    }

    public final void setShouldBlockClick(Function0<Boolean> function0) {
        this.shouldBlockClick = function0;
    }

    /**
     * Parameters are added in a fixed order: hide_loading as 1, then each recipient or sender
     * field only when it is non-null, then the new UI container flag as a string. addIntParam and
     * addLongParam take the value first and the key second, while addStringParam takes the key
     * first.
     */
    public static String buildNormalUrl(String baseUrl, Long giftId, Long toUserId, String toSecUserId, String toUserNickName, String fromUserNickName, Long toRoomId, Integer toUserType, boolean isUpgradeGift) {
        EventBuilder7 builder = new EventBuilder7(baseUrl);
        builder.addIntParam(1, "hide_loading");
        if (toUserId != null) {
            builder.addLongParam(toUserId, "gift_to_user_id");
        }
        if (toRoomId != null) {
            toRoomId.longValue();
            builder.addLongParam(toRoomId, "gift_to_room_id");
        }
        if (toSecUserId != null) {
            builder.addStringParam("gift_to_sec_user_id", toSecUserId);
        }
        if (toUserNickName != null) {
            builder.addStringParam("gift_to_user_nick_name", toUserNickName);
        }
        if (fromUserNickName != null) {
            builder.addStringParam("gift_from_user_nick_name", fromUserNickName);
        }
        if (toUserType != null) {
            builder.addIntParam(toUserType, "gift_to_user_type");
        }
        builder.addStringParam("new_ui_container", String.valueOf(DeviceHelper.isNewUiContainer()));
        // Any exception from the level service or the gift lookup is reported and swallowed. The
        // URL is still built with whatever parameters were added before the failure.
        try {
            UserLevelState2 levelState = ServiceLocator.getService(IUserLevelService.class).getLevelConfig();
            builder.addIntParam(levelState.level.ordinal(), "task_status");
            builder.addLongParam(levelState.numGiftLeft, "num_gift_left");
            builder.addLongParam(levelState.currentProgress, "current_progress");
            builder.addLongParam(levelState.overallProgress, "overall_progress");
            builder.addIntParam(levelState.currentLevel, "current_level");
            builder.addStringParam("activity_id", levelState.activityId);
            builder.addIntParam(levelState.userStatus, "user_status");
            // The cost stays 0 when no gift matches. A null giftId is looked up as id 0, which
            // gives current_gift_cost 0 unless a gift with id 0 exists.
            int giftCost = 0;
            builder.addIntParam(isUpgradeGift ? 1 : 0, "is_upgrade_gift");
            int lookupVersion = GiftLookup.version;
            Gift gift = GiftLookup.getGift(giftId != null ? giftId.longValue() : 0L);
            if (gift != null) {
                giftCost = gift.diamondCount;
            }
            Logger26.logInfo("buildNormalUrl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("task_status, ").append(levelState.level).append(", num_gift_left, ").append(levelState.numGiftLeft).append(", current_progress, ").append(levelState.currentProgress).append(", overall_progress, ").append(levelState.overallProgress).append(",current_gift_cost = ").append(giftCost).append(", giftId = ").append(giftId).append(", is_uprgade_gift = ").append(isUpgradeGift)));
            builder.addIntParam(giftCost, "current_gift_cost");
            builder.addLongParam(levelState.blastEndTimestamp, "blast_end_timestamp");
        } catch (Exception e) {
            ErrorReporter18.report("Gameplay banner exception", e);
        }
        return builder.build();
    }

    @Override
    public final boolean isToggled() {
        // Always reports not toggled.
        return false;
    }

    /**
     * Removes and recycles any previous container before opening a new one, so after a successful
     * removal the view holds only the new container. A failure while removing is reported through
     * the callback with -1 values and a message, but the new container is still opened and added.
     * The start uptime is passed to ViewCallback along with the URL, the extra data and both
     * callbacks.
     */
    public final void showBanner(String url, String extra, Fragment fragment, Function1 function1, ThreeArgCallback callback) {
        long uptimeMillis = SystemClock.uptimeMillis();
        if (getChildCount() > 0) {
            try {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
                removeAllViews();
                SparkView view = this.sparkView;
                if (view != null) {
                    boolean reduceReload = SparkView.enableReduceReloadGlobalProps;
                    view.recycle(true);
                }
            } catch (Exception unused) {
                callback.invoke(-1L, -1, "Cannot remove existing views");
            }
        }
        // The opened container replaces the sparkView field before it is added at full width and
        // height (-1 is MATCH_PARENT). Later recycle or destroy calls therefore act on this new
        // container.
        addView(this.sparkView = ServiceLocator.getService(IHybridContainerService.class)
                .openContainer(getContext(), url, fragment, true, new ViewCallback(uptimeMillis, this, extra, url, function1, callback)), -1, -1);
        // The click chain starts from a shared listener. ClickListenerWrapper wraps it only when
        // the click guard is enabled, and TrackingClickListener wraps the result. The listener
        // injection runs only when OfflineChecker reports offline, and it happens before
        // setOnClickListener installs the chain.
        View.OnClickListener listener = EmptyClickListenerA.instance;
        View.OnClickListener wrappedListener = ClickGuardConfig.enabled ? new ClickListenerWrapper(listener) : listener;
        TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys the current container, if there is one, after the standard detach handling.
        SparkView view = this.sparkView;
        if (view != null) {
            boolean reduceReload = SparkView.enableReduceReloadGlobalProps;
            view.destroyContainer(true);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. A press that the supplier does not block is reported as a click
        // when reporting is enabled. The supplier is then called again to decide interception, so
        // on a down event it runs twice.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            Function0<Boolean> function0 = this.shouldBlockClick;
            if (function0 != null && !function0.invoke().booleanValue() && CommonEventParams.isReportEnabled()) {
                CommonEventParams.reportClick(303, false);
            }
        }
        Function0<Boolean> function02 = this.shouldBlockClick;
        if (function02 != null) {
            return function02.invoke().booleanValue();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
