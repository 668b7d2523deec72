/*
 * Immutable pair of an option description and a share item, typed as a CombinedItemBase.
 */
package app.ui;

public final class CombinedItemPairQu extends CombinedItemBase {
    public final OptionDescVO option;
    public final BaseShareItem item;

    public CombinedItemPairQu(OptionDescVO option, BaseShareItem item) {
        this.option = option;
        this.item = item;
    }
}
