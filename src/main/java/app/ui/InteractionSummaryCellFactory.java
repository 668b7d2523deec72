/*
 * Factory typed on the user interaction summary response data that creates a new
 * InteractionSummaryCell for each context.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.GetUserInteractionSummaryResponse;

public final class InteractionSummaryCellFactory implements CellFactory<GetUserInteractionSummaryResponse.ResponseData> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new InteractionSummaryCell(cardContext);
    }
}
