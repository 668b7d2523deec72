/*
 * Exposes a lazily read Boolean setting; isContentScoreEnabled unboxes whatever
 * ContentScoreOpenProvider produced on first access.
 */
package app.ui;


import kotlin.Lazy;
public final class ContentScoreGate {
    public final
    static Lazy contentScoreOpen = LazyFactory.create(new ContentScoreOpenProvider());

    public static final boolean isContentScoreEnabled() {
        return ((Boolean) contentScoreOpen.getValue()).booleanValue();
    }
}
