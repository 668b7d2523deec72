/*
 * Badge cell of type CREATOR_LEAGUE whose badge scene is the constant 13, set once in the
 * constructor and returned by getBadgeScene.
 */
package app.ui;

public final class CreatorLeagueCell extends ProfileBadgeComponent {
    public final CardType cellType = CardType.CREATOR_LEAGUE;
    public final int priority;

    public CreatorLeagueCell(CardContext cardContext) {
        super(cardContext);
        this.priority = 13;
    }

    @Override
    public final int getBadgeScene() {
        return this.priority;
    }

    @Override
    public final CardType getCellType() {
        return this.cellType;
    }
}
