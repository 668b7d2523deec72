/*
 * Single-object animator listener whose end hook performs one of six actions on target, chosen by
 * kind. These are: peek height 0 or 1 on a sheet controller, resetting a widget's animated view,
 * hiding and clearing a broadcast fragment's interaction button and image, invoking a Function0,
 * or entering full screen. target's runtime type must match the kind, because each body casts it
 * without a check. Kinds outside 0 to 5 fall to the empty adapter method.
 */
package Y;

import X.AvatarView6;
import X.BitmapImageView;
import X.SheetStateController;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment;

import kotlin.jvm.functions.Function0;

public class ALAdapterS16S0100000_19 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object target;

    public ALAdapterS16S0100000_19(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    public static final void onAnimationEndKind0(ALAdapterS16S0100000_19 self, Animator animator) {
        ((SheetStateController)self.target).setPeekHeight(0);
    }

    public static final void onAnimationEndKind1(ALAdapterS16S0100000_19 self, Animator animator) {
        ((SheetStateController)self.target).setPeekHeight(1);
    }

    public static final void onAnimationEndKind2(ALAdapterS16S0100000_19 self, Animator animator) {
        ViewUtils5.resetViewState(((PublicScreenWidget)self.target).animatedView);
    }

    /**
     * Passes 8, Android's View.GONE, to hide the interaction button, then clears the image by
     * setting a null bitmap. Either view may be absent, so each step is skipped on null.
     */
    public static final void onAnimationEndKind3(ALAdapterS16S0100000_19 self, Animator animator) {
        AvatarView6 daddyScoreBtn = ((LiveBroadcastFragment)self.target).getInteractController();
        if (daddyScoreBtn != null) {
            ViewUtils5.setVisibility(daddyScoreBtn, 8);
        }
        BitmapImageView daddyScoreImg = ((LiveBroadcastFragment)self.target).getInteractImage();
        if (daddyScoreImg != null) {
            daddyScoreImg.setImageBitmap(null);
        }
    }

    /**
     * target itself is the callback here, so a kind-4 listener is built with a Function0 rather
     * than a view or fragment.
     */
    public static final void onAnimationEndKind4(ALAdapterS16S0100000_19 self, Animator animator) {
        ((Function0)self.target).invoke();
    }

    public static final void onAnimationEndKind5(ALAdapterS16S0100000_19 self, Animator animator) {
        ((TakoSheetFragment)self.target).enterFullScreen();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                onAnimationEndKind0(this, animator);
                break;
            }
            case 1: {
                onAnimationEndKind1(this, animator);
                break;
            }
            case 2: {
                onAnimationEndKind2(this, animator);
                // Only kind 2 also calls the superclass hook, after the reset. The adapter method
                // is empty, so this order has no visible effect.
                super.onAnimationEnd(animator);
                break;
            }
            case 3: {
                onAnimationEndKind3(this, animator);
                break;
            }
            case 4: {
                onAnimationEndKind4(this, animator);
                break;
            }
            case 5: {
                onAnimationEndKind5(this, animator);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }
}
