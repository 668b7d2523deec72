/*
 * Shares one lazy loading_experience_opt int, read by LoadingExperienceOptReader on first getValue
 * and reused by all three bit readers.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LoadingExperienceOptHolder {
    public static final LoadingExperienceOptHolder INSTANCE = new LoadingExperienceOptHolder();
    public static final Lazy loadingExperienceOpt$delegate = LazyKt.lazy(new LoadingExperienceOptReader());
}
