/*
 * A Logger23 subclass fixed to the "downgrade" and "feed_downgrade" arguments; lazyInstance
 * creates its one instance on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class DowngradeFeedScene extends Logger23 {

    public static final Lazy<Logger23> lazyInstance = LazyKt.lazy(() -> new DowngradeFeedScene());

    public DowngradeFeedScene() {
        super("downgrade", "feed_downgrade");
    }
}
