package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ColdbootLogDelayProvider extends _0mlQ implements Function0<Long> {
    public ColdbootLogDelayProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // Boxes a static final value, so every call returns the same delay.
        return Long.valueOf(ColdbootLogBatchHolder.logBatchDelayTime);
    }
}
