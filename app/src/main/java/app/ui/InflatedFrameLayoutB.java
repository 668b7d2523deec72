/*
 * FrameLayout that inflates R.layout.fzr into itself on construction, so the children exist as
 * soon as the view is created.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedFrameLayoutB extends FrameLayout {
    public InflatedFrameLayoutB(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.fzr, this);
    }
}
