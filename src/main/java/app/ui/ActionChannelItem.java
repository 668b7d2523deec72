package app.ui;

import android.view.View;

public final class ActionChannelItem extends LoginItem {
    public final View.OnClickListener onActionClickListener;

    /**
     * Drawn by ClickableChannel like ClickableChannelItem, but with the second argument true.
     */
    public ActionChannelItem(View.OnClickListener onActionClickListener) {
        super(0, 0, 0, false, null, onActionClickListener, 63);
        this.onActionClickListener = onActionClickListener;
    }
}
