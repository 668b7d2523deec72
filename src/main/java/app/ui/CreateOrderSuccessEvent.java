/*
 * Singleton event definition for a successful order creation, reported with its time-consuming
 * key.
 */
package app.ui;

public final class CreateOrderSuccessEvent extends RequestConfig3<CreateOrderSuccessParams> {
    public static final CreateOrderSuccessEvent INSTANCE = new CreateOrderSuccessEvent();

    public CreateOrderSuccessEvent() {
        super("livesdk_iap_create_order_success", new CreateOrderSuccessParams());
    }
}
