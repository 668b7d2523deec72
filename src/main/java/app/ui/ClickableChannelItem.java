package app.ui;

import android.view.View;

/**
 * The listener is stored both in the base item and in this field, which the renderer reads.
 */
public final class ClickableChannelItem extends LoginItem {
    public final View.OnClickListener onClickListener;

    public ClickableChannelItem(View.OnClickListener onClickListener) {
        super(0, 0, 0, false, null, onClickListener, 63);
        this.onClickListener = onClickListener;
    }
}
