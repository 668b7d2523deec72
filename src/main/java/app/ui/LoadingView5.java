/*
 * Shows a looping loading animation: a basket view swings up by 60 degrees while rising about 60
 * dp, then swings back, while a zigzag view runs its own animator. Two animator sets hold the two
 * halves. LoopAnimatorListener starts the reverse set when the forward set ends, and starts the
 * zigzag animator when the forward set starts. ReverseAnimatorListener starts the forward set
 * again, so once forwardSet is started the halves alternate until stopAnimations.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class LoadingView5 extends FrameLayout {

    public ZigzagView zigzagView;

    public AnimatorSet reverseSet;

    public AnimatorSet forwardSet;

    public float density;

    public LoadingView5(Context context) {
        this(context, null, 0);
    }

    public LoadingView5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        View content = ViewUtils5.inflate(R.layout.b_3, ViewUtils5.getLayoutInflater(context), null);

        zigzagView = content.findViewById(R.id.la3);
        View basketView = content.findViewById(R.id.l1o);
        addView(content, new LayoutParams(-1, -1));
        // Pixels per dp, truncated to a whole number before being stored as a float: at density
        // 2.75 this holds 2.0, so the 60 dp lift becomes 120 px rather than 165.
        density = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1,
            context.getResources().getDisplayMetrics()
        );
        forwardSet = new AnimatorSet();
        reverseSet = new AnimatorSet();
        ObjectAnimator rotateFkw = ObjectAnimator.ofFloat(basketView, "rotation", new float[]{0, 60});
        ObjectAnimator moveFkw = ObjectAnimator.ofFloat(basketView, "translationY", new float[]{0, -60 * density});

        ObjectAnimator rotateBkw = ObjectAnimator.ofFloat(basketView, "rotation", new float[]{60, 0});
        ObjectAnimator moveBkw = ObjectAnimator.ofFloat(basketView, "translationY", new float[]{-60 * density, 0});

        forwardSet.play(rotateFkw).with(moveFkw);
        reverseSet.play(rotateBkw).with(moveBkw);

        // Rotation pivots at (114 dp, 60 dp) of the basket view rather than its center, so the
        // swing arcs around that point.
        basketView.setPivotX((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 114,
            context.getResources().getDisplayMetrics()
        ));
        basketView.setPivotY((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60,
            context.getResources().getDisplayMetrics()
        ));

        rotateFkw.setDuration(1000);
        // Forward moves decelerate harder (factor 4) than the reverse ones (factor 2), so the rise
        // slows sharply before its top.
        rotateFkw.setInterpolator(new DecelerateInterpolator(4));
        moveFkw.setDuration(1000);
        moveFkw.setInterpolator(new DecelerateInterpolator(4));

        rotateBkw.setDuration(1000);
        rotateBkw.setInterpolator(new DecelerateInterpolator(2));
        moveBkw.setDuration(1000);
        moveBkw.setInterpolator(new DecelerateInterpolator(2));

        forwardSet.addListener(new LoopAnimatorListener(this));
        reverseSet.addListener(new ReverseAnimatorListener(this));
    }


    /**
     * Listeners are removed before end() because end() reports onAnimationEnd, which would
     * otherwise start the opposite set and keep the loop alive.
     */
    public final void stopAnimations() {
        forwardSet.removeAllListeners();
        reverseSet.removeAllListeners();
        forwardSet.end();
        reverseSet.end();
        ZigzagView zigzag = zigzagView;
        zigzag.animator.removeAllUpdateListeners();
        zigzag.animator.end();
    }
}
