/*
 * Supplies a TextSwitcher with single-line text views whose text sits at the view's end edge. Each
 * makeView call builds a TuxTextView from the switcher's context with a themed color and a fixed
 * font, caps it to one line, and aligns it to the view end.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EndAlignedTextFactory implements ViewSwitcher.ViewFactory {
    public final TextSwitcher switcher;

    public EndAlignedTextFactory(TextSwitcher textSwitcher) {
        this.switcher = textSwitcher;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        TuxTextView tuxTextView = new TuxTextView(this.switcher.getContext(), null, 6, 0);
        tuxTextView.setTextColorRes(R.attr.yv);
        tuxTextView.setTuxFont(81);
        // One line keeps the height of every switched view the same, so the swap animation does
        // not change the switcher's height.
        tuxTextView.setMaxLines(1);
        ViewGroup.LayoutParams layoutParams = tuxTextView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
            if (linearParams != null) {
                // Gravity.END mirrors in right-to-left layouts.
                linearParams.gravity = Gravity.END;
            }
        }
        // VIEW_END follows the view's layout direction, so the text sits at the right edge in
        // left-to-right layouts and at the left edge in right-to-left layouts.
        tuxTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        return tuxTextView;
    }
}
