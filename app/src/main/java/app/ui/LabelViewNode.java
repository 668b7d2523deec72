package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

/**
 * A label of a prebuilt layout: creates a TuxTextView; attributes pass through unchanged.
 */
public final class LabelViewNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TuxTextView(context, attrs);
    }
}
