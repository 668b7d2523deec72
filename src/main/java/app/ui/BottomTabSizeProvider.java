/*
 * Exposes the bottom-tab handler's icon size through Dimensions6, reading width and height from
 * the handler on each call rather than storing them.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler;

public final class BottomTabSizeProvider implements Dimensions6 {

    public final BottomTabCustomDotHandler handler;

    public BottomTabSizeProvider(BottomTabCustomDotHandler bottomTabCustomDotHandler) {
        this.handler = bottomTabCustomDotHandler;
    }

    @Override
    public final int getHeight() {
        return this.handler.getIconHeight();
    }

    @Override
    public final int getWidth() {
        return this.handler.getIconWidth();
    }
}
