/*
 * Contract for the interaction layer's view container: clearing it, managing touch listeners and
 * interception, and registering show, size-change and window-focus callbacks.
 */
package app.ui;

import Y.ATListenerS439S0100000_17;

import android.view.View;

public interface InteractionContainer {
    void clear();

    void addTouchListener(View.OnTouchListener listener);

    void setTouchListener(View.OnTouchListener listener);

    void removeTouchListener(View.OnTouchListener listener);

    void setInterceptTouchEvent(boolean intercept);

    void setOnShowListener(ATListenerS439S0100000_17 listener);

    void setOnSizeChangedListener(SizeChangedListener listener);

    void setWindowFocusCallback(WindowFocusListener5 callback);
}
