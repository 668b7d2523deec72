/*
 * Each call builds a new PanelState4 and sets the controller as its data source; loading starts
 * false and adapter null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PanelStateInitializer extends LambdaBase implements Function0 {
    public final GiftSubRecommendController controller;

    public PanelStateInitializer(GiftSubRecommendController giftSubRecommendController) {
        super(0);
        this.controller = giftSubRecommendController;
    }

    @Override
    public final Object invoke() {
        PanelState4 state2 = new PanelState4();
        state2.dataSource = this.controller;
        return state2;
    }
}
