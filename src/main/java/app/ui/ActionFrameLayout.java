/*
 * A FrameLayout that uses a theme attribute as its default style and carries a public
 * ContentBuilderBase, which callers assign directly and read back through getAction.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionFrameLayout extends FrameLayout {

    /**
     * This class never assigns the field, so getAction returns null until outside code sets it.
     */
    public ContentBuilderBase action;

    public ActionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.x3);
    }

    public final ContentBuilderBase getAction() {
        return action;
    }

}
