/*
 * Singleton definition of the inner create-order start event, linked to its start parameter key
 * holder.
 */
package app.ui;

public final class InnerCreateOrderStartEvent extends RequestConfig3<InnerCreateOrderStartParams> {
    public static final InnerCreateOrderStartEvent INSTANCE = new InnerCreateOrderStartEvent();

    public InnerCreateOrderStartEvent() {
        super("livesdk_iap_inner_create_order_start", new InnerCreateOrderStartParams());
    }
}
