/*
 * Animator listener with three behaviours chosen by kind, each casting owner and item differently.
 * Kind 0 runs a Function0 on start and, on end, turns off clipping on a GiftBannerView's inner
 * layouts before applying clipChildren to its root view's parent. Kind 1 passes a PinnedModel and
 * the boolean to a Function2 on end. Kind 2 hides a ProgrammedLiveFollowCardWidget's card on start
 * and asks the widget to hide by a reason derived from a ClickSource6 on both end and cancel.
 */
package Y;

import app.ui.ClickSource6;
import app.ui.GiftBannerView;
import app.ui.PinnedModel;
import app.ui.ViewClipUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.android.livesdk.notify.RecyclableNotifyWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ALAdapterS3S0210000_17 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int kind;
    public Object owner;
    public       Object item;
    /**
     * Reused as a plain boolean: parent clip setting for kind 0, second Function2 argument for
     * kind 1, second hideByReason argument for kind 2.
     */
    public boolean clipChildren;



    /**
     * Same body as onAnimationEnd$2, so kind 2 hides the widget whether the animation ends or is
     * cancelled.
     */
    public static final void onAnimationCancel$0(   ALAdapterS3S0210000_17 adapterS3,     Animator animator) {
        ALAdapterS3S0210000_17 al = adapterS3;
         RecyclableNotifyWidget recyclableNotifyWidget = (ProgrammedLiveFollowCardWidget)al.owner;
        ClickSource6 clickSource6 = (ClickSource6)al.item;

        recyclableNotifyWidget.getClass();
         recyclableNotifyWidget.hideByReason(ProgrammedLiveFollowCardWidget.hideReasonOf(clickSource6), al.clipChildren);
    }
    public static final void onAnimationEnd$0(    ALAdapterS3S0210000_17 adapterS3,  Animator animator) {
        ALAdapterS3S0210000_17 s = adapterS3;
        GiftBannerView banner = (GiftBannerView)s.item;

        banner.getClass();

        // Inner layouts always get clipping disabled, whatever clipChildren holds.
        ViewClipUtils.setClipChildrenSafely(banner.config, false);
        ViewClipUtils.setClipChildrenSafely(banner.contentLayout, false);
        ViewClipUtils.setClipChildrenSafely(banner.bottomLayout, false);
        ViewClipUtils.setClipChildrenSafely(banner.iconContainer, false);
        View view = ((GiftBannerView)s.item).rootView;
        ViewGroup viewGroup = null;
        // A null root view or a parent that is not a ViewGroup leaves clipping untouched; only a
        // ViewGroup parent receives the clipChildren value.
        ViewParent parent = view != null ? view.getParent() : null;
        if (parent instanceof ViewGroup) {
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup)parent;
            }
            if (viewGroup != null) {
                viewGroup.setClipChildren(s.clipChildren);
            }
        }
    }
    public static final void onAnimationStart$0(    ALAdapterS3S0210000_17 adapterS3,   Animator animator) {
        ALAdapterS3S0210000_17 s = adapterS3;
        ((Function0)s.owner).invoke();
    }



    public static final void onAnimationEnd$1(  ALAdapterS3S0210000_17 adapterS32,Animator animator) {
        ALAdapterS3S0210000_17 s = adapterS32;
        ((Function2)s.owner).invoke((PinnedModel)s.item, s.clipChildren);
    }
    /**
     * Kind 2 start hides the card immediately, before the hide request issued at end or cancel.
     */
    public static final void onAnimationStart$1(   ALAdapterS3S0210000_17 adapterS32,    Animator animator) {
        ALAdapterS3S0210000_17 s = adapterS32;
        ((ProgrammedLiveFollowCardWidget)s.owner).setCardVisible(false);
    }
    public static final void onAnimationEnd$2(  ALAdapterS3S0210000_17 adapterS32,  Animator animator) {
        ALAdapterS3S0210000_17 v1 = adapterS32;
        RecyclableNotifyWidget recyclableNotifyWidget = (ProgrammedLiveFollowCardWidget)v1.owner;
        ClickSource6 clickSource6 = (ClickSource6)v1.item;
        recyclableNotifyWidget.getClass();
        recyclableNotifyWidget.hideByReason(ProgrammedLiveFollowCardWidget.hideReasonOf(clickSource6), v1.clipChildren);
    }
    @Override

    public final void onAnimationCancel(Animator animator) {
        // Only kind 2 gives zero here, so kind 2 runs the hide helper while kinds 0 and 1 reach
        // the inherited empty handler.
        if (2 - kind != 0) {
            super.onAnimationCancel(animator);
        } else {
            onAnimationCancel$0((ALAdapterS3S0210000_17)this, animator);
        }
    }
    @Override

    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                onAnimationEnd$0(this, animator);
                break;
            case 1:
                super.onAnimationEnd(animator);
                onAnimationEnd$1((ALAdapterS3S0210000_17)this, animator);
                break;
            case 2:
                // Kind 2 skips the super call, which is empty anyway.
                onAnimationEnd$2((ALAdapterS3S0210000_17)this, animator);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
    @Override

    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationStart(animator);
                onAnimationStart$0((ALAdapterS3S0210000_17)this, animator);
                break;
            // Kind 1 has no start behaviour and falls to the default branch.
            case 2:
                onAnimationStart$1((ALAdapterS3S0210000_17)this, animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }

    }





    /**
     * Arguments map to owner, item and clipChildren in order; the type each must have is set by
     * kind.
     */
    public ALAdapterS3S0210000_17(Object kVLayoutManager, Object recyclerView, boolean z2, int kind) {
        this.kind = kind;
        this.owner = kVLayoutManager;
            this.item =  recyclerView;
            this.clipChildren = z2;


    }

}
