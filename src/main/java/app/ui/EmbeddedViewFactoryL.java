/*
 * CustomViewCreator whose createView builds a new EllipsizeLinearLayout2 from the given context
 * and attributes on each call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryL extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new EllipsizeLinearLayout2(context, attrs);
    }
}
