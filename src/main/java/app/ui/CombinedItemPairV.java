/*
 * Same pair shape as CombinedItemPairQu, but the constructor accepts only a
 * MutualRelationCellAdapterItem and stores it as its BaseShareItem supertype.
 */
package app.ui;

public final class CombinedItemPairV extends CombinedItemBase {
    public final OptionDescVO option;
    public final BaseShareItem item;

    public CombinedItemPairV(OptionDescVO optionDescVO, MutualRelationCellAdapterItem mutualRelationCellAdapterItem) {
        this.option = optionDescVO;
        this.item = mutualRelationCellAdapterItem;
    }
}
