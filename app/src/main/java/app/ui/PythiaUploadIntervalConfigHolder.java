/*
 * Caches the pythia_upload_interval_config long after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PythiaUploadIntervalConfigHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new PythiaUploadIntervalConfigFlag());
}
