/*
 * Holds the default insert-card model, built from 3 and TRUE to match the suppliers' fallbacks,
 * plus lazy values for the early count and enable flag; isEnabled unboxes the enable flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxInsertCardSettingsModel;

public final class FeedLynxInsertCardSettings {
    public static final FeedLynxInsertCardSettingsModel defaultModel = new FeedLynxInsertCardSettingsModel(3, Boolean.TRUE);
    public static final LazyValue earlyNumLazy;
    public static final LazyValue enableLazy;

    static {
        earlyNumLazy = LazyFactory.create(new FeedLynxEarlyNumSupplier());
        enableLazy = LazyFactory.create(new FeedLynxEnableSupplier());
    }

    public static boolean isEnabled() {
        return ((Boolean) enableLazy.getValue()).booleanValue();
    }
}
