/*
 * Groups twelve LiveData-style observer bodies behind one ValueObserver, and the $t value chosen
 * at construction decides which body onChanged runs. l0 holds the owner each body needs, and its
 * type depends on $t: a tab host scene, shot binding scene, overlay scene, playground tab scene,
 * tool tab fragment, text scene, face sticker scene or green screen component. Most bodies read a
 * view's current layout params, change one margin or the visibility, and then set the params again
 * so the view lays out afresh. Several bodies ignore the emitted value and recompute a fixed
 * margin, so each emission reapplies the same layout.
 */
package Y;

import X.CoroutineLauncher6;
import X.DensityUtils2;
import X.DimensionUtils2;
import X.DpConverter2;
import X.FaceStickerTextScene;
import X.FeatureFlags105;
import X.GreenScreenDelaySuspend;
import X.IconView;
import X.OverlayScene;
import X.PowerList;
import X.ScreenMetrics5;
import X.ShotBindingScene;
import X.SubscribableTextScene;
import X.TabHostScene;
import X.ToolTabFragment;
import X.ValueObserver;
import X.ViewAttachTracker;
import X.ViewUtils5;
import X.ViewVisibility4;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene;
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

import screen.AnalyticsHolder;

/**
 * Each instance serves one body, which is chosen by $t.
 */
public class AObjectS222S0100000_2 implements ValueObserver {
    public final int $t;
    public Object l0;

    public AObjectS222S0100000_2(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    /**
     * When visible is true, the tab host's bottom margin becomes half of what is left after taking
     * 40dp from the shared bottom offset; when false, it becomes 0. For example, a bottom offset
     * of 200px at density 2 gives (200 - 80) / 2 = 60px, and the integer division drops any odd
     * pixel.
     */
    public static final void onChanged$0(AObjectS222S0100000_2 lambda, Object obj) {
        Boolean visible = (Boolean) obj;
        View view = ((TabHostScene) lambda.l0).tabHost;
        if (view == null) {
            view = null;
        }
        // The cast requires the tab host to sit in a parent that gives margin params, and a null
        // visible value throws when unboxed on the next line.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.bottomMargin = visible.booleanValue() ? (AnalyticsHolder.INSTANCE.getBottomOffset() - ((int) ViewVisibility4.dp2px(40.0f, ((TabHostScene) lambda.l0).requireActivity()))) / 2 : 0;
        View view2 = ((TabHostScene) lambda.l0).tabHost;
        if (view2 == null) {
            view2 = null;
        }
        ViewAttachTracker.track(view2);
        // The params object is changed in place, and setting it again is what makes the view
        // relayout with the new margin.
        view2.setLayoutParams(marginLayoutParams);
    }

    public static final void onChanged$1(AObjectS222S0100000_2 lambda, Object obj) {
        Drawable drawable = (Drawable) obj;
        // A null drawable is ignored, so the icon keeps its previous image.
        if (drawable != null) {
            IconView iconView = ((ShotBindingScene) lambda.l0).actionView;
            if (iconView == null) {
                iconView = null;
            }
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * The pair carries the start and end alpha, and the action view fades between them over 150ms.
     */
    public static final void onChanged$2(AObjectS222S0100000_2 lambda, Object obj) {
        Pair pair = (Pair) obj;
        if (pair != null) {
            IconView iconView2 = ((ShotBindingScene) lambda.l0).actionView;
            if (iconView2 == null) {
                iconView2 = null;
            }
            // The view is prepared before the animation starts, and a null pair starts no
            // animation.
            ViewVisibility4.prepareForAnimation(iconView2);
            AlphaAnimation alphaAnimation = new AlphaAnimation(((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue());
            alphaAnimation.setDuration(150L);
            View view3 = ((ShotBindingScene) lambda.l0).actionView;
            if (view3 == null) {
                view3 = null;
            }
            view3.startAnimation(alphaAnimation);
        }
    }

    /**
     * Ignores the emitted value and places the action view below the status bar, with an extra
     * offset taken from a dimension resource.
     */
    public static final void onChanged$3(AObjectS222S0100000_2 lambda, Object obj) {
        View view4 = ((ShotBindingScene) lambda.l0).actionView;
        if (view4 == null) {
            view4 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();
        marginLayoutParams2.topMargin = ScreenUtils.getStatusBarHeight(((ShotBindingScene) lambda.l0).mActivity) + ((ShotBindingScene) lambda.l0).getResources().getDimensionPixelSize(R.dimen.acw);
        View view5 = ((ShotBindingScene) lambda.l0).actionView;
        if (view5 == null) {
            view5 = null;
        }
        ViewAttachTracker.track(view5);
        view5.setLayoutParams(marginLayoutParams2);
    }

    /**
     * Pushes the top layout below the status bar when the value is true, and sets the margin back
     * to 0 when it is false.
     */
    public static final void onChanged$4(AObjectS222S0100000_2 lambda, Object obj) {
        Boolean needFitStatusBar = (Boolean) obj;
        View view6 = ((OverlayScene) lambda.l0).topLayout;
        if (view6 == null) {
            view6 = null;
        }
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view6.getLayoutParams();
        layoutParams4.topMargin = needFitStatusBar.booleanValue() ? ScreenUtils.getStatusBarHeight(((OverlayScene) lambda.l0).requireActivity()) : 0;
        RelativeLayout relativeLayout = ((OverlayScene) lambda.l0).topLayout;
        ViewUtils5.setRelativeLayoutParams(relativeLayout != null ? relativeLayout : null, layoutParams4);
    }

    /**
     * Lifts the bottom layout by the shared bottom offset when shown, or sets the margin to 0
     * otherwise.
     */
    public static final void onChanged$5(AObjectS222S0100000_2 lambda, Object obj) {
        Boolean show = (Boolean) obj;
        View view7 = ((OverlayScene) lambda.l0).bottomLayout;
        if (view7 == null) {
            view7 = null;
        }
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) view7.getLayoutParams();
        layoutParams6.bottomMargin = show.booleanValue() ? AnalyticsHolder.INSTANCE.getBottomOffset() : 0;
        RelativeLayout relativeLayout2 = ((OverlayScene) lambda.l0).bottomLayout;
        ViewUtils5.setRelativeLayoutParams(relativeLayout2 != null ? relativeLayout2 : null, layoutParams6);
    }

    public static final void onChanged$6(AObjectS222S0100000_2 lambda, Object obj) {
        Boolean show2 = (Boolean) obj;
        RelativeLayout relativeLayout3 = ((OverlayScene) lambda.l0).topLayout;
        if (relativeLayout3 == null) {
            relativeLayout3 = null;
        }
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, so hidden layouts still keep their space and
        // the rest of the screen does not shift.
        ViewUtils5.setVisibility(relativeLayout3, show2.booleanValue() ? 0 : 4);
        RelativeLayout relativeLayout4 = ((OverlayScene) lambda.l0).bottomLayout;
        ViewUtils5.setVisibility(relativeLayout4 != null ? relativeLayout4 : null, show2.booleanValue() ? 0 : 4);
    }

    /**
     * Ignores the emitted value and applies a top margin of 75dp plus the status bar height, but
     * only when the list exists and matchesTopMargin reports no match for its 50dp check.
     */
    public static final void onChanged$7(AObjectS222S0100000_2 lambda, Object obj) {
        PowerList powerList = ((DMPlaygroundTopTabScene) lambda.l0).powerList;
        if (powerList != null && !FeatureFlags105.matchesTopMargin(powerList, DimensionUtils2.toPx(DpConverter2.of(50)), 0, true)) {
            String str = "Required value was null.";
            ViewGroup.LayoutParams layoutParams7 = powerList.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
            if (layoutParams7 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams7;
            }
            if (marginLayoutParams3 != null) {
                Activity activity = ((DMPlaygroundTopTabScene) lambda.l0).mActivity;
                // A missing activity ends the body with an IllegalArgumentException carrying the
                // message above, and the list params are then never applied.
                if (activity != null) {
                    marginLayoutParams3.topMargin = DimensionUtils2.toPx(DpConverter2.of(75)) + ScreenUtils.getStatusBarHeight(activity);
                } else {
                    str.toString();
                    throw new IllegalArgumentException(str);
                }
            }
            ViewUtils5.setListLayoutParams(powerList, marginLayoutParams3);
        }
    }

    /**
     * The Boolean is unboxed but its value does not change the result. The bottom margin is the
     * bottom inset plus 40dp, plus 100dp, plus -12.5dp, and each dp conversion is cast to int on
     * its own, so fractions round toward zero. For example, at density 3 with a 0 inset this gives
     * 120 + 300 + (-37) = 383.
     */
    public static final void onChanged$8(AObjectS222S0100000_2 lambda, Object obj) {
        ((Boolean) obj).booleanValue();
        int baseMargin = ScreenMetrics5.getBottomInset() + DimensionUtils2.toPx(DpConverter2.of(40));
        View view8 = ((ToolTabFragment) lambda.l0).tabHost;
        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) (view8 != null ? view8.getLayoutParams() : null);
        // Returns without a change if the tab host or its params are missing.
        if (layoutParams9 == null) {
            return;
        }
        ToolTabFragment fragment = (ToolTabFragment) lambda.l0;
        layoutParams9.bottomMargin = baseMargin + ((int) ViewVisibility4.dp2px(100.0f, fragment.mActivity)) + ((int) ViewVisibility4.dp2px(-12.5f, fragment.mActivity));
        View view9 = fragment.tabHost;
        if (view9 != null) {
            ViewAttachTracker.track(view9);
            view9.setLayoutParams(layoutParams9);
        }
    }

    /**
     * Sets the text view's top margin to the status bar height plus 7dp, but only when
     * matchesTopMargin, given a 5dp value and the current margin, reports no match.
     */
    public static final void onChanged$9(AObjectS222S0100000_2 lambda, Object obj) {
        SubscribableTextScene subscribableTextScene = (SubscribableTextScene) lambda.l0;
        TextView textView = subscribableTextScene.textView;
        if (textView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            if (!FeatureFlags105.matchesTopMargin(textView, DimensionUtils2.toPx(DpConverter2.of(5)), marginLayoutParams4.topMargin, true)) {
                marginLayoutParams4.topMargin = ScreenUtils.getStatusBarHeight(subscribableTextScene.requireActivity()) + DensityUtils2.dpToPx(7.0d);
                ViewUtils5.setTextViewLayoutParams(textView, marginLayoutParams4);
            }
        }
    }

    /**
     * The emitted flag is unboxed but not used, and the bottom margin always becomes the bottom
     * inset plus 186dp.
     */
    public static final void onChanged$10(AObjectS222S0100000_2 lambda, Object obj) {
        Boolean showRecord = (Boolean) obj;
        View view10 = ((FaceStickerTextScene) lambda.l0).container;
        if (view10 == null) {
            view10 = null;
        }
        FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) view10.getLayoutParams();
        showRecord.booleanValue();
        layoutParams12.bottomMargin = ScreenMetrics5.getBottomInset() + ((int) ViewVisibility4.dp2px(186.0f, ((FaceStickerTextScene) lambda.l0).mActivity));
        LinearLayout linearLayout = ((FaceStickerTextScene) lambda.l0).container;
        ViewUtils5.setLinearLayoutParams(linearLayout != null ? linearLayout : null, layoutParams12);
    }

    /**
     * When true, starts the delayed green-screen job on the component's lifecycle scope, so the
     * job is cancelled once that lifecycle is destroyed; a null value throws when unboxed.
     */
    public static final void onChanged$11(AObjectS222S0100000_2 lambda, Object obj) {
        if ((Boolean) obj) {
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope((GreenScreenComponent) lambda.l0), null, null, new GreenScreenDelaySuspend((GreenScreenComponent) lambda.l0, null), 3);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // $t selects which of the grouped observer bodies runs.
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            case 2:
                onChanged$2(this, obj);
                return;
            case 3:
                onChanged$3(this, obj);
                return;
            case 4:
                onChanged$4(this, obj);
                return;
            case 5:
                onChanged$5(this, obj);
                return;
            case 6:
                onChanged$6(this, obj);
                return;
            case 7:
                onChanged$7(this, obj);
                return;
            case 8:
                onChanged$8(this, obj);
                return;
            case 9:
                onChanged$9(this, obj);
                return;
            case 10:
                onChanged$10(this, obj);
                return;
            case 11:
                onChanged$11(this, obj);
                return;
            // Unknown selectors do nothing.
            default:
                return;
        }
    }
}
