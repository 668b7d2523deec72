/*
 * Inflates one layout resource into this frame and attaches it as the frame's own content.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ContentHostLayout extends FrameLayout {
    public LinearLayout contentLayout;

    public ContentHostLayout(Context context) {
        super(context, null, 0);
        // Passing true attaches the inflated views directly as children of this frame.
        ViewUtils2.inflate(ViewUtils2.from(context), R.layout.ix, this, true);
    }
}
