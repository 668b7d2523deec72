/*
 * A horizontal, rounded filter tab whose children are chosen from the tab model: an optional dot,
 * the title, an optional count and an optional chevron. Normal and selected theme colors are
 * resolved once in the constructor. updateSelection applies the text and background colors, shows
 * or hides the dot and count from the model's two counts, and replaces the rounded background.
 * Because the constructor ends by calling updateSelection(false), a new tab starts in the
 * unselected look.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class FilterTabView extends LinearLayout implements EqualWidthItem {
    /**
     * These four colors are read from theme attributes once, here, and every updateSelection call
     * reuses them.
     */
    public final int normalTextColor;
    public final int selectedTextColor;
    public final int normalBgColor;
    public final int selectedBgColor;
    /**
     * The constructor reads this model to decide which child views exist. updateSelection reads
     * its type and counts on every call.
     */
    public InboxFilterTab tabModel;
    public final TuxTextView titleView;
    /**
     * Stays null unless the model requested a dot at construction. updateSelection null-checks it,
     * and the count view, before use.
     */
    public DotView dotView;
    public TuxTextView countView;
    public ScrollExposureListener exposureListener;

    public FilterTabView(Context context, InboxFilterTab inboxFilterTab) {
        super(context);
        this.tabModel = inboxFilterTab;
        // The title fills the tab height (-1 is MATCH_PARENT), is centered (gravity 17 is CENTER)
        // and is limited to one line.
        TuxTextView uIContramaxBoldTextView = new TuxTextView(context, null, 6, 0);
        ViewHelpers.applyTextLayoutParams(uIContramaxBoldTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1));
        uIContramaxBoldTextView.setText(this.tabModel.title);
        uIContramaxBoldTextView.setTuxFont(62);
        uIContramaxBoldTextView.setGravity(17);
        uIContramaxBoldTextView.setMaxLines(1);
        this.titleView = uIContramaxBoldTextView;
        this.normalTextColor = ThemeColorUtils.getColor(R.attr.a0r);
        this.selectedTextColor = ThemeColorUtils.getColor(R.attr.iq);
        this.normalBgColor = ThemeColorUtils.getColor(R.attr.bq);
        this.selectedBgColor = ThemeColorUtils.getColor(R.attr.ip);
        // Orientation 0 is horizontal. The tab is 32dp tall, wraps its content width and centers
        // its children.
        setOrientation(0);
        setGravity(17);
        int heightPx = DimenUtils.roundToInt(DpConverter.dpToPx(32));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightPx);
        ViewLayoutHooks.beforeSetLayoutParams(this);
        setLayoutParams(layoutParams);
        int horizontalPadding = DimenUtils.roundToInt(DpConverter.dpToPx(12));
        // Applies 12dp start and end padding and no vertical padding.
        PaddingUtils.updatePadding(this, horizontalPadding, 0, horizontalPadding, 0, 16);
        // The dot starts hidden (8 is GONE). updateSelection shows it only when the combined count
        // is positive.
        if (this.tabModel.showDot) {
            DotView dotView = new DotView(context);
            int dotWidth = DimenUtils.roundToInt(DpConverter.dpToPx(6));
            int dotHeight = DimenUtils.roundToInt(DpConverter.dpToPx(6));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            layoutParams2.setMarginEnd(DimenUtils.roundToInt(DpConverter.dpToPx(4)));
            ViewLayoutHooks.beforeSetLayoutParams(dotView);
            dotView.setLayoutParams(layoutParams2);
            // The visibility hook receives the old value and the new value of the change.
            int previousVisibility = dotView.getVisibility();
            dotView.setVisibility(8);
            VisibilityHooks.onVisibilityChanged(previousVisibility, 8, dotView);
            this.dotView = dotView;
            addView(this.dotView);
        }
        addView(this.titleView);
        // The count view has no text until updateSelection fills it.
        if (this.tabModel.showCount) {
            TuxTextView uIContramaxBoldTextView2 = new TuxTextView(context, null, 6, 0);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);
            layoutParams3.setMarginStart(DimenUtils.roundToInt(DpConverter.dpToPx(4)));
            ViewHelpers.applyTextLayoutParams(uIContramaxBoldTextView2, layoutParams3);
            uIContramaxBoldTextView2.setTuxFont(62);
            uIContramaxBoldTextView2.setGravity(17);
            uIContramaxBoldTextView2.setMaxLines(1);
            this.countView = uIContramaxBoldTextView2;
            addView(uIContramaxBoldTextView2);
        }
        // The chevron is a fixed 16dp icon tinted from a theme attribute, and selection does not
        // change its color.
        if (this.tabModel.showArrow) {
            TuxIconView uIIconView = new TuxIconView(context, null, R.attr.xb);
            int iconWidth = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            int iconHeight = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(iconWidth, iconHeight);
            layoutParams4.setMarginStart(DimenUtils.roundToInt(DpConverter.dpToPx(4)));
            ViewHelpers.applyIconLayoutParams(uIIconView, layoutParams4);
            IconSpec iconBuilder = new IconSpec();
            iconBuilder.iconRes = R.raw.icon_chevron_right_ltr;
            iconBuilder.tintColorAttr = R.attr.a0u;
            iconBuilder.width = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            iconBuilder.height = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            uIIconView.setTuxIcon(iconBuilder);
            addView(uIIconView);
        }
        // Applies the unselected colors and the initial dot and count visibility.
        updateSelection(false);
    }

    /**
     * Selected colors apply only when z is true and the tab type is not REQUEST, so a REQUEST tab
     * always keeps the normal colors. Dot and count visibility does not depend on z.
     */
    public final void updateSelection(boolean z) {
        Pair pair;
        if (z && this.tabModel.type != FilterTabType.REQUEST) {
            pair = new Pair(Integer.valueOf(this.selectedTextColor), Integer.valueOf(this.selectedBgColor));
        } else {
            pair = new Pair(Integer.valueOf(this.normalTextColor), Integer.valueOf(this.normalBgColor));
        }
        int intValue2 = ((Number) pair.getFirst()).intValue();
        int intValue3 = ((Number) pair.getSecond()).intValue();
        this.titleView.setTextColor(intValue2);
        TextView textView = this.countView;
        if (textView != null) {
            textView.setTextColor(intValue2);
        }
        // Null counts are treated as zero. For example, primary 3 and secondary null give 3, which
        // shows the dot and the count text "3" formatted. Counts of 0 and 0 hide both views.
        int unboxIntOrZero = IntUnboxing.unboxIntOrZero(this.tabModel.primaryCount) + IntUnboxing.unboxIntOrZero(this.tabModel.secondaryCount);
        if (unboxIntOrZero > 0) {
            DotView dotView = this.dotView;
            if (dotView != null) {
                ViewHelpers.setVisibility(0, dotView);
            }
            TuxTextView tuxTextView = this.countView;
            if (tuxTextView != null) {
                ViewHelpers.setVisibility(0, tuxTextView);
            }
            TextView textView2 = this.countView;
            if (textView2 != null) {
                textView2.setText(ThemeColorUtils.formatCount(unboxIntOrZero));
            }
        } else {
            DotView dotView2 = this.dotView;
            if (dotView2 != null) {
                ViewHelpers.setVisibility(8, dotView2);
            }
            TuxTextView tuxTextView2 = this.countView;
            if (tuxTextView2 != null) {
                ViewHelpers.setVisibility(8, tuxTextView2);
            }
        }
        // Each call builds a new rectangle drawable (shape 0) with 8dp corners in the chosen
        // background color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DpConverter.dpToPx(8));
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(intValue3);
        setBackground(gradientDrawable);
    }

    public float getExposureRatioThreshold() {
        return 0.3f;
    }

    public final InboxFilterTab getTab$awemenotice_release() {
        return this.tabModel;
    }

    /**
     * Assigning a new model neither rebuilds the children nor restyles the view. Call
     * updateSelection to apply its type and counts.
     */
    public final void setTab$awemenotice_release(InboxFilterTab inboxFilterTab) {
        this.tabModel = inboxFilterTab;
    }
}
