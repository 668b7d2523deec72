/*
 * Pairs the raw debug log mode with a flag derived from it; debugLogEnabled reads debugLogMode
 * only when first evaluated.
 */
package app.ui;


import kotlin.Lazy;
public final class SearchDebugLogGate {
    public final
    static Lazy debugLogMode = LazyFactory.create(new SearchDebugLogProvider());
    public final
    static Lazy debugLogEnabled = LazyFactory.create(new SearchDebugLogEnabledProvider());
}
