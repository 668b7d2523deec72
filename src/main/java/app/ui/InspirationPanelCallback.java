/*
 * Relays panel events to the host's adapter, after casting it to IdeaListAdapter, by invoking the
 * matching function field with the boxed argument. Item clicks also restore the panel's retry
 * button before the position is forwarded.
 */
package app.ui;

import android.view.View;

public final class InspirationPanelCallback implements StateListener5 {
    public final IdeaInspirationHost host;

    public InspirationPanelCallback(IdeaInspirationHost host) {
        this.host = host;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        ((IdeaListAdapter) this.host.getAdapter()).onEnabledChanged.invoke(Boolean.valueOf(enabled));
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        ((IdeaListAdapter) this.host.getAdapter()).onLoadingChanged.invoke(Boolean.valueOf(loading));
    }

    @Override
    public final void onClickRetryButton() {
        ((IdeaListAdapter) this.host.getAdapter()).onClickRetryButton.invoke();
    }

    @Override
    public final void onItemClick(int position) {
        // Undoes the disabled look at 0.6 alpha that StickerPanelView.disableRetryButton sets, so
        // a retry becomes possible once an item is clicked. A null panel or a null button is
        // skipped.
        StickerPanelView panelView = this.host.panelView;
        if (panelView != null) {
            View view = panelView.retryButton;
            if (view != null) {
                view.setEnabled(true);
            }
            View view2 = panelView.retryButton;
            if (view2 != null) {
                ViewUtils2.setAlpha(view2, 1.0f);
            }
        }
        ((IdeaListAdapter) this.host.getAdapter()).onItemClick.invoke(Integer.valueOf(position));
    }

}
