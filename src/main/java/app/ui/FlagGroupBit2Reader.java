/*
 * True when bit 2 of the int in ColdBootFlagsHolder3.flags$delegate is set, for example 6 & 2 = 2
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class FlagGroupBit2Reader extends _0mlQ implements Function0<Boolean> {
    public FlagGroupBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ColdBootFlagsHolder3.flags$delegate.getValue()).intValue() & 2) == 2;
    }
}
