/*
 * Callback that applies one UI data update to a holder's badge. It writes the display text, then
 * shows the badge when the data is in offer state and hides it otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonStateUpdater extends Lambda implements Function1 {
    public final PgcPackageTextHolder holder;

    public ButtonStateUpdater(PgcPackageTextHolder item) {
        super(1);
        this.holder = item;
    }

     @Override
     public final Object invoke(Object argument){
        PgcUiData updater = (PgcUiData) argument;
        holder.badgeView.setText(updater.displayText);
        // The text is set before the visibility choice, so a hidden badge still keeps the latest
        // text.
        if (updater.inOfferState) {
            ScalableTextView2 badgeView2 = holder.badgeView;
            if (badgeView2 != null) {
                LiveUtilsKt.setVisible(badgeView2);
            }
        } else {
            ScalableTextView2 badgeView3 = holder.badgeView;
            if (badgeView3 != null) {
                LiveUtilsKt.setGone(badgeView3);
            }
        }
        return Unit.INSTANCE;
     }
}
