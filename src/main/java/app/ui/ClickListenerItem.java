/*
 * A toolbar item adapter that passes every item click to a ClickDispatcher4. Attach and bind do
 * nothing.
 */
package app.ui;

import android.view.View;

import app.ui.click.ClickDispatcher4;

public final class ClickListenerItem implements ToolbarItemListener2 {
    public final ClickDispatcher4 clickListener;

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onItemBind(BulletinItemState item) {
    }

    public ClickListenerItem(ClickDispatcher4 clickDispatcher) {
        this.clickListener = clickDispatcher;
    }

    @Override
    public final void onItemClick(View view, BulletinItemState item) {
        // Only the view is forwarded; the clicked item's state is dropped.
        this.clickListener.onClick(view);
    }
}
