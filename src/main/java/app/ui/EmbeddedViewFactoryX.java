/*
 * CustomViewCreator whose createView builds a new PlayHeadView from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class EmbeddedViewFactoryX extends CustomViewCreator {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new PlayHeadView(context, attrs);
    }
}
