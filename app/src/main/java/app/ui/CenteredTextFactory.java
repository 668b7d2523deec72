/*
 * Supplies a TextSwitcher with the text views it swaps between. Each makeView call builds a
 * TuxTextView from the switcher's context, gives it a fixed font and a themed color, and centers
 * its text both by gravity and by text alignment.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CenteredTextFactory implements ViewSwitcher.ViewFactory {
    public final TextSwitcher switcher;

    public CenteredTextFactory(TextSwitcher textSwitcher) {
        this.switcher = textSwitcher;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        // The switcher's context is used so each new view picks up the switcher's theme.
        // ViewSwitcher.setFactory calls makeView once for each of the two children it holds.
        TuxTextView tuxTextView = new TuxTextView(this.switcher.getContext(), null, 6, 0);
        tuxTextView.setTuxFont(23);
        tuxTextView.setTextColorRes(R.attr.yu);
        tuxTextView.setGravity(Gravity.CENTER);
        // Gravity places the text block in the middle of the view, and TEXT_ALIGNMENT_CENTER keeps
        // each line centered once alignment is resolved.
        tuxTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // With MATCH_PARENT width and WRAP_CONTENT height, the text centers across the
        // full switcher width.
        ViewUtils5.setLayoutParams(tuxTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return tuxTextView;
    }
}
