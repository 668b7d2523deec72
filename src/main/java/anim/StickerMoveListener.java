/*
 * Animates an editor canvas rectangle or a sticker container's vertical translation from
 * ValueAnimator frames, picked by type. For type 0 the fields are an ExitAction, a PairIntInt
 * giving the LIZ() and LIZIZ() sizes, and a Boolean direction flag. For type 1 they are a
 * BaseStickerView, the View to translate and a BaseStickerModel. The move branch linearly
 * interpolates between the stored stickerFrame and a LIZ() by LIZIZ() rectangle at y 0,
 * horizontally centred in the render view. It then pushes that rectangle to the editor player and
 * reports the frame through the full-screen gesture callback.
 */
package anim;

import app.ui.BaseStickerView;
import app.ui.EditPlayer;
import app.ui.EditorContext2;
import app.ui.ExitAction;
import app.ui.FullScreenCallbacks;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public class StickerMoveListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type; // 0:sticker move 1:sticker translation

    public Object target;
    public Object size;
    public Object model;


    public StickerMoveListener(Object target, Object size, Object model, int type) {
        this.type = type;
        this.target = target;
        this.size = size;
        this.model = model;
    }

    public final void updateStickerMove(ValueAnimator animator) {
        // stickerFrame is read as x, y, width, height at indexes 0 to 3; a missing frame, a
        // non-Float value or a null size ends the frame with no change.
        float[] frameLayout = ((ExitAction) target).stickerFrame;
        if (frameLayout == null) {
            return;
        }
        Object value = animator.getAnimatedValue();
        float animatedValue;
        if (value instanceof Float) {
            Float f = (Float) value;
            if (f == null) {
                return;
            } else {
                animatedValue = f.floatValue();
            }
        } else {
            return;
        }

        if (size == null) {
            return;
        }

        // Without an editor context or render view, canvasW stays 0 and the destination x becomes
        // -LIZ() / 2.
        int canvasW = 0;
        EditorContext2 editCallbacks = ((ExitAction) target).editorContext;
        if (editCallbacks != null) {
            View renderView = editCallbacks.getRenderView();
            if (renderView != null) {
                canvasW = renderView.getWidth();
            }
        }

        // Left edge of a LIZ()-wide rectangle centred on the canvas: canvasW 1080 and LIZ() 720
        // give (1080 - 720) / 2 = 180.
        int dstCenterX = (canvasW - ((PairIntInt)size).LIZ()) / 2;
        // Integer copy of the untouched stickerFrame, handed to the gesture callback unchanged on
        // every frame.
        int[] bounds = new int[] {(int) frameLayout[0], (int) frameLayout[1], (int) frameLayout[2], (int) frameLayout[3]};
        // False runs from the centred size rectangle at value 0 to stickerFrame at value 1; true
        // runs the other way.
        if (!((Boolean)model).booleanValue()) {
            // For example, a frame y of 300 at value 0.5 gives frameY 150.
            float frameY = frameLayout[1] * animatedValue;
            float frameW = ((PairIntInt)size).LIZ() + (frameLayout[2] - ((PairIntInt)size).LIZ()) * animatedValue;

            EditorContext2 editCallbacks2 = ((ExitAction) target).editorContext;
            if (editCallbacks2 != null) {
                EditPlayer curPlayer = editCallbacks2.getPlayer();
                if (curPlayer != null) {
                    float frameX = dstCenterX + (frameLayout[0] - dstCenterX) * animatedValue;
                    float frameH = ((PairIntInt)size).LIZIZ() + (frameLayout[3] - ((PairIntInt)size).LIZIZ()) * animatedValue;
                    curPlayer.setCanvasRect(frameX, frameY, frameW, frameH, null);
                }
            }

            ((FullScreenCallbacks) ((ExitAction) target).getFullScreenCallbacks())
                    .onGesture.invoke(bounds, frameW / ((PairIntInt)size).LIZ(), frameY, animatedValue, false);
            // The callback has received the ratio of the current width to LIZ(), the y and the
            // value with false; returning keeps the opposite-direction code below from also
            // running.
            return;
        }

        // Mirror of the branch above: y falls from the frame's y to 0, and width and height move
        // from the frame toward LIZ() and LIZIZ(), with true passed to the callback.
        float compatMoveY = frameLayout[1] * (1 - animatedValue);
        float compatMoveW = frameLayout[2] + (((PairIntInt)size).LIZ() - frameLayout[2]) * animatedValue;
        EditorContext2 editCallbacks2 = ((ExitAction) target).editorContext;
        if (editCallbacks2 != null) {
            EditPlayer curPlayer = editCallbacks2.getPlayer();
            if (curPlayer != null) {
                float compatMoveX = frameLayout[0] + (dstCenterX - frameLayout[0]) * animatedValue;
                float compatMoveH = frameLayout[3] + (((PairIntInt)size).LIZIZ() - frameLayout[3]) * animatedValue;
                curPlayer.setCanvasRect(compatMoveX, compatMoveY, compatMoveW, compatMoveH, null);
            }
        }
        ((FullScreenCallbacks) ((ExitAction) target).getFullScreenCallbacks())
                .onGesture.invoke(bounds, compatMoveW / ((PairIntInt)size).LIZ(), compatMoveY, animatedValue, true);
    }

    /**
     * Interpolates from the model's translateY at value 0 to the container's current translation
     * at value 1, applied to the view in size: with model 100, current 20 and value 0.5 this gives
     * 60.
     */
    public final void updateStickerTranslation(ValueAnimator animation) {
        float oldTranslateY = ((BaseStickerView)target).getStickerContainerTranslationY();
        Object value = animation.getAnimatedValue();
        // A non-Float value leaves the view where it is.
        if (value instanceof Float) {
            Float f = (Float) value;
            if (f != null) {
                float currentTranslate = ((BaseStickerModel)model).getTranslateY()
                        + (oldTranslateY - ((BaseStickerModel)model).getTranslateY()) * f;
                ViewUtils5.setTranslationY((View)size, currentTranslate);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any other type leaves the frame unhandled.
        switch (type) {
            case 0: {
                updateStickerMove(animation);
                break;
            }
            case 1: {
                updateStickerTranslation(animation);
                break;
            }
        }
    }
}
