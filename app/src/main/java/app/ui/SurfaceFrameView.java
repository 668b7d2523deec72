/*
 * FrameLayout with no children whose only setup is a background color resolved from theme
 * attribute a0k.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SurfaceFrameView extends FrameLayout {

    public SurfaceFrameView(Context context) {
        super(context, null, 0);
        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.a0k, context));
    }

}
