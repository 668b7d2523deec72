/*
 * Turns animator frames into either a drag of a skylight panel or a margin-and-alpha change on
 * constraint properties, picked by type. For type 0 the fields are a MovementScore holding the
 * last position, a SkylightContainerManager and the view to move. For type 1 they are a nullable
 * ConstraintProperty to margin, a ConstraintProperty to fade and a ConstraintSizeHolder supplying
 * maxMargin. The drag branch moves things by deltas, so the MovementScore must start at the
 * animator's start value or the first frame jumps.
 */
package anim;

import app.ui.ConstraintSizeHolder;
import app.ui.LiveUtilsKt;
import app.ui.MovementScore;
import app.ui.SkylightRoomController;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

public class SkylightDragListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type; // 0:drag 1:constraint set alpha

    public Object target;
    public Object container;
    public Object view;


    public SkylightDragListener(Object target, Object container, Object view, int type) {
        this.type = type;
        this.target = target;
        this.container = container;
        this.view = view;
    }

    public final void updateSkylightDrag(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // A value that is not a Float is treated as 0.
        float yMoving = value instanceof Float ? (Float) value : 0f;
        // Converts the absolute position into a per-frame delta: if element holds 40 and this
        // frame gives 55, everything moves by 15 and element becomes 55 for the next frame.
        float height = yMoving - ((MovementScore)target).element;
        ((MovementScore)target).element = yMoving;
        ((SkylightContainerManager)container).currentOffset = yMoving;
        ((SkylightContainerManager)container).moveGroup(height);

        ((SkylightContainerManager)container).moveView((View) view, height);
        // The cover guide follows the panel only while it is visible.
        if (LiveUtilsKt.isVisible(((SkylightContainerManager)container).coverGuideView)) {
            ((SkylightContainerManager)container).moveView(((SkylightContainerManager)container).coverGuideView, height);
        }

        // The entrance callback is told the panel's maximum height on every frame, not only at the
        // end.
        SkylightRoomController entranceCallback = ((SkylightContainerManager)container).entranceCallback;
        if (entranceCallback != null) {
            entranceCallback.onPullDown(((SkylightContainerManager)container).getPanelMaxHeight());
        }
    }

    public final void updateConstraintAlpha(ValueAnimator animation) {
        // The same int drives both effects: it is the margin at index 4 and the numerator of the
        // alpha, so 30 with maxMargin 60 gives alpha 0.5.
        int alpha = (int) animation.getAnimatedValue();
        // With no target the margin step is skipped, but the alpha is still applied.
        if (target != null) {
            ((ConstraintProperty) target).margin(4, alpha);
            ((ConstraintProperty) target).apply();
        }
        ((ConstraintProperty) container).alpha((float) alpha / ((ConstraintSizeHolder) view).maxMargin);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0: {
                updateSkylightDrag(animation);
                break;
            }
            case 1: {
                updateConstraintAlpha(animation);
                break;
            }
        }
    }
}
