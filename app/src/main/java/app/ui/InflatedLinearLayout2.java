/*
 * A LinearLayout that inflates a fixed layout resource into itself when constructed, so its
 * children come from that resource.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedLinearLayout2 extends LinearLayout {
    public InflatedLinearLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout.inflate(context, R.layout.frn, this);
    }
}
