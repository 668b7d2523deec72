/*
 * Sends an analytics event when the board text alignment is clicked. Given the current text-color
 * state, it reads the view model's hierarchy data, builds alignment parameters from the board type
 * and the current alignment, and copies each pair into a new event builder before sending it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    @Override
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        FullyCustomizedBoardHierarchyData hierarchyData = model.getHierarchyData();
        EventLogBuilder eventsendLogEvent = LiveEventFactory.createEvent("livesdk_board_edit_alignment_click");
        Map<String, Object> mapBuildAlignmentParams = hierarchyData.trackingData.buildAlignmentParams(hierarchyData.boardType, customizedBoardTextColorState.currentTextAlignment);
        AlignmentParamConsumer alignmentParamConsumer = new AlignmentParamConsumer(eventsendLogEvent);
        LinkedHashMap<String, ?> linkedHashMap = (LinkedHashMap) mapBuildAlignmentParams;
        // Entries go in the map's iteration order, and the cast above requires the parameter
        // builder to return a LinkedHashMap, or a ClassCastException is thrown.
        linkedHashMap.forEach(alignmentParamConsumer);
        // Send comes after the loop so the event goes out with every alignment parameter attached.
        eventsendLogEvent.send();
        return Unit.INSTANCE;
    }

    public AlignmentClickTracker(FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel) {
        super(1);
        this.model = fullyCustomizedBoardTextColorViewModel;
    }
}
