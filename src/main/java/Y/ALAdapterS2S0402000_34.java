/*
 * Animator listener that runs one of four nearly identical move-finish routines, picked by kind,
 * each tied to a different item-animator class. The three overridden callbacks switch on kind and
 * hand this instance to a static helper, and any other kind falls back to the inherited empty
 * handler. On cancel a helper zeroes the target view's X and/or Y translation when the matching
 * int flag is nonzero. On end it clears the listener from the property animator, reports the
 * holder as move-finished to its item animator, drops it from that animator's moveAnimations and
 * asks it to dispatch completion once idle. The untyped fields are cast differently per kind, so
 * the constructor arguments must match the chosen kind.
 */
package Y;

import app.ui.InviteItemAnimator;
import app.ui.ItemAddAnimator;
import app.ui.ItemAnimatorBase;
import app.ui.PublicScreenItemAnimator;
import app.ui.ViewPropertyAnimatorHolder;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ALAdapterS2S0402000_34 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int kind;

    /**
     * Item animator for kinds 0, 2 and 3; kind 1 holds the view holder here instead.
     */
    public Object owner;
    /**
     * View holder whose move finished for kinds 0, 2 and 3; kind 1 casts it to the View whose
     * translation is reset.
     */
    public   Object viewHolder;
    /**
     * Nonzero means cancel resets translationX to 0; zero leaves X alone.
     */
    public int resetAlpha;
    /**
     * View whose translation is reset on cancel for kinds 0, 2 and 3; kind 1 stores its
     * ViewPropertyAnimator here.
     */
    public Object view;
    /**
     * Nonzero means cancel resets translationY to 0.
     */
    public int resetTranslation;
    /**
     * Property animator whose listener is cleared on end: a ViewPropertyAnimator for kinds 0 and
     * 3, a ViewPropertyAnimatorHolder for kind 2; kind 1 keeps its ItemAddAnimator here.
     */
    public Object animator;




    /**
     * Resets only the axes whose flag is set, so a cancelled move does not leave the view shifted;
     * for example resetAlpha 1 and resetTranslation 0 zeroes X and keeps Y as it was.
     */
    public static final void onAnimationCancel$0(ALAdapterS2S0402000_34 adapterS2,
          Animator  animator2) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        if (allAdapterS2.resetAlpha != 0) {
            ViewUtils5.setTranslationX((View)allAdapterS2.view, 0.0f);
        }
        if (allAdapterS2.resetTranslation != 0) {
            ViewUtils5.setTranslationY((View)allAdapterS2.view, 0.0f);
        }
    }
    /**
     * The listener is detached first because a ViewPropertyAnimator keeps its listener for later
     * animations on the same view; the holder is then removed from moveAnimations before
     * dispatchFinishedWhenIdle runs, so it is no longer in that collection when the call happens.
     */
    public static final void onAnimationEnd$0(  ALAdapterS2S0402000_34 adapterS22,
         Animator animator) {
        ALAdapterS2S0402000_34 al = adapterS22;
        ((ViewPropertyAnimator)al.animator).setListener(null);
        ((ItemAnimatorBase)al.owner).onMoveFinished((RecyclerView.ViewHolder)al.viewHolder);
        ((ItemAnimatorBase)al.owner).moveAnimations.remove((RecyclerView.ViewHolder)al.viewHolder);
        ((ItemAnimatorBase)al.owner).dispatchFinishedWhenIdle();
    }
    /**
     * The getClass result is discarded; the call only throws NullPointerException if owner is
     * null.
     */
    public static final void onAnimationStart$0( ALAdapterS2S0402000_34 adapterS22,
         Animator animator) {
        ALAdapterS2S0402000_34 al = adapterS22;
        ItemAnimatorBase itemAnimatorBase = (ItemAnimatorBase)al.owner;
        itemAnimatorBase.getClass();
    }
    /**
     * Same reset as kind 0, but the view comes from viewHolder because kind 1 packs its fields
     * differently.
     */
    public static final  void    onAnimationCancel$1  (  ALAdapterS2S0402000_34 adapterS23,
         Animator animator2) {
        ALAdapterS2S0402000_34 al = adapterS23;
        if (al.resetAlpha != 0) {
            ViewUtils5.setTranslationX((View)al.viewHolder, 0.0f);
        }
        if (al.resetTranslation != 0) {
            ViewUtils5.setTranslationY((View)al.viewHolder, 0.0f);
        }
    }
    /**
     * Kind 1 field layout: view holds the ViewPropertyAnimator, animator the ItemAddAnimator and
     * owner the ViewHolder.
     */
    public static final void onAnimationEnd$1(  ALAdapterS2S0402000_34 adapterS23,  Animator animator) {
        ALAdapterS2S0402000_34 al = adapterS23;
        ((ViewPropertyAnimator)al.view).setListener(null);
        ((ItemAddAnimator)al.animator).onMoveFinished((RecyclerView.ViewHolder)al.owner);
        ((ItemAddAnimator)al.animator).moveAnimations.remove((RecyclerView.ViewHolder)al.owner);
        ((ItemAddAnimator)al.animator).dispatchFinishedWhenIdle();
    }
    public static final void onAnimationStart$1(    ALAdapterS2S0402000_34 adapterS23,    Animator animator) {
        ALAdapterS2S0402000_34 al = adapterS23;
        ItemAddAnimator itemAddAnimator = (ItemAddAnimator)al.animator;
        itemAddAnimator.getClass();
    }
    public static final void onAnimationCancel$2(   ALAdapterS2S0402000_34 adapterS2,    Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        if (allAdapterS2.resetAlpha != 0) {
            ViewUtils5.setTranslationX((View)allAdapterS2.view, 0.0f);
        }
        if (allAdapterS2.resetTranslation != 0) {
            ViewUtils5.setTranslationY((View)allAdapterS2.view, 0.0f);
        }
    }
    /**
     * Kind 2 detaches through ViewPropertyAnimatorHolder.setAnimatorListener instead of calling
     * setListener directly, then finishes the move the same way on a PublicScreenItemAnimator.
     */
    public static final void onAnimationEnd$2(    ALAdapterS2S0402000_34 adapterS2,    Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        ((ViewPropertyAnimatorHolder)allAdapterS2.animator).setAnimatorListener(null);
        ((PublicScreenItemAnimator)allAdapterS2.owner).onMoveFinished((RecyclerView.ViewHolder)allAdapterS2.viewHolder);
        ((PublicScreenItemAnimator)allAdapterS2.owner).moveAnimations.remove((RecyclerView.ViewHolder)allAdapterS2.viewHolder);
        ((PublicScreenItemAnimator)allAdapterS2.owner).dispatchFinishedWhenIdle();
    }
    public static final void onAnimationStart$2(     ALAdapterS2S0402000_34 adapterS2,     Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        PublicScreenItemAnimator publicScreenItemAnimator = (PublicScreenItemAnimator)allAdapterS2.owner;
        publicScreenItemAnimator.getClass();
    }
    public static final void onAnimationCancel$3(     ALAdapterS2S0402000_34 adapterS2,     Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        if (allAdapterS2.resetAlpha != 0) {
            ViewUtils5.setTranslationX((View)allAdapterS2.view, 0.0f);
        }
        if (allAdapterS2.resetTranslation != 0) {
            ViewUtils5.setTranslationY((View)allAdapterS2.view, 0.0f);
        }
    }
    /**
     * Kind 3 repeats the kind 0 sequence against an InviteItemAnimator.
     */
    public static final  void onAnimationEnd$3(     ALAdapterS2S0402000_34 adapterS2,     Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        ((ViewPropertyAnimator)allAdapterS2.animator).setListener(null);
        ((InviteItemAnimator)allAdapterS2.owner).onMoveFinished((RecyclerView.ViewHolder)allAdapterS2.viewHolder);
        ((InviteItemAnimator)allAdapterS2.owner).moveAnimations.remove((RecyclerView.ViewHolder)allAdapterS2.viewHolder);
        ((InviteItemAnimator)allAdapterS2.owner).dispatchFinishedWhenIdle();
    }

    public static final void onAnimationStart$3(  ALAdapterS2S0402000_34 adapterS2,   Animator animator) {
        ALAdapterS2S0402000_34 allAdapterS2 = adapterS2;
        InviteItemAnimator inviteItemAnimator = (InviteItemAnimator)allAdapterS2.owner;
        inviteItemAnimator.getClass();
    }



    @Override

    public final void onAnimationCancel(Animator animator) {
        // Kinds outside 0 to 3 reach the inherited empty handler, so such a listener does nothing
        // on cancel.
        switch (kind) {
            case 0:
                onAnimationCancel$0( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 1:
                onAnimationCancel$1( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 2:
                onAnimationCancel$2( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 3:
                onAnimationCancel$3( (ALAdapterS2S0402000_34)this, animator);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }
    @Override

    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationEnd$0( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 1:
                onAnimationEnd$1( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 2:
                onAnimationEnd$2( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 3:
                onAnimationEnd$3( (ALAdapterS2S0402000_34)this, animator);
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
                onAnimationStart$0( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 1:
                onAnimationStart$1( (ALAdapterS2S0402000_34)this, animator);
                break;
            case 2:
                onAnimationStart$2((ALAdapterS2S0402000_34)this, animator);
                break;
            case 3:
                onAnimationStart$3( (ALAdapterS2S0402000_34)this, animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }




    /**
     * Positional mapping: the second argument goes to viewHolder, the fourth to view and the sixth
     * to animator, with the two ints becoming the X and Y reset flags.
     */
    public ALAdapterS2S0402000_34(Object owner,Object view, int f, Object holder, int f2, Object view2, int kind) {
        this.owner = owner;
        this.viewHolder = view;
        this.resetAlpha =f;
        this.view = holder;
        this.resetTranslation = f2;
        this.animator = view2;
        this.kind = kind;


    }
}
