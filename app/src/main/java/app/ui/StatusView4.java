package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that shows a list's loading, empty or error state, with the action that a tap on it runs. */
public class StatusView4 extends FrameLayout {
    public Runnable clickAction;

    public StatusView4(Context context) {
        super(context);
    }

    public StatusView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
