/*
 * A ViewNode that returns a fresh AvatarView5, built from the supplied context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryD extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new AvatarView5(context, attrs);
    }
}
