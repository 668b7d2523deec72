/*
 * Edit text whose context-menu paste inserts plain text, with every other menu id passed through
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlainPasteEditText extends LiveEditText {

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Paste as plain text; fall back to the original item if that fails
        int plainId = id == android.R.id.paste ? android.R.id.pasteAsPlainText : id;
        try {
            return super.onTextContextMenuItem(plainId);
        } catch (Throwable th) {
            // Any Throwable, Errors included, triggers one retry with the original id; if that
            // retry throws too, the exception propagates.
            return super.onTextContextMenuItem(id);
        }
    }

    public PlainPasteEditText(Context context, AttributeSet attributeSet) {
        // Supplies a theme attribute as the default style.
        super(context, attributeSet, R.attr.c_m);
    }
}
