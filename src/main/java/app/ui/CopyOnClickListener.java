/*
 * Debounced click handler that passes its stored text view and that view's text, read at click
 * time, to the text holder's contact handler.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class CopyOnClickListener extends DebouncedClickListener9 {
    public final TextHolder4 holder;
    public final TextView textView;

    public CopyOnClickListener(TextView descTextView, TextHolder4 textHolder4) {
        super(300L);
        this.holder= textHolder4;
        this.textView = descTextView;
    }

    @Override
    public final void onClick( View view) {
        if (view == null) return;
        // Text comes from the stored text view, not the clicked view; the two may differ.
        this.holder.onContactClick(this.textView, this.textView.getText().toString());
    }
}
