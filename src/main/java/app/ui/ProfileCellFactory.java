/*
 * Factory with a Unit payload that returns a new LiveEventEntrancePresenter for each card context.
 */
package app.ui;

import kotlin.Unit;

public final class ProfileCellFactory implements CellFactory<Unit> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new LiveEventEntrancePresenter(cardContext);
    }
}
