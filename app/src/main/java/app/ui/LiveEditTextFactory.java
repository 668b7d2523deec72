/*
 * A ViewNode whose createView builds a new LiveEditText from the given context and layout
 * attributes on every call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.android.live.design.widget.LiveEditText;

public final class LiveEditTextFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new LiveEditText(context, attrs);
    }
}
