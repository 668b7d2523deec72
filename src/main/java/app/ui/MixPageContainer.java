/*
 * LinearLayout that holds the page's cards and lets extra touch listeners see every touch event
 * before normal dispatch.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MixPageContainer extends LinearLayout {
    /**
     * Built on first use; copy-on-write so listeners may be added or removed while
     * dispatchTouchEvent iterates.
     */
    public final LazyValue touchListenersLazy = LazyFactory2.create(new TouchListenerListFactory());

    public MixPageContainer(Context context) {
        super(context, null, 0, 0);
    }

    private final CopyOnWriteArrayList<View.OnTouchListener> getCustomTouchListeners() {
        return (CopyOnWriteArrayList) touchListenersLazy.getValue();
    }

    public final void addTouchListener(TabTouchListener listener) {
        getCustomTouchListeners().add(listener);
    }

    public final void clearTouchListeners() {
        getCustomTouchListeners().clear();
    }

    public final void removeTouchListener(View.OnTouchListener listener) {
        getCustomTouchListeners().remove(listener);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Listener return values are ignored, so a listener cannot consume the event; dispatch
        // always continues to super.
        for (View.OnTouchListener listener : getCustomTouchListeners()) {
            listener.onTouch(this, motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
