package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

/**
 * A text of a prebuilt layout in the UI kit's text view: creates the UI kit's TuxTextView;
 * attributes pass through unchanged.
 */
public final class TuxTextViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TuxTextView(context, attrs);
    }
}
