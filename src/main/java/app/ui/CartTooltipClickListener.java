/*
 * Stateless shared click listener: any click, whatever view fires it, records a CLICK_TOOLTIPS
 * event for the SHOP_CART scene through LiveTracker2.
 */
package app.ui;

import android.view.View;

public final class CartTooltipClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LiveTracker2.INSTANCE.track(MallScene.SHOP_CART, BubbleTooltipPosition.CLICK_TOOLTIPS);
    }

    public static final CartTooltipClickListener INSTANCE = new CartTooltipClickListener();

}
