/*
 * Ties atmosphere tag display to the pop card: while a tag is shown, the product main image stops
 * showing, and the card callback receives the label parameters only when the shown tag changed.
 */
package app.ui;

import java.util.Map;

public final class PopCardAtmosphereListener {
    public final HorizontalPopCardView popCardView;

    public PopCardAtmosphereListener(HorizontalPopCardView popCardView) {
        this.popCardView = popCardView;
    }

    public final void showAtmosphere(AtmosphereRefreshResult result) {
        PaymentLogger2.LOGGER.getClass();
        PaymentLogger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showAtmosphere result needShow = ").append(result.needShow).append(" , showChanged = ").append(result.showChanged)));
        // The main image shows exactly when no atmosphere tag needs showing.
        this.popCardView.productMainImageController.setShowing(!result.needShow);
        if (result.needShow) {
            Map<String, String> layoutParams = result.params;
            // Parameters are reported only on a change, so re-showing the same tag sends no event.
            if (result.showChanged && layoutParams != null) {
                PopCardViewCallback callback = this.popCardView.getPopCardViewCallback();
                if (callback != null) {
                    callback.onShowAtmosphere(layoutParams);
                }
            }
        }
    }

    public final void hideAtmosphere() {
        // Hiding a tag always restores the main image.
        this.popCardView.productMainImageController.setShowing(true);
    }
}
