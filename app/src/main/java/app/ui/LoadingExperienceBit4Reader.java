/*
 * True when bit 4 of loading_experience_opt from LoadingExperienceOptHolder is set, for example 5
 * & 4 = 4 gives true and 3 & 4 = 0 gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class LoadingExperienceBit4Reader extends Lambda<Boolean> implements Function0<Boolean> {
    public LoadingExperienceBit4Reader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) LoadingExperienceOptHolder.loadingExperienceOpt$delegate.getValue()).intValue() & 4) == 4;
    }
}
