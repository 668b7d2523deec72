/*
 * Two-argument lifecycle callback for BubbleListAssem, run when the bubble list is detached. The
 * first argument is the assem. The second is only checked for null and gates all the work. It
 * tells the presenter that scrolling is idle and removes the assem's global layout listener from
 * the bubble view's tree observer. It then drops the same listener from ViewTreeObserverRegistry
 * and marks the listener as no longer attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BubbleListDetachHandler extends LambdaBase implements Function2 {
    @Override
    public Object invoke(Object lifecycleEvent, Object lifecycleState) {
        BubbleListAssem assem = (BubbleListAssem) lifecycleEvent;
        if (lifecycleState != null) {
            FeedCardView2 presenter = assem.bubblePresenter;
            if (presenter != null) {
                presenter.onScrollIdle();
            }
            View bubbleView = assem.bubbleView;
            if (bubbleView != null) {
                ViewTreeObserver observer = bubbleView.getViewTreeObserver();
                if (observer != null) {
                    BubbleLayoutListener listener = assem.layoutListener;
                    // The listener is removed from the live observer and from the registry, so
                    // neither keeps a reference to it.
                    observer.removeOnGlobalLayoutListener(listener);

                    ViewTreeObserverRegistry.unregisterObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
            // Cleared even when there is no bubble view or observer, so the assem's flag always
            // reads detached after a non-null event.
            assem.isListenerAttached = false;
        }
        return Unit.INSTANCE;
    }

    public BubbleListDetachHandler() {
        super(2);
    }
}
