/*
 * Lifecycle callback that hides the bubble presenter of a BubbleListAssem when the event value is
 * not null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BubbleListHideHandler extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object lifecycleEvent, Object lifecycleState) {
        BubbleListAssem assem = (BubbleListAssem) lifecycleEvent;
        // A null second argument makes the call a no-op; a null presenter is skipped.
        if (lifecycleState != null) {
            FeedCardView2 presenter = assem.bubblePresenter;
            if (presenter != null) {
                presenter.hide();
            }
        }
        return Unit.INSTANCE;
    }

    public BubbleListHideHandler() {
        super(2);
    }
}
