/*
 * Sends a color-click analytics event for the board being edited, but only when its current item
 * has a style. The event carries the tracking parameters for the board type plus a "color" entry
 * holding the text color as an RGB hex string. Unit is returned whether or not an event was sent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    @Override
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        FullyCustomizedBoardHierarchyData hierarchyData = model.getHierarchyData();
        if (hierarchyData.currentBoardItem.style != null) {
            EventLogBuilder eventsendLogEvent = LiveEventFactory.createEvent("livesdk_board_edit_color_click");
            BoardEditEventTrackingData boardEditEventTrackingData = hierarchyData.trackingData;
            int i = hierarchyData.boardType;
            String rgbHexString = ColorUtils6.toRgbHexString(customizedBoardTextColorState.textColor);
            // A color that the helper cannot format is logged as an empty string, so the "color"
            // parameter is never null.
            if (rgbHexString == null) {
                rgbHexString = "";
            }
            // Merges the base parameters with the single color pair into one map, which the cast
            // below requires to be a LinkedHashMap.
            Map linkedHashMapPlus = MapUtilsKt.plus(boardEditEventTrackingData.buildTrackingParams(i), SingletonMaps.mapOf(new Pair("color", rgbHexString)));
            ColorParamConsumer colorParamConsumer = new ColorParamConsumer(eventsendLogEvent);
            LinkedHashMap<String, ?> linkedHashMap = (LinkedHashMap) linkedHashMapPlus;
            // ColorParamConsumer writes each entry to the builder, value first and key second,
            // before the event is sent.
            linkedHashMap.forEach(colorParamConsumer);
            eventsendLogEvent.send();
        }
        return Unit.INSTANCE;
    }

    public ColorClickTracker(FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel) {
        super(1);
        this.model = fullyCustomizedBoardTextColorViewModel;
    }
}
