/*
 * Click action that hands off to the item's openCohostSuggestion, which logs the click and opens
 * the suggestion.
 */
package app.ui;

public final class CohostSuggestionAction implements MessageAction {

    public final RoomMessageItem item;

    public CohostSuggestionAction(RoomMessageItem item) {
        this.item = item;
    }

    @Override
    public final void performAction() {
        item.openCohostSuggestion();
    }
}
