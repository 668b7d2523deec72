/*
 * Event descriptor that names the query product start event and carries ChannelStartKeys for its
 * SKU parameter. Every instance equals every other and all share one fixed hash code, so a new
 * instance is interchangeable with INSTANCE.
 */
package app.ui;

/**
 * Event for query product channel start.
 */
public final class ChannelStartEvent extends RequestConfig3<ChannelStartKeys> {

    public static final ChannelStartEvent INSTANCE = new ChannelStartEvent();

    public ChannelStartEvent() {
        super("livesdk_iap_query_product_start", new ChannelStartKeys());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChannelStartEvent == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1525125632;
    }

    @Override
    public final String toString() {
        return "ChannelStart";
    }
}
