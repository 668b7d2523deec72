/*
 * Holds the feed_CTA_default_bg_color_Android string behind a Lazy, so the lookup runs through its
 * supplier rather than at class load.
 */
package app.ui;

import kotlin.Lazy;

public final class FeedCtaBgColor {

    public static final Lazy<String> value = LazyFactory.create(new FeedCtaBgColorSupplier());
}
