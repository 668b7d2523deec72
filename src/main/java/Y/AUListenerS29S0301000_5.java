/*
 * Runs one of two animations with a ValueAnimator listener that holds three object slots and an
 * int factor, all read by whichever branch the type selects. Type 0 slides an AI chat room scene's
 * view from its panel offset back to zero and, when a color is given, fades that color in on a
 * third view. Type 1 moves a gradient's local matrix across a text view each frame and redraws it,
 * changing the shared Matrix and LinearGradient in place.
 */
package Y;

import X.ColorUtils8;
import X.DimensionUtils2;
import X.MathUtils4;
import X.TextLayoutView;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.view.View;

import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene;

public class AUListenerS29S0301000_5 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    /**
     * The chat scene for type 0; the Matrix for type 1.
     */
    public Object first;
    /**
     * A nullable Integer color for type 0; the TextLayoutView for type 1.
     */
    public Object second;
    /**
     * The highest alpha for type 0; for type 1, a multiplier on the sweep distance whose sign sets
     * the direction.
     */
    public int factor;
    public Object third;

    public AUListenerS29S0301000_5(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.factor = i;
        this.third = obj3;
    }

    public static final void onAnimationUpdate$0(AUListenerS29S0301000_5 listener, ValueAnimator valueAnimator) {
        AiChatRoomRootScene aiChatRoomRootScene = (AiChatRoomRootScene) listener.first;
        View view = aiChatRoomRootScene.mView;
        if (view != null) {
            ViewUtils5.setTranslationY(view, ((Number) aiChatRoomRootScene.panelOffset.getValue()).floatValue() - (((Number) ((AiChatRoomRootScene) listener.first).panelOffset.getValue()).floatValue() * ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        }
        // The value is held to the range 0 to 1 before scaling, so alpha stays between 0 and
        // factor. A value of 0.5 with a factor of 200 gives 100.
        float coerceIn = MathUtils4.coerceIn(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f, 1.0f);
        int alpha = DimensionUtils2.roundToInt(coerceIn * listener.factor);
        // Without a color, only the translation runs.
        Integer color = (Integer) listener.second;
        if (color != null) {
            View view2 = (View) listener.third;
            color.intValue();
            if (view2 != null) {
                view2.setBackgroundColor(ColorUtils8.withAlpha(color, alpha));
            }
        }
    }

    /**
     * setTranslate replaces the whole matrix each frame, so frames never add up. With a width of
     * 100, a factor of 1 and a fraction of 0.5, the translation is (1.5 - 2) * 100 = -50.
     */
    public static final void onAnimationUpdate$1(AUListenerS29S0301000_5 listener, ValueAnimator valueAnimator) {
        // Sweeps the gradient across the view from -2 to +1 widths.
        ((Matrix) listener.first).setTranslate(((((float) 3) * valueAnimator.getAnimatedFraction()) - ((float) 2)) * ((float) ((TextLayoutView) listener.second).getWidth()) * ((float) listener.factor), 0.0f);
        ((LinearGradient) listener.third).setLocalMatrix((Matrix) listener.first);
        ((TextLayoutView) listener.second).invalidate();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        }
    }
}
