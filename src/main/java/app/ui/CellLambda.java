/*
 * Captures the arguments of one WalletCell.Cell call so Compose can call it again with a new
 * composer. The int argument is read and discarded; the captured changed flags, with bit 0 set,
 * pass through ChangedFlags.markChanged instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellLambda extends LambdaBase implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final WalletCellState $item;
    public final String $name;
    public final boolean $selected;

    public CellLambda(WalletCellState walletCellState, String str, boolean z, boolean z2, int i) {
        super(2);
        this.$item = walletCellState;
        this.$name = str;
        this.$enabled = z;
        this.$selected = z2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Number) obj2).intValue();
        WalletCell.Cell(this.$item, this.$name, this.$enabled, this.$selected, composer, ChangedFlags.markChanged(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
