/*
 * True when bit 1 of loading_experience_opt from LoadingExperienceOptHolder is set, for example 3
 * & 1 = 1 gives true and 2 & 1 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class LoadingExperienceBit1Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public LoadingExperienceBit1Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 1) == 1;
    }
}
