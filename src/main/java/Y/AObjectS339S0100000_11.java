/*
 * Packs eleven one-argument callbacks into one Function1 class. The constructor stores a captured
 * object and a selector, and invoke routes each call to the static body numbered by
 * switching_field, returning null for any other number. Each body casts captured and the argument
 * to the types it expects, such as a VideoViewCell, an int location array, a Function1 array or a
 * FeedRecommendFragment, so a mismatched pairing fails with ClassCastException only when invoked.
 */
package Y;

import X.AbilityGuard;
import X.AbilityRegistry;
import X.CanTouchController;
import X.ChainedFunction;
import X.DefaultReuseInfo;
import X.LongPressSpeedUp;
import X.PriorityHolder;
import X.ThreeArgCallback;
import X.VideoEvent;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.android.btm.api.BtmSDK;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS339S0100000_11 implements Function1 {
    /**
     * Final, so one instance always runs the same body.
     */
    public final int switching_field;
    /**
     * The expected type depends on switching_field; the field is not final, so it can be swapped
     * after construction.
     */
    public Object captured;

    public AObjectS339S0100000_11(Object obj, int i) {
        this.switching_field = i;
        this.captured = obj;
    }

    // Dispatches to the lambda body selected by switching_field.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            default:
                return null;
        }
    }

    /**
     * Yields TRUE only when long-press speed-up is enabled, an EdgeSpeedupAbility is available,
     * the event is non-null and its point lies in the edge area; every other case yields FALSE.
     */
    public static final Object invoke$0(AObjectS339S0100000_11 self, Object obj) {
        VideoViewCell videoViewCell = (VideoViewCell) self.captured;
        MotionEvent motionEvent = (MotionEvent) obj;
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        if (!LongPressSpeedUp.isLongPressSpeedUpEnabled()) {
            return Boolean.FALSE;
        }
        // The lookup result is cached on the cell, but a null result is not remembered as found,
        // so the lookup repeats on the next event.
        if (videoViewCell.edgeSpeedupAbility == null) {
            videoViewCell.edgeSpeedupAbility = AbilityRegistry.getAbility(videoViewCell.appContext, EdgeSpeedupAbility.class, null);
        }
        EdgeSpeedupAbility edgeSpeedupAbility = videoViewCell.edgeSpeedupAbility;
        return Boolean.valueOf(edgeSpeedupAbility != null && motionEvent != null && edgeSpeedupAbility.isInEdgeArea(motionEvent.getX(), motionEvent.getY()));
    }

    public static final Object invoke$1(AObjectS339S0100000_11 self, Object obj) {
        VideoViewCell videoViewCell = (VideoViewCell) self.captured;
        Video video = (Video) obj;
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        return videoViewCell.buildCoverImage(video);
    }

    /**
     * Replaces any existing extras with a fresh Bundle holding only the share button location,
     * then returns the same event so it can be passed on.
     */
    public static final Object invoke$2(AObjectS339S0100000_11 self, Object obj) {
        int[] location = (int[]) self.captured;
        VideoEvent videoEvent = (VideoEvent) obj;
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        Bundle bundle = new Bundle();
        bundle.putIntArray("share_button_location", location);
        videoEvent.extras = bundle;
        return videoEvent;
    }

    /**
     * A missing touch controller is skipped silently, but a null Boolean argument throws on
     * unboxing.
     */
    public static final Object invoke$3(AObjectS339S0100000_11 self, Object obj) {
        VideoViewCell videoViewCell = (VideoViewCell) self.captured;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CanTouchController canTouchController = videoViewCell.touchLayout;
        if (canTouchController != null) {
            canTouchController.setCanTouch(booleanValue);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as body 2, with the location stored under the comment button key.
     */
    public static final Object invoke$4(AObjectS339S0100000_11 self, Object obj) {
        int[] location = (int[]) self.captured;
        VideoEvent videoEvent = (VideoEvent) obj;
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        Bundle bundle = new Bundle();
        bundle.putIntArray("comment_button_location", location);
        videoEvent.extras = bundle;
        return videoEvent;
    }

    /**
     * Same shape again, under the favorite button key.
     */
    public static final Object invoke$5(AObjectS339S0100000_11 self, Object obj) {
        int[] location = (int[]) self.captured;
        VideoEvent videoEvent = (VideoEvent) obj;
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        Bundle bundle = new Bundle();
        bundle.putIntArray("favorite_button_location", location);
        videoEvent.extras = bundle;
        return videoEvent;
    }

    /**
     * Does nothing when the cell has no data center, and returns null rather than Unit.
     */
    public static final Object invoke$6(AObjectS339S0100000_11 self, Object obj) {
        DataCenter dataCenter = ((VideoViewCell) self.captured).dataCenter;
        if (dataCenter != null) {
            dataCenter.putValue(obj, "social_video_tag_info");
        }
        return null;
    }

    public static final Object invoke$7(AObjectS339S0100000_11 self, Object obj) {
        return new AObjectS308S0200000_11((ThreeArgCallback) self.captured, (PriorityHolder) obj, 1);
    }

    /**
     * Roles are the reverse of body 7: here the argument is the callback and captured holds the
     * Function1 array.
     */
    public static final Object invoke$8(AObjectS339S0100000_11 self, Object obj) {
        return new ChainedFunction((ThreeArgCallback) obj, (Function1[]) self.captured);
    }

    /**
     * Composes right to left: for [f, g, h] and input x it runs h, then g, then f, returning
     * f(g(h(x))); an empty array returns x unchanged.
     */
    public static final Object invoke$9(AObjectS339S0100000_11 self, Object obj) {
        Function1[] functions = (Function1[]) self.captured;
        for (int length = functions.length - 1; length >= 0; length--) {
            obj = functions[length].invoke(obj);
        }
        return obj;
    }

    public static final Object invoke$10(AObjectS339S0100000_11 self, Object obj) {
        FeedRecommendFragment feedRecommendFragment = (FeedRecommendFragment) self.captured;
        int intValue = ((Integer) obj).intValue();
        // While the first show is pending, only the panel hears of the resume and no page show is
        // reported; this body reads firstShowPending but never clears it.
        if (feedRecommendFragment.firstShowPending) {
            BasePanelUIComponent findPanelComponent = AbilityGuard.findPanelComponent(feedRecommendFragment);
            if (findPanelComponent == null) {
                return null;
            }
            findPanelComponent.onPageResume(intValue);
            return null;
        }
        BasePanelUIComponent findPanelComponent2 = AbilityGuard.findPanelComponent(feedRecommendFragment);
        if (findPanelComponent2 != null) {
            findPanelComponent2.onPageResume(intValue);
        }
        // Outside the first show, the page show is reported with reused set to true.
        DefaultReuseInfo reuseInfo = new DefaultReuseInfo();
        reuseInfo.reused = true;
        BtmSDK.INSTANCE.onPageShow(feedRecommendFragment, Boolean.TRUE, reuseInfo);
        return null;
    }
}
