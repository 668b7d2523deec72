/*
 * Caches the activity_return_fake_VScope_when_destroyed setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActivityReturnFakeVScopeHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new ActivityReturnFakeVScopeFlag());
}
