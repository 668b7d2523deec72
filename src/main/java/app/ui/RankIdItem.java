/*
 * List item keyed by a numeric id that getId returns boxed as a Long; label starts empty and
 * selected starts false.
 */
package app.ui;

public final class RankIdItem extends RankItemBase {
    public final long itemId;
    public String label;
    public boolean selected;

    public RankIdItem(long id) {
        this.itemId = id;
        this.label = "";
    }

    @Override
    public final Object getId() {
        return itemId;
    }
}
