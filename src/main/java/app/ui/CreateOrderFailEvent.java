/*
 * Singleton definition of the create-order failure event, bound to its key holder.
 */
package app.ui;

public final class CreateOrderFailEvent extends RequestConfig3<CreateOrderFailParams> {
    public static final CreateOrderFailEvent INSTANCE = new CreateOrderFailEvent();

    public CreateOrderFailEvent() {
        super("livesdk_iap_create_order_fail", new CreateOrderFailParams());
    }
}
