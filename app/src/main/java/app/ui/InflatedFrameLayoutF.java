/*
 * FrameLayout that inflates R.layout.bue into itself when constructed from a context and attribute
 * set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedFrameLayoutF extends FrameLayout {
    public InflatedFrameLayoutF(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.bue, this);
    }
}
