/*
 * FrameLayout that fills itself from R.layout.fzt in its constructor, attaching the inflated views
 * as its own children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedFrameLayoutD extends FrameLayout {
    public InflatedFrameLayoutD(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.fzt, this);
    }
}
