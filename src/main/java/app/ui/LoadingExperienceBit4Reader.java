package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class LoadingExperienceBit4Reader extends _0mlQ implements Function0<Boolean> {
    public LoadingExperienceBit4Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Tests mask 4: a stored 5 (binary 101) gives true, 3 gives false.
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 4) == 4;
    }
}
