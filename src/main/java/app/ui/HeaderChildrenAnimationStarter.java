/*
 * Prepares the props container's children for their entrance and then starts the chain. Each child
 * is first made transparent and shifted up 20 dp. The container is shown only if it has children.
 * Then the first animator in the list starts, and the rest follow through their own start
 * listeners.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderChildrenAnimationStarter extends LambdaBase implements Function0 {
    public final GameHeaderView this$0;
    public final ArrayList<ValueAnimator> $animators;

    public HeaderChildrenAnimationStarter(GameHeaderView gameHeaderView, ArrayList<ValueAnimator> arrayList) {
        this.this$0 = gameHeaderView;
        this.$animators = arrayList;
        super(0);
    }

    @Override
    public Object invoke() {
        ViewGroup propsContainer = this.this$0.propsContainer;
        if (propsContainer != null) {
            int childCount = propsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = propsContainer.getChildAt(i);
                if (childAt != null) {
                    // The children are reset before the container is shown, so each child begins
                    // hidden and offset rather than at its final position.
                    ViewUtils5.setAlpha(childAt, 0.0f);
                    ViewUtils5.setTranslationY(childAt, -(float) (int) DisplayUtils3.dpToPx(20.0f));
                }
            }
            // An empty container stays hidden.
            if (propsContainer.getChildCount() > 0) {
                LiveUtilsKt.setVisible(propsContainer);
            }
        }
        ValueAnimator valueAnimator = (ValueAnimator) ListUtils17.getOrNull(0, this.$animators);
        // If the list has no first animator, nothing is started and the function still returns
        // Unit.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
        return Unit.INSTANCE;
    }
}
