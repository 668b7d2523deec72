/*
 * Holds the feed_less_hashtags string behind a Lazy, so it is fetched through its supplier rather
 * than at class load.
 */
package app.ui;

import kotlin.Lazy;

public final class LessHashtags {

    public static final Lazy<String> value = LazyFactory.create(new LessHashtagsSupplier());
}
