/*
 * Badge cell of type FANS_CLUB whose badge scene is the constant 10, set in the constructor and
 * returned by getBadgeScene.
 */
package app.ui;

public final class FansClubCell extends ProfileBadgeComponent {
    public final CardType cellType = CardType.FANS_CLUB;
    public final int priority;

    public FansClubCell(CardContext cardContext) {
        super(cardContext);
        this.priority = 10;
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
