/*
 * Holds a badge row whose icon is text, finding its text view once when the holder is built so
 * binding can reuse it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeTextViewHolder extends BadgeViewHolder {
    public final ScalableTextView2 textView;

    public BadgeTextViewHolder(View view) {
        super(view);
        this.textView = (ScalableTextView2) view.findViewById(R.id.zvz);
    }
}
