/*
 * LinearLayout that inflates a fixed layout into itself and looks up three child views without
 * keeping them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PostInfoLayout extends LinearLayout {
    public PostInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(context, R.layout.a1a, this);
        findViewById(R.id.qx4);
        findViewById(R.id.qx7);
        findViewById(R.id.xtg);
    }

    /**
     * Always returns an empty string, whatever the view's state.
     */
    private final CharSequence getPostTime() {
        return "";
    }
}
