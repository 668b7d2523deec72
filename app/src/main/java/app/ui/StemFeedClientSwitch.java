/*
 * Holds the stem_feed_client_switch string behind a Lazy that is filled by its supplier.
 */
package app.ui;

import kotlin.Lazy;

public final class StemFeedClientSwitch {

    public static final Lazy<String> value = LazyFactory.create(new StemFeedClientSwitchSupplier());
}
