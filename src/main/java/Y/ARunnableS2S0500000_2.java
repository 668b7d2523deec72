/*
 * A Runnable with five untyped slots and four modes chosen by switching_field. Mode 0 shifts a
 * guide view and a NestedDragStateV2 to a common vertical offset measured from a PowerList. Modes
 * 1 and 2 cap or widen a title through identical logic. Mode 3 starts five ObjectAnimators
 * together in one AnimatorSet. Each mode reads the slots as different types: mode 0 reads second
 * through fifth as PowerList, ValueBox, NestedDragStateV2 and View; modes 1 and 2 expect a Float,
 * a View, two TextViews and a View; mode 3 expects five ObjectAnimators.
 */
package Y;

import app.ui.ConstraintSetBuilder;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.ExceptionFilter;
import app.ui.NestedDragStateV2;
import app.ui.PowerList;
import app.ui.TraceLogger;
import app.ui.ValueBox;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS2S0500000_2 implements Runnable {
    public final int switching_field;
    /**
     * In modes 1 and 2, a null first makes the body do nothing. A non-null value must be a boxed
     * Float, or the (float) cast throws ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public ARunnableS2S0500000_2(Object first, Object second, Object third, Object fourth, Object fifth, int switchingField)
    {
        super();
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Mode 0 entry. Like the other three entries, it wraps its body in a TraceLogger section and
     * rethrows only throwables that ExceptionFilter.isIgnorable rejects.
     */
    public static final void triggerGuideShow$lambda$1$lambda$0(ARunnableS2S0500000_2 runnable) {
        TraceLogger.begin("ManageTopicsContentVH@4b24.triggerGuideShow$$inlined$doOnPreDraw$1");
        try {
            runnable.updateGuideTranslation();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ManageTopicsContentVH@4b24.triggerGuideShow$$inlined$doOnPreDraw$1");
    }

    public static final void bindName$lambda$7$lambda$5$lambda$4(ARunnableS2S0500000_2 runnable) {
        TraceLogger.begin("PlaylistBottomBarComponent@bd17.onParentViewCreated$2$1$1$1");
        try {
            runnable.limitTitleWidth();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlaylistBottomBarComponent@bd17.onParentViewCreated$2$1$1$1");
    }

    public static final void bindName$lambda$9$lambda$8(ARunnableS2S0500000_2 runnable) {
        TraceLogger.begin("PlaylistBottomBarComponent@bd17.onParentViewCreated$4$1$1$1");
        try {
            runnable.limitTitleWidthAgain();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlaylistBottomBarComponent@bd17.onParentViewCreated$4$1$1$1");
    }

    public static final void onCreate$lambda$1(ARunnableS2S0500000_2 runnable) {
        TraceLogger.begin("CoHostWindowView@cc83.animateEnigmaRevealTransition$1");
        try {
            runnable.playRevealAnimators();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoHostWindowView@cc83.animateEnigmaRevealTransition$1");
    }

    // Moves the guide view and the drag view to the same vertical offset below the list top
    public final void updateGuideTranslation() {
        // The anchor is the list's top plus 12 dp converted to pixels through DpConverter2 and
        // then DimensionUtils2.
        int top = ((PowerList) second).getTop() + DimensionUtils2.toPixels(DpConverter2.dpToPx(12));
        View view = (View) ((ValueBox) third).element;
        // The reference top is taken from the ValueBox element when it is non-null. Otherwise it
        // is the drag view's top minus 20 dp in pixels. For example, an anchor of 536 px and an
        // element top of 400 px give yOffset 136.
        int yOffset = top - (view != null ? view.getTop()
                : ((NestedDragStateV2) this.fourth).getTop() - DimensionUtils2.toPixels(DpConverter2.dpToPx(Integer.valueOf(20))));
        View guideView = (View) this.fifth;
        float translation = yOffset;
        // Both views receive the same translation, so they move as one. The drag view is passed to
        // ViewAttachTracker.tagView before its translation is set.
        ViewUtils5.setTranslationY(guideView, translation);
        View dragView = (NestedDragStateV2) this.fourth;
        ViewAttachTracker.tagView(dragView);
        dragView.setTranslationY(translation);
    }

    // Dispatches to the body selected by switching_field
    @Override // java.lang.Runnable
    public final void run() {
        // Values outside 0–3 fall to default and return without effect.
        switch (switching_field) {
            case 0:
                triggerGuideShow$lambda$1$lambda$0(this);
                return;
            case 1:
                bindName$lambda$7$lambda$5$lambda$4(this);
                return;
            case 2:
                bindName$lambda$9$lambda$8(this);
                return;
            case 3:
                onCreate$lambda$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Returns the mode number, an underscore, then Object's default string, e.g. "3_" plus
        // class name and hash.
        return switching_field + "_" + super.toString();
    }

    // Caps the title at 30% of the container when the measured width exceeds 70%, else sets it as the tag's minimum width
    public final void limitTitleWidth() {
        // A null first skips both branches, leaving every view untouched.
        if (!(this.first == null)) {
            final float f2 = (float) first;
            final View tv = (View) second;

            final TextView layout = (TextView) third;

            final TextView layoutParams = (TextView) fourth;

            final View background = (View) fifth;

            // The threshold is 70% of the second view's width. With width 1000: a measured 800
            // exceeds 700, so the third TextView gets a max width of 300. A measured 600 becomes
            // the fourth TextView's min width and the constraint width.
            if (f2 > tv.getWidth() * 0.7) {
                // Only the third view is null-checked. The fourth is dereferenced unconditionally
                // in the else branch.
                if (layout != null) {
                    layout.setMaxWidth((int) ((((View) tv).getWidth() * 0.3)));
                }
            } else {
                // The cast truncates toward zero, so 599.9 becomes 599.
                int k = ((int) f2);
                layoutParams.setMinWidth(k);
                ConstraintSetBuilder ConstraintSetBuilder = new ConstraintSetBuilder();
                // The constraint update happens only when fifth is a ConstraintLayout. Otherwise
                // only the min width changes.
                if ((background instanceof ConstraintLayout)) {
                    ConstraintLayout constraintLayout = ((ConstraintLayout) (background));
                    if (constraintLayout != null) {
                        ConstraintSetBuilder.load(constraintLayout);
                        // The constraints are loaded from the layout, the width for R.id.q99 is
                        // overwritten with k, and then everything is written back with applyTo.
                        // Skipping load would apply a set that lacks the layout's other
                        // constraints.
                        ConstraintSetBuilder.getConstraint(R.id.q99).layout.width = k;
                        ConstraintSetBuilder.applyTo(constraintLayout);
                    }
                }
            }
        }
    }

    /**
     * Mode 2's body. It matches limitTitleWidth step for step, so modes 1 and 2 behave the same
     * only while both copies are edited together.
     */
    public final void limitTitleWidthAgain() {
        if (!(this.first == null)) {
            final float f2 = (float) first;
            final View tv = (View) second;

            final TextView layout = (TextView) third;

            final TextView layoutParams = (TextView) fourth;

            final View background = (View) fifth;

            if (f2 > tv.getWidth() * 0.7) {
                if (layout != null) {
                    layout.setMaxWidth((int) ((((View) tv).getWidth() * 0.3)));
                }
            } else {
                int k = ((int) f2);
                layoutParams.setMinWidth(k);
                ConstraintSetBuilder ConstraintSetBuilder = new ConstraintSetBuilder();
                if ((background instanceof ConstraintLayout)) {
                    ConstraintLayout constraintLayout = ((ConstraintLayout) (background));
                    if (constraintLayout != null) {
                        ConstraintSetBuilder.load(constraintLayout);
                        ConstraintSetBuilder.getConstraint(R.id.q99).layout.width = k;
                        ConstraintSetBuilder.applyTo(constraintLayout);
                    }
                }
            }
        }
    }

    /**
     * Mode 3: the five slots are cast to ObjectAnimator and grouped in one AnimatorSet, so they
     * all start at the same moment when start() is called.
     */
    public final void playRevealAnimators() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                (ObjectAnimator)first,
                (ObjectAnimator)second,
                (ObjectAnimator)third,
                (ObjectAnimator)fourth,
                (ObjectAnimator)fifth
                );
        animatorSet.start();
    }

}
