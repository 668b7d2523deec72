/*
 * Factory with a Unit payload that returns a new FansClubCell for each card context.
 */
package app.ui;

import kotlin.Unit;

public final class FansClubCellFactory implements CellFactory<Unit> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new FansClubCell(cardContext);
    }
}
