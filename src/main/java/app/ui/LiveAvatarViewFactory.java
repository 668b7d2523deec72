/*
 * Defines a view node that creates a new LiveAvatarView2 on each createView call, passing the
 * context and attributes through unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class LiveAvatarViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new LiveAvatarView2(context, attributeSet);
    }
}
