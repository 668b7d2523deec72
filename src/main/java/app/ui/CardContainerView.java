/*
 * Abstract FrameLayout base for cards; subclasses implement bind, which receives an add-on order,
 * SKU info, first-visible flag, position, optional limit, lock flag, selection map and action
 * listener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

public abstract class CardContainerView extends FrameLayout {
    public CardContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bind(AddonOrder2 addonOrder, SkuInfoVO skuInfo,
                              boolean isFirstVisible, int position, Integer limit,
                              boolean isLocked, HashMap selectedMap,
                              CardActionListener listener);
}
