/*
 * Abstract base that carries an item view, an appliedStyle value starting at -1, and a text holder
 * whose text view receives color and font. Both apply methods look up the holder's text view first
 * and skip the call when no holder or text view is present.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public abstract class EffectTextStyleBinder implements EffectTextStyleTarget {
    public final View view;
    public int appliedStyle;
    public final AvDmtView textHolder;

    public EffectTextStyleBinder(final View itemView) {
        this.textHolder = null;
        this.view = itemView;
        this.appliedStyle = -1;
    }

    public final void applyTextColor(final int color) {
        final TextView textView = (this.textHolder != null) ? this.textHolder.getAvTextView() : null;
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public final void applyTextFont(final int font) {
        final TuxTextView textView = (this.textHolder != null) ? this.textHolder.getAvTextView() : null;
        if (textView != null) {
            textView.setTuxFont(font);
        }
    }

}
