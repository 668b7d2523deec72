/*
 * A FrameLayout subclass that adds no behaviour; its one constructor passes the context and XML
 * attributes straight to the parent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
