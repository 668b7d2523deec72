/*
 * FrameLayout that inflates one of two layouts into itself at construction, a1m when
 * LevelOneExactGate reports level one and a1l otherwise, attaching it as a child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentInlineLayoutAltView extends FrameLayout {
    public CommentInlineLayoutAltView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (LevelOneExactGate.isLevelOne()) {
            LayoutInflateUtils.inflate(LayoutInflateUtils.from(context), R.layout.a1m, this, true);
        } else {
            LayoutInflateUtils.inflate(LayoutInflateUtils.from(context), R.layout.a1l, this, true);
        }
    }
}
