package app.ui;

import kotlin.Lazy;
public final class DowngradeFeedScene extends Logger23 {

    public static final Lazy<Logger23> lazyInstance = LazyFactory2.create(() -> new DowngradeFeedScene());

    /**
     * Passes the fixed strings "downgrade" and "feed_downgrade" to Logger23.
     */
    public DowngradeFeedScene() {
        super("downgrade", "feed_downgrade");
    }
}
