/*
 * FrameLayout that inflates one of two layouts into itself at construction, a0f when
 * LevelOneExactGate reports level one and a07 otherwise, attaching it as a child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentInlineLayoutView extends FrameLayout {
    public CommentInlineLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (LevelOneExactGate.isLevelOne()) {
            LayoutInflateUtils.inflate(LayoutInflateUtils.from(context), R.layout.a0f, this, true);
        } else {
            LayoutInflateUtils.inflate(LayoutInflateUtils.from(context), R.layout.a07, this, true);
        }
    }
}
