/*
 * Resizes the group-name edit panel and its hint view as the keyboard height changes. When changed
 * is true, the panel gets a top margin derived from 16 and a height of the converted 153 plus the
 * keyboard height, and the hint view's height becomes the keyboard height. Otherwise only the hint
 * view's visibility is switched.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNamePanelStyleUpdateLogicAssem;

public final class ChangeNameKeyboardListener implements KeyboardHeightListener3 {
    public final EditGroupNamePanelStyleUpdateLogicAssem assem;

    public ChangeNameKeyboardListener(EditGroupNamePanelStyleUpdateLogicAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onKeyboardHeightChanged(int height, boolean changed) {
        if (changed) {
            ConstraintLayout value = (ConstraintLayout) this.assem.panelLayout.getValue();
            if (value != null) {
                // These params must be margin params, or the casts below throw ClassCastException.
                // With a keyboard height of 800, the new height is roundToPx(toPx(153)) + 800.
                ViewGroup.LayoutParams layoutParams = value.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, DimenUtils2.roundToPx(DpConverter2.toPx(16)), 0, 0);

                ((ViewGroup.MarginLayoutParams) layoutParams).height = DimenUtils2.roundToPx(DpConverter2.toPx(153)) + height;
                ViewUtils5.setConstraintLayoutParams(value, layoutParams);
            }

            TuxTextView hintView = (TuxTextView) this.assem.placeholderView.getValue();
            if (hintView != null) {
                ViewUtils5.applyVisibility(hintView, 0);
                ViewGroup.LayoutParams hintViewLayoutParams = hintView.getLayoutParams();
                hintViewLayoutParams.height = height;
                ViewUtils5.setTextLayoutParams(hintView, hintViewLayoutParams);
            }
        } else {
            // The keyboard-hidden path only changes the hint view's visibility and leaves the
            // heights set earlier untouched.
            TuxTextView hintView = (TuxTextView) this.assem.placeholderView.getValue();
            if (hintView != null) {
                ViewUtils5.applyVisibility(hintView, 8);
                return;
            }
        }
    }
}
