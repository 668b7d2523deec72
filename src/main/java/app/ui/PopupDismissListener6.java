/*
 * Forwards a PopupWindow dismissal to the dismiss callback stored in the owning TakoActionPopup's
 * config dismiss holder.
 */
package app.ui;

import android.widget.PopupWindow;

/**
 * OnDismiss 监听器
 */
public final class PopupDismissListener6 implements PopupWindow.OnDismissListener {
    public final TakoActionPopup owner;

    @Override
    public final void onDismiss() {
        this.owner.config.dismissHolder.dismiss.invoke();
    }

    public PopupDismissListener6(TakoActionPopup owner) {
        this.owner = owner;
    }
}
