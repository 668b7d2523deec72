/*
 * Animator listener for three editor cases picked by kind. Kind 0, on end, cleans up an
 * EditorProScene with flag, fires its mediator's exit callback and then clears the bottom bar
 * callback. Kind 1 shows an ImageAdjustScene crop overlay on start and, on end, deactivates its
 * controller when flag is false. Kind 2 sets a sticker panel's visibility to flag on start.
 */
package Y;

import app.ui.CornerMaskCropView;
import app.ui.EditorMediator;
import app.ui.EditorProScene;
import app.ui.ImageAdjustScene;
import app.ui.StickerPanelAbility;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS3S0110000_8 extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final int kind;

    public Object owner;
    /**
     * Meaning depends on kind: cleanup argument for kind 0, false deactivates the controller for
     * kind 1, panel visibility for kind 2.
     */
    public boolean   flag;



    @Override

    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                ((EditorProScene)this.owner).cleanupScene(this.flag);
                ((EditorMediator)((EditorProScene)this.owner).getMediator()).exitCallback.invoke();
                ((EditorProScene)this.owner).getBottomBar().callback = null;
                break;
            case 1:
                super.onAnimationEnd(animator);
                if (!this.flag) {
                    ((ImageAdjustScene)this.owner).getController().setActive(false);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
    @Override

    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1:
                super.onAnimationStart(animator);
                // A null overlay is skipped; otherwise 0, the value of View.VISIBLE, is passed to
                // show it.
                CornerMaskCropView cornerMaskCropView = ((ImageAdjustScene)this.owner).cropOverlay;
                if (cornerMaskCropView != null) {
                    ViewUtils5.setVisibility(0, cornerMaskCropView);
                    break;
                }
                break;
            case 2:
                onAnimationStart$1( (ALAdapterS3S0110000_8)this, animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }


    public static final void onAnimationStart$1(  ALAdapterS3S0110000_8 adapterS3,   Animator animator) {
        ALAdapterS3S0110000_8 al = adapterS3;
        StickerPanelAbility stickerPanelAbility = (StickerPanelAbility)al.owner;
        stickerPanelAbility.setPanelVisible(al.flag);
    }


    public  ALAdapterS3S0110000_8(Object  stickerPanelAbility, boolean flag, int kind) {

        this.kind = kind;
            this.owner =stickerPanelAbility;
            this.flag =flag;


    }

    /**
     * This constructor leaves flag false, so kind 2 built through it hides the panel on start.
     */
    public ALAdapterS3S0110000_8( StickerPanelAbility z ,int kind ) {
        this.owner  = z;
        this.kind = kind;

    }

}
