/*
 * CustomViewCreator whose createView builds a new DoubleLikeView from the given context and
 * attributes on each call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryG extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new DoubleLikeView(context, attrs);
    }
}
