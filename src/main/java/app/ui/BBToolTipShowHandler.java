/*
 * Singleton popup-show listener that logs "onShow" under the BBToolTip tag and then sets
 * AiBeautyCache.showState to 2.
 */
package app.ui;

public final class BBToolTipShowHandler implements PopupShowListener2 {
    public static final BBToolTipShowHandler INSTANCE = new BBToolTipShowHandler();

    @Override
    public final void onShow() {
        Logger20.log("BBToolTip", "onShow");
        AiBeautyCache.showState = 2;
    }
}
