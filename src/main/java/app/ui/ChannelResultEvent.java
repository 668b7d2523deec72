/*
 * Event descriptor that names the query product result event and carries QueryProductResultKeys,
 * the key set read by the success and failure event builders. Every instance equals every other
 * and all share one fixed hash code, so a new instance is interchangeable with INSTANCE.
 */
package app.ui;

/**
 * Event for query product channel result.
 */
public final class ChannelResultEvent extends RequestConfig3<QueryProductResultKeys> {

    public static final ChannelResultEvent INSTANCE = new ChannelResultEvent();

    public ChannelResultEvent() {
        super("livesdk_iap_query_product_result", new QueryProductResultKeys());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChannelResultEvent == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -76197313;
    }

    @Override
    public final String toString() {
        return "ChannelResult";
    }
}
