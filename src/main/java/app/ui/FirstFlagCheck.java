/*
 * Reads the lazily computed flags integer and tells whether its lowest bit is set, so a value of 3
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstFlagCheck extends _0mlQ implements Function0<Boolean> {
    public FirstFlagCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) DiagnosisFlags.flagsValue.getValue()).intValue() & 1) == 1;
    }
}
