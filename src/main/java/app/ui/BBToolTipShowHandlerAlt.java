/*
 * Singleton popup-show listener that logs "onShow" under the BBToolTip tag and then sets
 * AiBeautyCache.showState to 2.
 */
package app.ui;

public final class BBToolTipShowHandlerAlt implements PopupShowListener2 {
    public static final BBToolTipShowHandlerAlt INSTANCE = new BBToolTipShowHandlerAlt();

    @Override
    public final void onShow() {
        Logger20.log("BBToolTip", "onShow");
        AiBeautyCache.showState = 2;
    }
}
