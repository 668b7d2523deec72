/*
 * CustomViewCreator whose createView builds a new CartEntryView from the given context and
 * attributes on each call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryJ extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new CartEntryView(context, attrs);
    }
}
