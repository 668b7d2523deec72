/*
 * Opens the outreach debug Keva repository lazily, the first time the value of repoLazy is read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OutreachDebugHolder {
    public static final Lazy repoLazy = LazyKt.lazy(new OutreachDebugRepoFactory());
}
