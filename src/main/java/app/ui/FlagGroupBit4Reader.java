/*
 * True when bit 4 of the int in ColdBootFlagsHolder3.flags$delegate is set, for example 5 & 4 = 4
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class FlagGroupBit4Reader extends _0mlQ implements Function0<Boolean> {
    public FlagGroupBit4Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ColdBootFlagsHolder3.flags$delegate.getValue()).intValue() & 4) == 4;
    }
}
