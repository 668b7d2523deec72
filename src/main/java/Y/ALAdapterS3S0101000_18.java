/*
 * Animator listener that snaps a pager to a stored final height once a height animation stops,
 * whether it ends or is cancelled. Kind 0 applies the height through
 * SeaPdpHeadViewHolder.updateViewPagerHeight and kind 1 through HeadCardView.setPagerHeight; each
 * path first logs a line carrying the height. Start is not overridden, and kinds other than 0 or 1
 * get the inherited empty handlers.
 */
package Y;

import app.ui.HeadCardView;
import app.ui.Logger16;
import app.ui.StringBuilderUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder;

public class ALAdapterS3S0101000_18 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int kind;
    /**
     * Height applied unchanged on both end and cancel.
     */
    public int finalHeight;
    /**
     * SeaPdpHeadViewHolder for kind 0, HeadCardView for kind 1.
     */
    public Object target;



    /**
     * Cancel still applies finalHeight so the pager is not left at an intermediate height; with
     * finalHeight 480 it logs the cancel line ending in 480 and sets the height to 480.
     */
    public static final void onAnimationCancel$0(ALAdapterS3S0101000_18 adapterS3, Animator animator) {
        ALAdapterS3S0101000_18 s = adapterS3;
       Logger16 logger  = Logger16.LOGGER;


        // getClass only forces a NullPointerException if LOGGER is null; the log call itself is
        // static.
        logger.getClass();
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(("sea_image_smart_cut, onAnimationCancel,  set to final height: ")).append(s.finalHeight)));
        ((SeaPdpHeadViewHolder)s.target).updateViewPagerHeight(s.finalHeight);
    }
    public static final void onAnimationEnd$0(ALAdapterS3S0101000_18 adapterS3,
          Animator animator) {
        ALAdapterS3S0101000_18 al = adapterS3;
        Logger16  logger  = Logger16.LOGGER;

        StringBuilder stringBuilder2 = StringBuilderUtils.newBuilder();
        stringBuilder2.append("sea_image_smart_cut, onAnimationEnd, set to final height: ");
        stringBuilder2.append(al.finalHeight);
        logger.getClass();
        Logger16.log(StringBuilderUtils.build(stringBuilder2));
        ((SeaPdpHeadViewHolder)al.target).updateViewPagerHeight(al.finalHeight);
    }
    /**
     * Same as the kind 0 cancel, but sets the height on a HeadCardView.
     */
    public static final void onAnimationCancel$1(ALAdapterS3S0101000_18 adapterS32, Animator animator) {
        ALAdapterS3S0101000_18 al = adapterS32;
       Logger16 logger  = Logger16.LOGGER;


        logger.getClass();
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(("sea_image_smart_cut, onAnimationCancel,  set to final height: ")).append(al.finalHeight)));
        ((HeadCardView)al.target).setPagerHeight(al.finalHeight);
    }


    public static final void onAnimationEnd$1( ALAdapterS3S0101000_18 adapterS32,
        Animator animator ) {
        ALAdapterS3S0101000_18 al = adapterS32;
        Logger16  logger  = Logger16.LOGGER;


        logger.getClass();
        Logger16.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(("sea_image_smart_cut, onAnimationEnd, set to final height: ")).append(al.finalHeight)));
        ((HeadCardView)al.target).setPagerHeight(al.finalHeight);
    }



    @Override

    public final void onAnimationCancel(Animator animator) {
        // Cancel and end share the same per-kind height target.
        switch (kind) {
            case 0:
                onAnimationCancel$0( (ALAdapterS3S0101000_18)this, animator);
                break;
            case 1:
                onAnimationCancel$1( (ALAdapterS3S0101000_18)this, animator);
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
                onAnimationEnd$0( (ALAdapterS3S0101000_18)this, animator);
                break;
            case 1:
                onAnimationEnd$1( (ALAdapterS3S0101000_18)this, animator);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }







    /**
     * The second argument becomes target and is cast per kind when the animation stops.
     */
    public ALAdapterS3S0101000_18(int i, Object animator, int kind) {
        this.finalHeight = i;
        this.target =animator;
        this.kind = kind;


    }
}
