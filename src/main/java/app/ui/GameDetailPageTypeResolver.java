package app.ui;

/**
 * Type resolver for game detail page.
 * Returns 1 for priority cards, 0 otherwise.
 */
public final class GameDetailPageTypeResolver implements PriorityProvider {
    @Override
    public final int getPriority(AbsBaseMixCard card) {
        // There are only two priorities: priority cards rank 1, all others 0.
        return ErrorMessages.isPriorityCard(card) ? 1 : 0;
    }
}
