/*
 * A LinearLayout that inflates one fixed layout resource into itself when constructed, so the
 * inflated views become its children.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedLinearLayout extends LinearLayout {
    public InflatedLinearLayout(Context context) {
        super(context, null);
        ViewUtils2.inflate(ViewUtils2.from(context), R.layout.c7c, this, true);
    }
}
