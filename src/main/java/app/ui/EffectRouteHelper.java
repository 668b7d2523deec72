/*
 * Routes an item to CLICK_TO_ROUTE when it reports being on screen, otherwise to SHOW_ONLY.
 */
package app.ui;

public final class EffectRouteHelper {
    public static ConsumeType routeFor(NotifyItem notifyItem) {
        if (notifyItem.isOnScreen()) {
            return ConsumeType.CLICK_TO_ROUTE;
        }
        return ConsumeType.SHOW_ONLY;
    }
}
