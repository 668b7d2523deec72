/*
 * FrameLayout that, at construction, inflates layout bgx with the context's inflater and attaches
 * the result to itself as a child.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InflatedFrameLayout extends FrameLayout {
    public InflatedFrameLayout(Context context) {
        super(context, null, 0);
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.bgx, this, true);
    }
}
