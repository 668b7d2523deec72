/*
 * LinearLayout that inflates a fixed layout resource into itself in its constructor and adds no
 * behaviour of its own.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedLayoutA extends LinearLayout {
    public InflatedLayoutA(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(context, R.layout.buk, this);
    }
}
