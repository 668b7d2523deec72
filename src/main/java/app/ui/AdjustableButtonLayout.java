/*
 * Fits a row of IconTextButton children into a per-button width budget. onMeasure resets pending
 * buttons to full size and gives every child an equal weighted share. When any child is still too
 * wide, it drops icons, calls shrinkTextSize, or both, before measuring. Each button's
 * PoiBottomBarTag carries state between passes: onLayout marks buttons adjusted,
 * onConfigurationChanged clears the mark, and onMeasure only resets buttons that are unadjusted or
 * flagged for readjustment.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 按钮可根据可用宽度自适应缩小的LinearLayout
 */
public final class AdjustableButtonLayout extends LinearLayout {


    public AdjustableButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * A button may sit inside a FrameLayout, in which case its first child is taken; views that
     * are not IconTextButton either way are skipped, and an empty FrameLayout is tested as itself.
     */
    public final List<IconTextButton> getButtonViews() {
        Iterable children = new ChildViewIterable(this, 15);
        ArrayList destination = new ArrayList<>();
        for (Object element : children) {
            View button = (View) element;
            // 按钮可能被包在FrameLayout中，此时取其第一个子view
            if (button instanceof FrameLayout && ((ViewGroup) button).getChildCount() != 0) {
                button = ((ViewGroup) button).getChildAt(0);
                if (!(button instanceof IconTextButton)) {
                    continue;
                }
            } else if (!(button instanceof IconTextButton)) {
                continue;
            }
            if (button != null) {
                destination.add(button);
            }
        }

        return destination;
    }

    /**
     * Stops at the first child whose ColorParser.viewWidth exceeds n; no children means false.
     */
    public final boolean isAnyWiderThan(int n) {
        Iterable children = new ChildViewIterable(this, 16);
        if (!(children instanceof Collection) || !((Collection) children).isEmpty()) {
            for (Object element : children) {
                if (ColorParser.viewWidth((View) element) > n) {
                    return true;
                }
            }
        }
        return false;
    }

    private final int getCurrentAllBtnWidth() {
        Iterable children = new ChildViewIterable(this, 17);
        int sum = 0;
        for (Object element : children) {
            View view = (View) element;
            sum += ColorParser.viewWidth(view) + ColorParser.horizontalMargin(view);
        }
        return sum;
    }

    /**
     * Steps every button in views down by one text size and toward a 14 dp icon per round, until
     * no child exceeds widthLimit or the size reaches 10; every element must be an IconTextButton.
     */
    public final void shrinkTextSize(int widthLimit, List views) {
        ArrayList texts = new ArrayList<>(CollectionUtils.limitedSize(views, 10));
        for (Object element : views) {
            texts.add(((AppCompatTextView) element).getText());
        }
        TextView firstBtn = (TextView) ListUtils.firstOrNull(views);
        // The first button's size, or 16 dp for an empty list, becomes the shared size for all
        // buttons once a round runs.
        float textSizeOfFirstBtn = DpConverter.spToPx(
                firstBtn != null ? firstBtn.getTextSize() : DpConverter.dp(16),
                getContext()
        );
        float iconWidth = DpConverter.dp(20);
        // Spreads the 6 dp between 20 dp and 14 dp over the rounds down to 10: starting at 16
        // gives 6 / 6 = 1, so six rounds end at size 10 with a 14 dp icon; a start of 10 or less
        // exits before the step is used.
        float iconStep = 6 / (textSizeOfFirstBtn - 10);
        while (isAnyWiderThan(widthLimit) && !(textSizeOfFirstBtn <= 10)) {
            float newIconWidth = iconWidth - DpConverter.dp(iconStep);
            // The floor matters for starts just above 10, e.g. 10.5 gives a 12 dp step, clamped to
            // 14 dp.
            iconWidth = Math.max(newIconWidth, DpConverter.dp(14));
            textSizeOfFirstBtn -= 1;
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                IconTextButton btn = (IconTextButton) iterator.next();
                btn.setTextSize(textSizeOfFirstBtn);
                btn.setIconWidth((int) iconWidth);
                btn.setIconHeight((int) iconWidth);
            }
        }
    }

    /**
     * Marks each button adjusted after layout, keeping data, extra and needReAdjust; a button
     * without a PoiBottomBarTag gets a new adjusted, unflagged tag, so the next onMeasure leaves
     * it at its fitted size.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Iterator iterator = getButtonViews().iterator();
        while (iterator.hasNext()) {
            View it = (View) iterator.next();
            Object tag = it.getTag();
            PoiBottomBarTag poiBottomBarTag = tag instanceof PoiBottomBarTag ? (PoiBottomBarTag) tag : null;
            PoiBottomBarTag newTag = null;
            if (poiBottomBarTag != null) {
                newTag = poiBottomBarTag.copy(poiBottomBarTag.data, poiBottomBarTag.extra, true, poiBottomBarTag.needReAdjust);
            }
            if (newTag == null) {
                newTag = new PoiBottomBarTag(null, null, true, false);
            }
            it.setTag(newTag);
        }
    }

    /**
     * Clears the adjusted mark so the next onMeasure refits these buttons for the new
     * configuration; a button whose tag is not a PoiBottomBarTag is left with a null tag.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Iterator iterator = getButtonViews().iterator();
        while (iterator.hasNext()) {
            View it = (View) iterator.next();
            Object tag = it.getTag();
            PoiBottomBarTag poiBottomBarTag = tag instanceof PoiBottomBarTag ? (PoiBottomBarTag) tag : null;
            if (poiBottomBarTag != null) {
                poiBottomBarTag = poiBottomBarTag.copy(poiBottomBarTag.data, poiBottomBarTag.extra, false, poiBottomBarTag.needReAdjust);
            }
            it.setTag(poiBottomBarTag);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Iterator iterator;
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (screenWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Per-button budget: take twice 16 dp and half of 16 dp off the width, then halve; if 16
        // dp is 48 px, 1080 px gives (1080 - 96 - 24) / 2 = 480 px.
        int availableWidth = (screenWidth -
                2 * DimensionUtils.toPx(DpConverter.dp(16)));
        availableWidth -= DimensionUtils.toPx(DpConverter.dp(16)) / 2;
        availableWidth /= 2;
        List buttons = getButtonViews();
        ArrayList pending = new ArrayList<>();
        iterator = buttons.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Object tag = ((View) element).getTag();
            PoiBottomBarTag poiBottomBarTag = tag instanceof PoiBottomBarTag ? (PoiBottomBarTag) tag : null;
            // Skipped only when the tag says adjustDone and not needReAdjust; untagged buttons are
            // always reset.
            boolean adjusted = poiBottomBarTag != null && poiBottomBarTag.isAdjustDone() && !poiBottomBarTag.getNeedReAdjust();
            if (adjusted) continue;
            pending.add(element);
        }
        // Reset to 16 text size, 20 dp icons and no width cap so fitting starts from full size,
        // not from an earlier shrink.
        iterator = pending.iterator();
        while (iterator.hasNext()) {
            IconTextButton it = (IconTextButton) iterator.next();
            it.setTextSize(16.0f);
            it.setIconWidth(DimensionUtils.toPx(DpConverter.dp(20)));
            it.setIconHeight(DimensionUtils.toPx(DpConverter.dp(20)));
            it.setMaxWidth(Integer.MAX_VALUE);
        }
        // With at most two children, icons are removed first and text shrinks only if that is not
        // enough; with more children only shrinkTextSize runs.
        if (this.getChildCount() <= 2) {
            iterator = new ViewGroupIterable(this, 31).iterator();
            while (iterator.hasNext()) {
                View thisView = (View) iterator.next();
                ViewGroup.LayoutParams layoutParams = thisView.getLayoutParams();
                LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    // Weight 1 with zero width splits the row equally.
                    params.weight = 1.0f;
                    params.width = 0;
                }
                ViewUtils.applyLayoutParams(thisView, params);
            }
            if (isAnyWiderThan(availableWidth)) {
                ArrayList texts = new ArrayList<>(CollectionUtils.limitedSize(pending, 10));
                for (Object element : pending) {
                    texts.add(((AppCompatTextView) element).getText());
                }
                iterator = pending.iterator();
                while (iterator.hasNext()) {
                    ((IconTextButton) iterator.next()).setButtonStartIcon(null);
                }
                if (isAnyWiderThan(availableWidth)) {
                    ArrayList textsWithoutIcon = new ArrayList<>(CollectionUtils.limitedSize(pending, 10));
                    for (Object element : pending) {
                        textsWithoutIcon.add(((AppCompatTextView) element).getText());
                    }
                    this.shrinkTextSize(availableWidth, pending);
                }
            }
        } else {
            iterator = new ViewGroupIterable(this, 32).iterator();
            while (iterator.hasNext()) {
                View thisView = (View) iterator.next();
                ViewGroup.LayoutParams layoutParams = thisView.getLayoutParams();
                LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    params.weight = 1.0f;
                    params.width = 0;
                }
                ViewUtils.applyLayoutParams(thisView, params);
            }
            if (isAnyWiderThan(availableWidth)) {
                this.shrinkTextSize(availableWidth, pending);
            }
        }
        // Measured after the changes above so the new weights and sizes apply in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
