/*
 * CustomViewCreator whose createView builds a new RingProgressView2 from the given context and
 * attributes on each call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryE extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new RingProgressView2(context, attrs);
    }
}
