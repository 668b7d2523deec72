/*
 * Each createView call yields a new TagFlowLayout constructed from the caller's context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class TagFlowLayoutFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TagFlowLayout(context, attrs);
    }
}
