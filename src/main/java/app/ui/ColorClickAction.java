/*
 * Tracking callback run after a color change in the board style view. The first run only sets the
 * view's fontsLoaded flag. Each later run sends a color click event built from the view model's
 * tracking data plus the current color theme.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorClickAction extends LambdaBase implements Function0 {
    public final BoardStyleView host;

    @Override
    public final Object invoke() {
        BoardStyleView boardStyleView = this.host;
        // The first call only arms the flag; later calls are tracked.
        if (!boardStyleView.fontsLoaded) {
            boardStyleView.fontsLoaded = true;
        } else {
            BoardEditViewModel viewModel = boardStyleView.getViewModel();
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_edit_color_click");
            BoardEditEventTrackingData boardEditEventTrackingData = viewModel.trackingData;
            if (boardEditEventTrackingData != null) {
                int i = viewModel.boardItemType;
                String str = viewModel.style.colorTheme;
                Map<String, Object> buildTrackingParams = boardEditEventTrackingData.buildTrackingParams(i);
                Pair<String, ? extends Object> pair = new Pair<>("color", str);
                // The color entry is merged into the item-type parameters, which a consumer then
                // copies into the event; the cast requires the merged map to be a LinkedHashMap.
                Map plus = MapUtilsKt.plus(buildTrackingParams, MapsKt.mapOf(pair));
                ColorParamConsumer colorParamConsumer = new ColorParamConsumer(createEvent);
                ((LinkedHashMap) plus).forEach(colorParamConsumer);
            }
            // Sent on every run after the first, with or without tracking data.
            createEvent.send();
        }
        return Unit.INSTANCE;
    }

    public ColorClickAction(BoardStyleView boardStyleView) {
        super(0);
        this.host = boardStyleView;
    }
}
