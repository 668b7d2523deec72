/*
 * Each createView call yields a new IconHolder3 made from the given context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class IconHolderViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new IconHolder3(context, attrs);
    }
}
