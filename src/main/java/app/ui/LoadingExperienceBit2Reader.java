package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class LoadingExperienceBit2Reader extends _0mlQ implements Function0<Boolean> {
    public LoadingExperienceBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 2: a stored 6 gives true, 5 gives false.
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 2) == 2;
    }
}
