/*
 * Caches the force_upload_stable_score setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ForceUploadStableScoreHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new ForceUploadStableScoreFlag());
}
