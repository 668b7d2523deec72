/*
 * Sends a font-click analytics event for the board being edited. It takes the hierarchy data from
 * the view model's lazy holder and merges the board-type tracking parameters with a "font" entry
 * holding the model's current font name. It then writes each entry into a new event builder and
 * sends it. The argument is ignored and Unit is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardEditFontViewModel model;

    @Override
    public final Object invoke(Object obj) {
        // Reading the lazy value here initializes it on first use, after which later clicks reuse
        // the same hierarchy data.
        FullyCustomizedBoardHierarchyData fullyCustomizedBoardHierarchyData = (FullyCustomizedBoardHierarchyData) model.hierarchyDataLazy.getValue();
        FullyCustomizedBoardEditFontViewModel fullyCustomizedBoardEditFontViewModel = model;
        EventLogBuilder eventsendLogEvent = LiveEventFactory.createEvent("livesdk_board_edit_font_click");
        String fontName = fullyCustomizedBoardEditFontViewModel.getFontName();
        Map linkedHashMapPlus = MapUtilsKt.plus(fullyCustomizedBoardHierarchyData.trackingData.buildTrackingParams(fullyCustomizedBoardHierarchyData.boardType), SingletonMaps.mapOf(new Pair("font", fontName)));
        FontParamConsumer fontParamConsumer = new FontParamConsumer(eventsendLogEvent);
        LinkedHashMap<String, ?> linkedHashMap = (LinkedHashMap) linkedHashMapPlus;
        linkedHashMap.forEach(fontParamConsumer);
        // Send comes last so every parameter is on the event.
        eventsendLogEvent.send();
        return Unit.INSTANCE;
    }

    public FontClickTracker(FullyCustomizedBoardEditFontViewModel fullyCustomizedBoardEditFontViewModel) {
        super(1);
        this.model = fullyCustomizedBoardEditFontViewModel;
    }
}
