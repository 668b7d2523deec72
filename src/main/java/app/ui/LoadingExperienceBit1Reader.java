package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class LoadingExperienceBit1Reader extends _0mlQ implements Function0<Boolean> {
    public LoadingExperienceBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 1: odd stored values give true, even ones false.
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 1) == 1;
    }
}
