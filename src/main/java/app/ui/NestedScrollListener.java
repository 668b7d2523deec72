/*
 * Scroll listener that passes every scroll of an ObservableScrollView2 to the status view's tab
 * listener with the current tab index, and also reports bottom-reached when the offset equals the
 * largest possible scroll.
 */
package app.ui;

public final class NestedScrollListener implements OnScrollChangeListener {
    public final TabStatusView view;

    public NestedScrollListener(TabStatusView statusView) {
        view = statusView;
    }

    @Override
    public final void onScrollChange(ObservableScrollView2 observableScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TabStatusView statusView = view;
        // The listener is read from the view on each event, so it can be set or cleared later.
        TabEventListener listener = statusView.tabEventListener;
        if (listener != null) {
            listener.onTabScrolled(statusView.curTabIndex, scrollY);
        }
        // Scrolled to the very end of the child content
        if (scrollY == observableScrollView.getChildAt(0).getMeasuredHeight() - observableScrollView.getMeasuredHeight()) {
            Logger26.info("MixTabItemNestedScrollView", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("notify child scroll bottom reached, tab index = ").append(view.curTabIndex)));
            // The listener and tab index are read again for the bottom notice.
            TabStatusView currentView = view;
            TabEventListener listener2 = currentView.tabEventListener;
            if (listener2 != null) {
                listener2.onBottomReached(currentView.curTabIndex);
            }
        }
    }
}
