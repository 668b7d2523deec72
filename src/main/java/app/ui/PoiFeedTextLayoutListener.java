/*
 * One-shot layout listener that waits for the text view's next global layout, when its size is
 * set, and then asks the feed assem to apply ellipsized text.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomAssem;

public final class PoiFeedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PoiFeedBottomAssem assem;
    public final boolean ellipsized;
    public final String extra;
    public final String text;
    public final TuxTextView textView;

    @Override
    public final void onGlobalLayout() {
        // Removing itself first keeps later layout passes from running the text update again.
        CommonUtils.removeGlobalLayoutListener(this.textView.getViewTreeObserver(), this);
        this.assem.setEllipsizedText(this.textView, this.text, this.extra, this.ellipsized);
    }

    public PoiFeedTextLayoutListener(TuxTextView tuxTextView, PoiFeedBottomAssem poiFeedBottomAssem, String str, String str2) {
        this.textView = tuxTextView;
        this.assem = poiFeedBottomAssem;
        this.text = str;
        this.extra = str2;
        // Always true, because the constructor takes no flag for it.
        this.ellipsized = true;
    }
}
