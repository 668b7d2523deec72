package app.ui;

import android.content.Context;
import android.widget.PopupWindow;

/** A tooltip popup shown over an anchor; it follows its anchor as the page scrolls. */
public class Popup2 extends PopupWindow {
    public Popup2(Context context) {
        super(context);
    }

    /** Moves the popup to where its anchor now is, if it is showing. */
    public void updatePosition() {
        if (isShowing()) {
            update();
        }
    }
}
