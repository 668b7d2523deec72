/*
 * Serves two unrelated animations, chosen by switchId, and the three Object fields mean different
 * things in each mode. In mode 0, when an AnimatorSet ends, its listeners are removed, a gift item
 * is passed to GiftAnchorPanelGiftPageGiftPageBottomAssem.updateGiftItem, and the assem's
 * animatorSet is loaded with buildAnimators(true) and started. In mode 1, an ImageView is shown
 * with a bitmap at start. On end the ImageView is set to alpha 1, the anchorId view of a
 * PostModeNestHeaderComponent is set to alpha 0, and a colour change is reported; cancel sets the
 * opposite alphas.
 */
package Y;

import X.AnchorGiftItem;
import X.ColorChangeListener3;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.GiftAnchorPanelGiftPageGiftPageBottomAssem;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import java.util.Collection;

public class AAListenerS161S0300000_24 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int switchId;

    /**
     * Mode 1: the ImageView that gets the bitmap and alpha changes. Mode 0: the AnimatorSet whose
     * listeners are removed on end.
     */
    public Object imageView;
    /**
     * Mode 1: the Bitmap set at start. Mode 0: the gift-page bottom assem.
     */
    public Object payload;
    /**
     * Mode 1: the PostModeNestHeaderComponent. Mode 0: the AnchorGiftItem passed to
     * updateGiftItem.
     */
    public Object owner;

    public AAListenerS161S0300000_24(Object imageView, Object payload, Object owner, int id) {
        this.switchId = id;
        this.imageView = imageView;
        this.payload = payload;
        this.owner = owner;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
          // Only mode 1 acts on cancel.
          switch (switchId) {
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

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (switchId) {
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

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Neither mode handles repeat.
        switch (switchId) {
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

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Only mode 1 acts on start.
        switch (switchId) {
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

    public static final void onAnimationCancel$0(AAListenerS161S0300000_24 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS161S0300000_24 listener, Animator animator) {
        // Cancel sets the image to alpha 0 and the anchorId view to alpha 1, the reverse of what
        // the end handler applies.
        ViewUtils5.setImageViewAlpha((ImageView) listener.imageView, 0.0f);
        View anchorId = (View) ((PostModeNestHeaderComponent) listener.owner).anchorId.getValue();
        if (anchorId != null) {
            ViewUtils5.setAlpha(anchorId, 1.0f);
        }
    }

    public static final void onAnimationEnd$0(AAListenerS161S0300000_24 listener, Animator animator) {
                ((AnimatorSet) listener.imageView).removeAllListeners();
                ((GiftAnchorPanelGiftPageGiftPageBottomAssem) listener.payload).updateGiftItem((AnchorGiftItem) listener.owner);
                // The steps run in order: the finished set's listeners are removed, the item is
                // updated, and then animators from buildAnimators(true) are added to the assem's
                // animatorSet, which is started.
                GiftAnchorPanelGiftPageGiftPageBottomAssem bottomAssem = (GiftAnchorPanelGiftPageGiftPageBottomAssem) listener.payload;
                AnimatorSet animatorSet = bottomAssem.animatorSet;
                animatorSet.playTogether((Collection) bottomAssem.buildAnimators(true));
                animatorSet.start();

    }

    /**
     * End makes the image fully opaque and fades the anchorId view to alpha 0.
     */
    public static final void onAnimationEnd$1(AAListenerS161S0300000_24 listener, Animator animator) {

            ViewUtils5.setImageViewAlpha((ImageView) listener.imageView, 1.0f);
            View anchorId = (View) ((PostModeNestHeaderComponent) listener.owner).anchorId.getValue();
            // anchorId.getValue() may yield null; then only the image alpha changes.
            if (anchorId != null) {
                ViewUtils5.setAlpha(anchorId, 0.0f);
            }
            ColorChangeListener3 colorListener = ((PostModeNestHeaderComponent) listener.owner).colorChangeListener;
            // When no colour listener is set, no colour change is reported; otherwise it receives
            // -16777216 and false.
            if (colorListener != null) {
                colorListener.onColorChange(-16777216, false);
            }

    }

    public static final void onAnimationRepeat$0(AAListenerS161S0300000_24 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS161S0300000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS161S0300000_24 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS161S0300000_24 listener, Animator animator) {
        // Start makes the ImageView visible (0) and sets the payload bitmap, so the image is in
        // place before end raises its alpha to 1.
        ViewUtils5.setImageViewVisibility(0, (ImageView) listener.imageView);
        ((ImageView) listener.imageView).setImageBitmap((Bitmap) listener.payload);
    }
}
