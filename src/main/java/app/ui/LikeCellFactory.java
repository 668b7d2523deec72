/*
 * Factory with a Unit payload that creates a new LikeCell bound to each card context it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.profile.cell.LikeCell;

import kotlin.Unit;

public final class LikeCellFactory implements CellFactory<Unit> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new LikeCell(cardContext);
    }
}
