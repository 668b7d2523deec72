/*
 * Builds a full-size FrameLayout in code (-1 is MATCH_PARENT both ways). It inflates R.layout.app
 * through ViewUtils5 without attaching it, then adds the result as its first child at index 0.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ContentInflatedLayout extends FrameLayout {
    public ContentInflatedLayout(Context context) {
        super(context, null, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        addView(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.getContext()), R.layout.app, this, false), 0);
    }
}
