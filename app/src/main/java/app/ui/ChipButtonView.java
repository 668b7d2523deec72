/*
 * Builds a centered text chip entirely in code: the constructor fixes the background, font 92, a
 * theme text color and 6dp side padding, and later calls change only the text or the selected
 * state.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChipButtonView extends TuxTextView {
    public ChipButtonView(Context context) {
        super(context, null, 0);
        setBackgroundResource(R.drawable.b24);
        setTuxFont(92);
        setTextColor(ThemeUtils.resolveColor(R.attr.e5, context));
        setPadding(DimenUtils2.getPixelSize(DpConverter2.getPx(6)), 0, DimenUtils2.getPixelSize(DpConverter2.getPx(6)), 0);
        setGravity(Gravity.CENTER);
    }

    public final void setTitle(String title) {
        setText(title);
    }

    public final void setIsSelected(boolean selected) {
        // Only the selected flag changes here; the font, color and background set in the
        // constructor stay as they are.
        setSelected(selected);
    }
}
