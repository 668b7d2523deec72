/*
 * Title-and-description view that inflates its layout into itself and sets text on children found
 * lazily by id. Each getter caches its child in a public field on first lookup, and setTitle and
 * setDesc go through those getters. A view installed with a FromXml setter therefore receives the
 * text instead of the inflated child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DescTitleView extends ConstraintLayout {
    public TuxTextView title;
    public TuxTextView desc;

    public final TuxTextView getDescFromXml() {
        TuxTextView tuxTextView = this.desc;
        // First call searches the tree and caches the result; a missing id leaves null, and
        // setDesc then throws on setText.
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.desc);
            this.desc = tuxTextView;
        }
        return tuxTextView;
    }

    public final TuxTextView getTitleFromXml() {
        TuxTextView tuxTextView = this.title;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.title);
            this.title = tuxTextView;
        }
        return tuxTextView;
    }

    public final void setDesc(String str) {
        // Null text is ignored and keeps the current text, while an empty string still clears it.
        if (str != null) {
            getDescFromXml().setText(str);
        }
    }

    public final void setDescFromXml(TuxTextView view) {
        // Overrides the cached child, so later setDesc calls write to this view.
        this.desc = view;
    }

    public final void setTitle(String str) {
        // Same null rule as setDesc: null keeps the current title.
        if (str != null) {
            getTitleFromXml().setText(str);
        }
    }

    public final void setTitleFromXml(TuxTextView view) {
        this.title = view;
    }

    public DescTitleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is attached during construction, so the lazy getters can find its children
        // afterwards.
        InflaterUtils.inflate(InflaterUtils.from(context), R.layout.arp, this, true);
    }
}
