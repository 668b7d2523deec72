/*
 * A click handler for a prompt entry. It first passes its text to the scene's onTextEdit callback
 * and then toggles between collapsed and expanded layouts. The segmented control's current
 * visibility picks the direction, and every view it touches may be null and is then skipped.
 * Visibility values are Android's View.GONE (8) and View.VISIBLE (0).
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Fields are captured once in the constructor and never change, so the same listener moves between
 * the two states on repeated clicks.
 */
public final class ExpandToggleClickListener2 implements View.OnClickListener {
    public final boolean $hideContentOnExpand;
    public final SegmentedControl2 $componentName;
    public final TuxIconView $componentListener;
    public final View $content;
    public final String $text;
    public final CreationPromptScene this$0;

    public ExpandToggleClickListener2(CreationPromptScene promptScene, String text, SegmentedControl2 segmentedControl, TuxTextView tuxTextView, TuxIconView tuxIconView, boolean hideContentOnExpand) {
        this.this$0 = promptScene;
        this.$text = text;
        this.$componentName = segmentedControl;
        this.$content = tuxTextView;
        this.$componentListener = tuxIconView;
        this.$hideContentOnExpand = hideContentOnExpand;
    }

    /**
     * The text is reported to the scene's callback on every click, before the layout changes.
     */
    @Override
    public final void onClick(View view) {
        ((PromptCallbacks) this.this$0.hintResId()).onTextEdit.invoke(this.$text);
        SegmentedControl2 segmentedControl = this.$componentName;
        // Starts as GONE; the expand branch switches it to VISIBLE unless hideContentOnExpand is
        // set.
        int visibility = 8;
        // Collapses unless a segmented control exists and is already GONE. With a null control,
        // each click collapses: content is shown and the chevron points down.
        if (segmentedControl == null || segmentedControl.getVisibility() != 8) {
            SegmentedControl2 segmentedControl2 = this.$componentName;
            if (segmentedControl2 != null) {
                ViewUtils5.setSegmentVisibility(segmentedControl2, 8);
            }
            View view2 = this.$content;
            if (view2 != null) {
                ViewUtils5.setViewVisibility(0, view2);
            }
            TuxIconView tuxIconView2 = this.$componentListener;
            if (tuxIconView2 == null) {
                return;
            }
            tuxIconView2.setIconRes(R.raw.icon_chevron_down_thin);
            return;
        }
        // The control was GONE, so this branch expands it and turns the chevron up.
        SegmentedControl2 segmentedControl2 = this.$componentName;
        if (segmentedControl2 != null) {
            ViewUtils5.setSegmentVisibility(segmentedControl2, 0);
        }
        View view2 = this.$content;
        if (view2 != null) {
            // When hideContentOnExpand is set, the content stays GONE while the control is shown,
            // so only one of the two is visible.
            if (!this.$hideContentOnExpand) {
                visibility = 0;
            }
            ViewUtils5.setViewVisibility(visibility, view2);
        }
        TuxIconView tuxIconView3 = this.$componentListener;
        if (tuxIconView3 != null) {
            tuxIconView3.setIconRes(R.raw.icon_chevron_up_thin);
        }
    }
}
