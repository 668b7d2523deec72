/*
 * Frame layout that inflates a fixed layout resource into itself when constructed. It has only a
 * constructor for code, none for XML.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderFrameLayout extends FrameLayout {
    public PlaceholderFrameLayout(Context context) {
        super(context, null);
        FrameLayout.inflate(context, R.layout.a7h, this);
    }
}
