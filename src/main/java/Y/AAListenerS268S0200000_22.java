/*
 * Animator listener that holds two untyped references and uses its type code to run one of two
 * behaviors. With type 0, first is a PoiPublishExtensionAssem and second a Function0. At start it
 * shows the content layout, may add a margin in image mode, and, unless the new-style image UI is
 * on, collapses the layout to zero height and zero alpha with its list hidden. At end it restores
 * height, alpha and list, then posts the callback 100 ms later. With type 1, both references are
 * PagerView: start begins a fake drag on second, and end finishes one on first. Cancel and repeat
 * do nothing for either type.
 */
package Y;

import X.DpConverter2;
import X.DimensionUtils2;
import X.RtlUtils4;
import X.ViewUtils5;
import X.PhotoModePostPageSettings;
import X.PagerView;
import X.TuxDialogHelper;
import X.PowerList;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class AAListenerS268S0200000_22 implements Animator.AnimatorListener {
    /**
     * Cast according to type: PoiPublishExtensionAssem for type 0, PagerView for type 1. Passing
     * any other object fails with ClassCastException when the callback runs.
     */
    public Object first;
    /**
     * Cast according to type: the Function0 run after the end animation for type 0, a PagerView
     * for type 1.
     */
    public Object second;
    // Selects which of the merged listener bodies runs
    public final int type;

    /**
     * Stores the arguments without checks. A type other than 0 or 1 makes every callback fall to
     * the switch default and do nothing.
     */
    public AAListenerS268S0200000_22(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onAnimationCancel$0(AAListenerS268S0200000_22 listener, Animator animator) {
    }

    /**
     * Undoes the collapse done at start: the height comes back from startHideTimestamp, alpha goes
     * to 1, and the list gets 0 (View.VISIBLE). These steps run whatever the UI style, so with the
     * new-style UI the height is still set to that stored value.
     */
    public static final void onAnimationEnd$0(AAListenerS268S0200000_22 listener, Animator animator) {
        View content = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
        if (content != null) {
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ((PoiPublishExtensionAssem) listener.first).startHideTimestamp;
            }
        }
        LinearLayout layout = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
        if (layout != null) {
            ViewUtils5.setAlpha(layout, 1.0f);
        }
        PowerList powerList = ((PoiPublishExtensionAssem) listener.first).getPowerList();
        if (powerList != null) {
            ViewUtils5.setListVisibility(0, powerList);
        }
        View contentView = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
        if (contentView != null) {
            // Writing LayoutParams.height in place does not remeasure the view by itself, so
            // requestLayout is what makes the restored height take effect.
            contentView.requestLayout();
        }
        LinearLayout postTarget = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
        if (postTarget != null) {
            // Runs the Function0 from second, wrapped in ARunnableS97S0100000_12, 100 ms after the
            // end. It is posted only when the content layout exists, so a null layout means the
            // callback never runs.
            HandlerHook.viewPostDelay(postTarget, new ARunnableS97S0100000_12((Function0) listener.second, 83), 100L);
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS268S0200000_22 listener, Animator animator) {
    }

    /**
     * Shows the content layout first; the image-mode check below reads its visibility, so this
     * order matters.
     */
    public static final void onAnimationStart$0(AAListenerS268S0200000_22 listener, Animator animator) {
        LinearLayout layout = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
        if (layout != null) {
            ViewUtils5.setLayoutVisibility(0, layout);
        }
        // Only in image mode with the photo-mode setting on, and only when the layout is now
        // visible (0 is View.VISIBLE), the view with id xaq gets a margin of 10 dp converted to
        // whole pixels.
        if (((PoiPublishExtensionAssem) listener.first).getPublishViewModel().publishModel.isImageMode() && PhotoModePostPageSettings.isSettingItemOptEnabled()) {
            View content = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
            if (content != null && content.getVisibility() == 0) {
                RtlUtils4.updateMargins(((PoiPublishExtensionAssem) listener.first).getViewProvider().getProvideView().findViewById(R.id.xaq),
                        null, null, null, DimensionUtils2.toInt(DpConverter2.dpToPx(10)), 23);
            }
        }
        // For the older UI the layout starts at height 0, fully transparent, with 8 (View.GONE)
        // passed for the list, and the animation grows it from there. onAnimationEnd$0 reverses
        // each of these steps.
        if (!((PoiPublishExtensionAssem) listener.first).getPublishViewModel().publishModel.isImageNewStyleUi()) {
            View content = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
            if (content != null) {
                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = 0;
                }
            }
            LinearLayout hiddenLayout = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
            if (hiddenLayout != null) {
                ViewUtils5.setAlpha(hiddenLayout, 0.0f);
            }
            PowerList powerList = ((PoiPublishExtensionAssem) listener.first).getPowerList();
            if (powerList != null) {
                ViewUtils5.setListVisibility(8, powerList);
            }
            View contentView = ((PoiPublishExtensionAssem) listener.first).getContentLayout();
            if (contentView != null) {
                contentView.requestLayout();
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Each of the four callbacks switches the same way: cases 0 and 1 go to the matching
        // static body, and any other value returns without work.
        switch (this.type) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$1(AAListenerS268S0200000_22 listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(AAListenerS268S0200000_22 listener, Animator animator) {
        // Ends the fake drag only when the pager's context resolves to an activity that is not
        // finishing; otherwise nothing is done.
        Activity activity = TuxDialogHelper.findActivity(((PagerView) listener.first).getContext());
        if (activity != null && !activity.isFinishing()) {
            ((PagerView) listener.first).endFakeDrag();
        }
    }

    public static final void onAnimationRepeat$1(AAListenerS268S0200000_22 listener, Animator animator) {
    }

    /**
     * Begins the fake drag on second, whereas onAnimationEnd$1 ends one on first.
     */
    public static final void onAnimationStart$1(AAListenerS268S0200000_22 listener, Animator animator) {
        ((PagerView) listener.second).beginFakeDrag();
    }
}
