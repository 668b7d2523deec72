/*
 * Factory with a Unit payload that builds a new CreatorLeagueCell for each card context.
 */
package app.ui;

import kotlin.Unit;

public final class CreatorLeagueCellFactory implements CellFactory<Unit> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new CreatorLeagueCell(cardContext);
    }
}
