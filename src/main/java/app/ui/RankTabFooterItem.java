/*
 * List item holding one rank data model, which getData returns unchanged.
 */
package app.ui;

public final class RankTabFooterItem extends RankItem2 {
    public final RankDataModel data;

    public RankTabFooterItem(RankDataModel data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
