/*
 * Returns a new AvatarView3 made from the given context and attributes whenever createView runs.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AvatarViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new AvatarView3(context, attrs);
    }
}
