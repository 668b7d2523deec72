/*
 * Factory whose payload type is AvatarFrameExplanation; each call creates a new
 * FrameExplanationCell bound to the given card context.
 */
package app.ui;

import com.bytedance.android.livesdk.profile.cell.FrameExplanationCell;

import webcast.api.room.AvatarFrameExplanation;

public final class FrameExplanationCellFactory implements CellFactory<AvatarFrameExplanation> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new FrameExplanationCell(cardContext);
    }
}
