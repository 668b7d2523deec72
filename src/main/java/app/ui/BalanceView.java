/*
 * Shows a balance string inside a frame layout whose children are inflated from a layout resource
 * at construction. The text view is found by id on first use and kept in a field, and the color
 * and text accessors all go through that lookup, so a view passed to the setter replaces the one
 * found by id.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BalanceView extends FrameLayout {
    public TuxTextView balanceTextView;

    public BalanceView(Context context) {
        super(context, null, 0);
        // Passing true attaches the inflated views as children of this frame, which the later
        // findViewById call relies on to find the text view.
        ViewExtensionsKt2.inflate(R.layout.ann, this, true);
    }

    // Looks the text view up lazily and caches it
    public final TuxTextView getBalanceTextFromXml() {
        View view = this.balanceTextView;
        if (view == null) {
            view = findViewById(R.id.bh6);
            this.balanceTextView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setBalanceTextFromXml(TuxTextView view) {
        this.balanceTextView = view;
    }

    public final void setBalanceTextColor(int i) {
        getBalanceTextFromXml().setTextColor(i);
    }

    public final String getBalanceTextValue() {
        // Returns the text as a plain String, so any styling spans on the view's text are dropped.
        return getBalanceTextFromXml().getText().toString();
    }

    public final void setBalanceTextValue(String value) {
        getBalanceTextFromXml().setText(value);
    }
}
