/*
 * Caches the title, subtitle, two icon and action views of one suggestion row, so binding does not
 * have to look them up again each time. The suggestion adapter stores one of these as each row
 * view's tag.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestionViewHolder {
    public final ImageView actionView;
    public final ImageView icon1View;
    public final ImageView icon2View;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * A view missing from the row leaves its field null, which is why the adapter checks most
     * fields before use.
     */
    public SuggestionViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(android.R.id.text1);
        this.subtitleView = (TextView) view.findViewById(android.R.id.text2);
        this.icon1View = (ImageView) view.findViewById(android.R.id.icon1);
        this.icon2View = (ImageView) view.findViewById(android.R.id.icon2);
        this.actionView = (ImageView) view.findViewById(R.id.gcv);
    }
}
