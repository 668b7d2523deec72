/*
 * Keeps a drop-down's primary view (type 0) or secondary view (type 1) in step with a target
 * visibility and end value across an animation's lifecycle. Start applies the visibility only when
 * it is VISIBLE, so the view shows before animating. End applies it whatever it is, so a hide
 * waits until the animation is over. Cancel applies the visibility as well and also snaps the
 * animated property to endValue: the scale of each thumbnail for type 0, or the secondary view's
 * alpha for type 1. Each visibility change reports the old and new values to
 * AttachInfoRecomputeHelper.notifyVisibilityChanged.
 */
package Y;

import X.AttachInfoRecomputeHelper;
import X.DropdownHolder;
import X.TimelineThumbnail;
import X.ViewAttachTracker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.List;

public class ALAdapterS0S0101001_5 extends AnimatorListenerAdapter {
    /**
     * Final scale (type 0) or alpha (type 1), written only when the animation is cancelled.
     */
    public float endValue;
    /**
     * A View visibility constant. Only 0 (VISIBLE) is applied at start, while any value is applied
     * at end and on cancel.
     */
    public int newVisibility;
    /**
     * Typed as Object, but the constructor only accepts a DropdownHolder, and every case casts
     * back to that type.
     */
    public Object holder;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0101001_5(int newVisibility, DropdownHolder holder, float endValue, int type) {
        this.switching_field = type;
        this.newVisibility = newVisibility;
        this.holder = holder;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.switching_field) {
            case 0:
                View dropView = ((DropdownHolder) this.holder).dropView;
                int newVisibility = this.newVisibility;
                // The old visibility is read before setVisibility so the notification can compare
                // old and new, for example 8 to 0 when a gone list is shown.
                int visibility = dropView.getVisibility();
                dropView.setVisibility(newVisibility);
                AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, newVisibility, dropView);
                List<TimelineThumbnail> dropList = ((DropdownHolder) this.holder).dropView.getDropList();
                float scale = this.endValue;
                // Each thumbnail is forced to endValue on both axes, with
                // ViewAttachTracker.tagView called before each setter. An empty drop list changes
                // nothing.
                for (TimelineThumbnail timelineThumbnail : dropList) {
                    View thumbView = timelineThumbnail.getThumbView();
                    ViewAttachTracker.tagView(thumbView);
                    thumbView.setScaleX(scale);
                    ViewAttachTracker.tagView(thumbView);
                    thumbView.setScaleY(scale);
                }
                return;
            case 1:
                View secondaryView = ((DropdownHolder) this.holder).dropSecondaryView;
                int newVisibility2 = this.newVisibility;
                int visibility2 = secondaryView.getVisibility();
                secondaryView.setVisibility(newVisibility2);
                AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility2, newVisibility2, secondaryView);
                View view = ((DropdownHolder) this.holder).dropSecondaryView;
                // Type 1 animates alpha, so on cancel the secondary view is snapped to the end
                // alpha instead of a scale.
                float alpha = this.endValue;
                ViewAttachTracker.tagView(view);
                view.setAlpha(alpha);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                View dropView = ((DropdownHolder) this.holder).dropView;
                int newVisibility = this.newVisibility;
                int visibility = dropView.getVisibility();
                // End applies newVisibility whatever its value, so a hide such as GONE takes
                // effect only after the animation has played.
                dropView.setVisibility(newVisibility);
                AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, newVisibility, dropView);
                return;
            case 1:
                View secondaryView = ((DropdownHolder) this.holder).dropSecondaryView;
                int newVisibility2 = this.newVisibility;
                int visibility2 = secondaryView.getVisibility();
                secondaryView.setVisibility(newVisibility2);
                AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility2, newVisibility2, secondaryView);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 0:
                int newVisibility = this.newVisibility;
                // Only a show (0, VISIBLE) is applied at start, so the view is visible while it
                // animates. Hides are left to end or cancel.
                if (newVisibility == 0) {
                    View dropView = ((DropdownHolder) this.holder).dropView;
                    int visibility = dropView.getVisibility();
                    dropView.setVisibility(newVisibility);
                    AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, newVisibility, dropView);
                    return;
                }
                return;
            case 1:
                int newVisibility2 = this.newVisibility;
                if (newVisibility2 == 0) {
                    View secondaryView = ((DropdownHolder) this.holder).dropSecondaryView;
                    int visibility2 = secondaryView.getVisibility();
                    secondaryView.setVisibility(newVisibility2);
                    AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility2, newVisibility2, secondaryView);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
