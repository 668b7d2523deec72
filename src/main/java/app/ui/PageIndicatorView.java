/*
 * Row of page dots that sizes itself to six dots when there are six or more pages and slides the
 * row when the selection nears an edge. setTotal builds the ImageView dots and sizes the row.
 * moveTo then drives selection by fading the old dot to 0.6 alpha and the new one to 1.0 through
 * per-index ObjectAnimators kept in animators. For more than six pages it calls scrollWindow,
 * which shifts every dot's translationX by one dot plus one gap. cancelAnimations stops every
 * running animator on rebuild and on detach.
 */
package app.ui;

import Y.AAListenerS259S0200000_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PageIndicatorView extends LinearLayout implements PageIndicatorApi {
    /**
     * dotSize and dotSpacing come from the same expression, so they are always equal.
     */
    public final int dotSize;
    public final int dotSpacing;
    public final ArrayList<ImageView> dots = new ArrayList<>();
    /**
     * Holds at most one alpha animator per dot index; a new animation for an index cancels and
     * replaces the old one.
     */
    public final HashMap<Integer, ObjectAnimator> animators = new HashMap<>();
    /**
     * The translation set from the latest scrollWindow call, or null after cancelAnimations.
     */
    public AnimatorSet animatorSet;
    /**
     * Running sum of every window shift in pixels; each dot animates to this translationX.
     */
    public int scrollOffset;
    public int totalCount;
    /**
     * Tells moveTo when to slide the row. For six or fewer pages it simply follows the current
     * index.
     */
    public int windowStart;
    public int currentIndex;

    public PageIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = DimensionUtils2.dpToPx(density * 6.0f);
        dotSpacing = DimensionUtils2.dpToPx(context.getResources().getDisplayMetrics().density * 6.0f);
        // 0 is HORIZONTAL.
        setOrientation(0);
        setWillNotDraw(false);
        // 2 is LAYER_TYPE_HARDWARE, so the dots' alpha and translation changes draw through a
        // hardware layer.
        setLayerType(2, null);
    }

    /**
     * Cancels the translation set and every per-dot animator, then empties the map so no stale
     * animator is cancelled twice.
     */
    public final void cancelAnimations() {
        AnimatorSet currentSet = animatorSet;
        if (currentSet != null) {
            currentSet.cancel();
        }
        animatorSet = null;
        Iterator<ObjectAnimator> it = animators.values().iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        animators.clear();
    }

    /**
     * Ignores the current index and any index outside 0 to totalCount - 1.
     */
    public final void moveTo(int index) {
        if (index != currentIndex) {
            if (index >= 0 && index < totalCount) {
                // Up to six dots fit without shifting the visible window
                if (totalCount <= 6) {
                    // Adjacent moves fade over 200 ms; jumps apply at once with duration 0.
                    if (Math.abs(index - currentIndex) == 1) {
                        animateDeselect(currentIndex, 200);
                        animateSelect(index, 200);
                    } else {
                        animateSelect(currentIndex, 0);
                        animateDeselect(currentIndex, 0);
                        animateSelect(index, 0);
                    }
                    windowStart = index;
                    currentIndex = index;
                    return;
                }
                // Any move, even a jump of several dots, changes windowStart or the row by at most
                // one step. Forward trace with ten dots from index 0: windowStart goes 1, 2, 3, 4
                // for indices 1 to 4; at index 5 windowStart is already 4, so the row slides
                // instead.
                boolean forward = index > currentIndex;
                animateDeselect(currentIndex, 200);
                animateSelect(index, 200);
                currentIndex = index;
                if (forward) {
                    if (windowStart >= 4) {
                        scrollWindow(true);
                        return;
                    } else {
                        windowStart++;
                        return;
                    }
                } else if (windowStart <= 1) {
                    scrollWindow(false);
                } else {
                    windowStart--;
                }
            }
        }
    }

    /**
     * Switches the dot to the bv8 drawable and fades it to full opacity.
     */
    public final void animateSelect(int index, long duration) {
        if (index >= 0 && index < dots.size()) {
            ImageView view = ListProtector.get(dots, index);
            if (view != null) {
                view.setImageResource(R.drawable.bv8);
                ValueAnimator previous = animators.remove(Integer.valueOf(index));
                if (previous != null) {
                    previous.cancel();
                }
                // Starting from the current alpha lets an interrupted fade continue smoothly
                // instead of jumping.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1.0f);
                animator.setDuration(duration);
                animator.addListener(new AAListenerS259S0200000_5(view, view, 2));
                // Stored so that a later call for this index, or cancelAnimations, can cancel it.
                animators.put(index, animator);
                ViewUtils5.startAnimator(animator);
            }
        }
    }

    /**
     * Switches the dot to the bv9 drawable and fades it to 0.6 alpha, the resting level setTotal
     * gives every dot.
     */
    public final void animateDeselect(int index, long duration) {
        if (index >= 0 && index < dots.size()) {
            ImageView view = ListProtector.get(dots, index);
            if (view != null) {
                view.setImageResource(R.drawable.bv9);
                ValueAnimator previous = animators.remove(Integer.valueOf(index));
                if (previous != null) {
                    previous.cancel();
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.6f);
                animator.setDuration(duration);
                animator.addListener(new AAListenerS259S0200000_5(view, view, 3));
                animators.put(index, animator);
                ViewUtils5.startAnimator(animator);
            }
        }
    }

    /**
     * Shifts the row by one dot plus one gap. With dotSize and dotSpacing of 18 px, a forward
     * shift is -36, so two forward shifts give scrollOffset -72. A running set is cancelled first,
     * and the new one animates from each dot's current position.
     */
    public final void scrollWindow(boolean forward) {
        AnimatorSet currentSet = animatorSet;
        if (currentSet != null && currentSet.isRunning()) {
            currentSet.cancel();
        }
        int shift = dotSize;
        int spacing = dotSpacing;
        if (forward) {
            shift = -(shift + spacing);
        } else {
            shift += spacing;
        }
        // 1 is LAYOUT_DIRECTION_RTL; the sign flips so that forward still moves the dots toward
        // the start edge.
        if (getLayoutDirection() == 1) {
            shift = -shift;
        }
        scrollOffset += shift;
        ArrayList<ImageView> list = dots;
        ArrayList<Animator> translations = new ArrayList<>(CollectionUtils2.createCapacity(list, 10));
        Iterator<ImageView> it = list.iterator();
        while (it.hasNext()) {
            ImageView view = it.next();
            translations.add(ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), (float) scrollOffset));
        }
        AnimatorSet newSet = new AnimatorSet();
        newSet.playTogether(translations);
        newSet.setDuration(200);
        newSet.start();
        // Kept so the next scrollWindow or cancelAnimations can stop it.
        animatorSet = newSet;
    }

    /**
     * Stops animators so none keep running on a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    /**
     * Rebuilds all dots and resets every index and offset to zero, then selects dot 0.
     */
    @Override
    public void setTotal(int count) {
        int dotsWidth;
        int gapsWidth;
        // With zero or one page nothing changes, and any previous dots stay in place.
        if (count <= 1) {
            return;
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        dots.clear();
        cancelAnimations();
        totalCount = count;
        scrollOffset = 0;
        windowStart = 0;
        currentIndex = 0;
        // The width is six dots and five gaps once there are six or more pages, otherwise count
        // dots and count - 1 gaps. With 18 px each, four pages give 72 + 54 = 126 px and ten pages
        // give 108 + 90 = 198 px.
        if (count >= 6) {
            gapsWidth = dotSize * 6;
            dotsWidth = dotSpacing * 5;
        } else {
            dotsWidth = dotSize * count;
            gapsWidth = (count - 1) * dotSpacing;
        }
        int totalWidth = dotsWidth + gapsWidth;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Created only when the view has none yet; otherwise the existing params are resized in
        // place.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(totalWidth, dotSize);
        }
        layoutParams.width = totalWidth;
        layoutParams.height = dotSize;
        ViewAttachTracker.trackView(this);
        setLayoutParams(layoutParams);
        int i = 0;
        while (true) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.bv9);
            ViewUtils5.applyAlpha(imageView, 0.6f);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Each dot after the first gets the gap on its leading side: a left margin in LTR and
            // a right margin in RTL, passed to setMargins(left, top, right, bottom).
            if (i > 0) {
                if (getLayoutDirection() == 1) {
                    dotParams.setMargins(0, 0, dotSpacing, 0);
                } else {
                    dotParams.setMargins(dotSpacing, 0, 0, 0);
                }
            }
            ViewUtils5.applyLayoutParams(imageView, dotParams);
            addView(imageView);
            dots.add(imageView);
            i++;
            if (i >= count) {
                // Runs after the last dot is added; duration 0 makes the first dot selected
                // immediately.
                animateSelect(0, 0);
                return;
            }
        }
    }
}
