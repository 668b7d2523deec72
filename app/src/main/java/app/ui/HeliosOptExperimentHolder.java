/*
 * Caches the "helios_opt_experiment" flag from HeliosOptExperimentProvider on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HeliosOptExperimentHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new HeliosOptExperimentProvider());
}
