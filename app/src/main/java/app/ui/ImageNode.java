/*
 * Node type whose createView builds a plain Android View from the given context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ImageNode extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new View(context, attrs);
    }
}
