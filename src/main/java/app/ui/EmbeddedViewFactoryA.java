/*
 * CustomViewCreator whose createView builds a new EntityView from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryA extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new EntityView(context, attrs);
    }
}
