/*
 * A FrameLayout whose constructor passes R.layout.epf, an inflater from
 * ViewUtils5.getLayoutInflater and itself to ViewUtils5.inflateInto, with default style attribute
 * 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedLayoutFrameTwo extends FrameLayout {
    public InflatedLayoutFrameTwo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils5.inflateInto(R.layout.epf, ViewUtils5.getLayoutInflater(context), this);
    }
}
