/*
 * Click handler that copies a text view's current text, shows a toast, and records a tracking
 * action; its base class debounces clicks using the interval 300.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class CopyTextClickListener extends DebouncedClickListener {
    public final TextHolder holder;
    public final TextView textView;

    public CopyTextClickListener(TextView textView, TextHolder textHolder) {
        super(300L);
        this.textView = textView;
        this.holder = textHolder;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        // The text is read at click time, so whatever the view shows when tapped is copied;
        // copyText gets it under "text" and the toast string under "toast".
        ContactActionHelper.copyText(this.textView.getContext(), MapUtilsKt.mutableMapOf(new Pair[]{new Pair("text", this.textView.getText().toString()), new Pair("toast", DisplayUtils.getStringResource(R.string.xff))}), ContactEntry.DEFAULT, MapUtilsKt.emptyMap());
        this.holder.listener.trackAction("phone");
    }
}
