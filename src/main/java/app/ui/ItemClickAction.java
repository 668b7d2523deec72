/*
 * Click handler for one ClickableListAdapter row: it holds the position and text from bind time
 * and, on click, forwards them to the adapter's current listener, doing nothing while that
 * listener is null.
 */
package app.ui;

import android.view.View;

public final class ItemClickAction extends BaseClickListener {

    public final ClickableListAdapter adapter;
    public final int position;
    public final String text;

    @Override
    public final void handleClick(View v) {
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position, text);
        }
    }

    public ItemClickAction(ClickableListAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }
}
