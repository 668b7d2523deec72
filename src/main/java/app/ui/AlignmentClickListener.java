/*
 * Click handler for a board style view. For text items only, it advances the alignment in the view
 * model, redraws the alignment and sends a tracking event with the new alignment. Clicks on other
 * item types do nothing.
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentClickListener implements View.OnClickListener {
    public final BoardStyleView host;

    @Override
    public final void onClick(View view) {
        BoardStyleView boardStyleView = this.host;
        // isTextType is true only for boardItemType 1.
        if (boardStyleView.getViewModel().isTextType()) {
            BoardEditViewModel viewModel = boardStyleView.getViewModel();
            int currentAlignment = boardStyleView.getViewModel().style.alignment;
            // Cycles 0 -> 1 -> 2, anything else back to 0.
            int nextAlignment = 1;
            // Example: 1 passes the first test and fails the second, giving 2; 7 passes both,
            // giving 0.
            if (currentAlignment != 0) {
                if (currentAlignment != 1) {
                    nextAlignment = 0;
                } else {
                    nextAlignment = 2;
                }
            }
            viewModel.style.alignment = nextAlignment;
            boardStyleView.updateAlignment();
            // The event reads the view model after the update, so it reports the new alignment.
            BoardEditViewModel trackedViewModel = boardStyleView.getViewModel();
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_edit_alignment_click");
            BoardEditEventTrackingData boardEditEventTrackingData = trackedViewModel.trackingData;
            if (boardEditEventTrackingData != null) {
                int itemType = trackedViewModel.boardItemType;
                int alignment = trackedViewModel.style.alignment;
                Map<String, Object> buildAlignmentParams = boardEditEventTrackingData.buildAlignmentParams(itemType, alignment);
                // Each entry of the params map is handed to a consumer that wraps the event
                // builder; the cast requires the map to be a LinkedHashMap.
                AlignmentParamConsumer alignmentParamConsumer = new AlignmentParamConsumer(createEvent);
                ((LinkedHashMap) buildAlignmentParams).forEach(alignmentParamConsumer);
            }
            // Sent even when there is no tracking data, only without parameters.
            createEvent.send();
        }
    }

    public AlignmentClickListener(BoardStyleView boardStyleView) {
        this.host = boardStyleView;
    }
}
