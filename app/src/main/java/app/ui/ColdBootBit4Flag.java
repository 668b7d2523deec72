/*
 * True when the 4 bit of ColdBootOptFlags.flagsLazy's value is set: raw 12 (binary 1100) gives
 * true, raw 3 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit4Flag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) ColdBootOptFlags.flagsLazy.getValue()).intValue() & 4) == 4;
    }

    public ColdBootBit4Flag() {
        super(0);
    }
}
