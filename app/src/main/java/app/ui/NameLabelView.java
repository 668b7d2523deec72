/*
 * Inflates a label layout into itself and caps the width of its text view at half the screen
 * width.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NameLabelView extends LinearLayout {
    public NameLabelView(Context context) {
        super(context);
        LinearLayout.inflate(context, R.layout.dm1, this);
        // Integer division: if getScreenWidth reports 1080, the cap is 540; when the text view is
        // absent, no cap is applied.
        int maxWidth = DpConverter2.getScreenWidth(context) / 2;
        TextView textView = (TextView) findViewById(R.id.nnx);
        if (textView != null) {
            textView.setMaxWidth(maxWidth);
        }
    }
}
