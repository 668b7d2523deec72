/*
 * Key-value list item whose getId returns the value, not the key, so items with equal values share
 * an id.
 */
package app.ui;

public final class RankTextItem extends RankItemBase {
    public final String key;
    public final String value;

    public RankTextItem(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Object getId() {
        return value;
    }
}
