/*
 * Forwards a touch-down on a migration row to a click callback, together with the row's order,
 * item, position and current check state, and lets the callback decide whether that touch is
 * consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class CheckedTouchListener implements View.OnTouchListener {
    public final FiveArgCallback<Boolean, AddonOrder, SkuInfoVO, String, Integer, Boolean> clickHandler;
    public final MigrationItemView itemView;
    public final AddonOrder order;
    public final SkuInfoVO skuInfo;
    public final int position;

    public CheckedTouchListener(ItemClickCallback clickHandler,
                                MigrationItemView itemView, AddonOrder order,
                                SkuInfoVO productInfo, int position) {
        this.clickHandler = clickHandler;
        this.itemView = itemView;
        this.order = order;
        this.skuInfo = productInfo;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The state is read on touch-down, before click handling toggles the box, so the
            // callback sees the state from before this tap; other actions return false and pass
            // through.
            boolean currentCheckState = itemView.checkBox.isChecked();
            return clickHandler.invoke(currentCheckState, order, skuInfo, "button", position).booleanValue();
        }
        return false;
    }
}
