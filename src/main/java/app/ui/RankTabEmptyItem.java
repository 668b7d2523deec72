/*
 * A list item whose only content is a rank data model, returned by getData.
 */
package app.ui;

public final class RankTabEmptyItem extends RankItem2 {
    public final RankDataModel data;

    public RankTabEmptyItem(RankDataModel data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
