/*
 * Builds a fresh BinaryStateIconView from the caller's context and attributes on every createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ButtonViewNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new BinaryStateIconView(context, attrs);
    }
}
