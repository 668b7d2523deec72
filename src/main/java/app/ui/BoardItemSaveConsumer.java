/*
 * Consumer used in the board item save flow of CustomizedBoardTitleDoneViewModel: ignoring its
 * argument, it ends the tracker's edit segment, finishes the edit tagged upsert_item, turns
 * loading off and pushes a general error toast state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneViewModel;

public final class BoardItemSaveConsumer<T> implements ValueConsumer {

    public final CustomizedBoardTitleDoneViewModel model;

    public BoardItemSaveConsumer(CustomizedBoardTitleDoneViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object ignored) {
        // begin and end use the same label and bracket the whole body, so both strings must change
        // together.
        TraceLogger.begin("CustomizedBoardTitleDoneViewModel@c780.saveCurrentBoardItem$1$3");

        BoardPerformanceTracker.endEditSegment();
        BoardPerformanceTracker.finishEdit("upsert_item");

        // Loading is cleared first, then the toast state is applied as a separate update.
        model.setState(new SetLoadingStateMapper(false));
        model.setState(new GeneralErrorToastMapper());

        TraceLogger.end("CustomizedBoardTitleDoneViewModel@c780.saveCurrentBoardItem$1$3");
    }
}
