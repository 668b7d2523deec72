/*
 * True when bit 2 of loading_experience_opt from LoadingExperienceOptHolder is set, for example 6
 * & 2 = 2 gives true and 5 & 2 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class LoadingExperienceBit2Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public LoadingExperienceBit2Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 2) == 2;
    }
}
