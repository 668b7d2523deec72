/*
 * Dismiss listener that re-enters a new-style live card widget. Each dismissal calls onEnter on
 * the widget fixed at construction, so a null widget fails on the first dismissal.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget;

public final class LiveCardRefreshAction implements DismissListener {
    public final ILiveNewStyleCardWidget widget;

    @Override
    public void onDismiss() {
        ILiveNewStyleCardWidget cardWidget = this.widget;
        String pageId = LivePlayFragment._pnsPageId;
        cardWidget.onEnter();
    }

    public LiveCardRefreshAction(ILiveNewStyleCardWidget iLiveNewStyleCardWidget) {
        this.widget = iLiveNewStyleCardWidget;
    }
}
