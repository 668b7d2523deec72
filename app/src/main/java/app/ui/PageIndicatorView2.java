/*
 * Text view that shows the current page as "current/total", wrapping positions past the last page
 * back round by modulo.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

/**
 * 页码指示器（1/4）
 */
public final class PageIndicatorView2 extends TuxTextView {
    public int realSize;

    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs, 4, 0);
        setTextColor(ThemeUtils.resolveColor(R.attr.e6, getContext()));
        setTuxFont(33);
    }

    /**
     * Does nothing until setRealSize has stored a positive count; for realSize 4 and position 5,
     * (5 % 4) + 1 = 2, so the text is "2/4".
     */
    public final void updatePageText(int position) {
        if (realSize <= 0) {
            return;
        }

        String pageText = ViewUtils5.formatString(Locale.getDefault(),
                "%s/%s", new Object[]{(position % realSize) + 1, realSize});

        setText(pageText);
    }

    /**
     * Zero or negative counts are ignored, so the earlier size stays.
     */
    public final void setRealSize(int realSize) {
        if (realSize > 0)
            this.realSize = realSize;
    }
}
