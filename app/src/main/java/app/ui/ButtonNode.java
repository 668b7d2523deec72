/*
 * Supplies a TuxTextView, built from the given context and layout attributes, on each createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class ButtonNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TuxTextView(context, attrs);
    }
}
