/*
 * True when bit 1 of the int in ColdBootFlagsHolder3.flags$delegate is set, for example 3 & 1 = 1
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class FlagGroupBit1Reader extends _0mlQ implements Function0<Boolean> {
    public FlagGroupBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ColdBootFlagsHolder3.flags$delegate.getValue()).intValue() & 1) == 1;
    }
}
