/*
 * Font selection callback for the board style view. It reapplies the view model's font index and
 * posts a refresh. It then sends a font click event whose parameters add the current font name to
 * the item-type tracking data.
 */
package app.ui;

import android.graphics.Typeface;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontClickAction extends LambdaBase implements Function1 {
    public final BoardStyleView host;

    @Override
    public final Object invoke(Object obj) {
        Pair<FontInfo, Typeface> currentFontPair;
        FontInfo first;
        BoardStyleView boardStyleView = this.host;
        // The callback argument is unused; the font index comes from the view model.
        boardStyleView.updateFontIndex(boardStyleView.getViewModel().fontIndex);
        boardStyleView.postRefresh();
        BoardEditViewModel viewModel = this.host.getViewModel();
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_edit_font_click");
        BoardEditEventTrackingData boardEditEventTrackingData = viewModel.trackingData;
        if (boardEditEventTrackingData != null) {
            int i = viewModel.boardItemType;
            FontController fontController = viewModel.fontLoader;
            String str = null;
            // The name is null unless the controller, its current font pair and that pair's font
            // info all exist; null then becomes an empty string.
            if (!(fontController == null || (currentFontPair = fontController.getCurrentFontPair()) == null || (first = currentFontPair.getFirst()) == null)) {
                str = first.fontName;
            }
            if (str == null) {
                str = "";
            }
            Map<String, Object> buildTrackingParams = boardEditEventTrackingData.buildTrackingParams(i);
            Pair<String, ? extends Object> pair = new Pair<>("font", str);
            Map plus = MapUtilsKt.plus(buildTrackingParams, MapsKt.mapOf(pair));
            FontParamConsumer fontParamConsumer = new FontParamConsumer(createEvent);
            ((LinkedHashMap) plus).forEach(fontParamConsumer);
        }
        // Sent even without tracking data, then with no parameters.
        createEvent.send();
        return Unit.INSTANCE;
    }

    public FontClickAction(BoardStyleView boardStyleView) {
        super(1);
        this.host = boardStyleView;
    }
}
