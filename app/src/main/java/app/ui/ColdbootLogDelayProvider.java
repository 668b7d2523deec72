package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class ColdbootLogDelayProvider extends Lambda<Long> implements Function0<Long> {
    public ColdbootLogDelayProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // Boxes a static final value, so every call returns the same delay.
        return Long.valueOf(ColdbootLogBatchHolder.logBatchDelayTime);
    }
}
