/*
 * Builds a fresh mutable parameter map for a pin card click. It holds the current time in
 * milliseconds as iab_click_time and the request ID. TtclidParamsAppender then adds its entries
 * from the view model's data channel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PinCardClickParams extends Lambda implements Function0 {
    public final PinCardViewModel viewModel;

    public PinCardClickParams(PinCardViewModel viewModel) {
        this.viewModel = viewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        Map params = MapUtils.mutableMapOf(
            new Pair<>("iab_click_time", String.valueOf(System.currentTimeMillis())),
            new Pair<>("request_id", EnterParams.getRequestId()));
        TtclidParamsAppender.addTtclid(this.viewModel.dataChannel, params);
        return params;
    }
}
