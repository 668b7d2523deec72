/*
 * Builds a centered text chip in code with the same setup as the button chip: a fixed background,
 * font 92 and a text color taken from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChipTextView extends TuxTextView {
    public ChipTextView(Context context) {
        super(context, null, 0);
        setBackgroundResource(R.drawable.b24);
        setTuxFont(92);
        // The color is resolved once from the constructor's context, so a later theme change does
        // not update it.
        setTextColor(ThemeUtils.resolveColor(R.attr.e5, context));
        setPadding(DimenUtils2.getPixelSize(DpConverter2.getPx(6)), 0, DimenUtils2.getPixelSize(DpConverter2.getPx(6)), 0);
        // Padding is 6dp on the sides and none on the top and bottom.
        setGravity(Gravity.CENTER);
    }

    public final void setIsSelected(boolean selected) {
        setSelected(selected);
    }

    public final void setTitle(String title) {
        setText(title);
    }
}
