/*
 * List item wrapping a single rank data model, which getData hands back unchanged.
 */
package app.ui;

public final class RankTabHeaderItem extends RankItem2 {
    public final RankDataModel data;

    public RankTabHeaderItem(RankDataModel data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
