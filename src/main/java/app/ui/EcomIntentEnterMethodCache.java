/*
 * Captures the bubble config's ecom intent enter-method list once, at class initialization.
 */
package app.ui;

import java.util.List;

public final class EcomIntentEnterMethodCache {
    public static final List<String> enterMethodList;

    static {
        enterMethodList = SearchFeedBubbleConfig.getInstance().ecomIntentEnterMethodList;
    }
}
