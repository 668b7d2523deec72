/*
 * Abstract local base for IBillingService, built on BinderBase with a null descriptor.
 */
package app.ui;

public abstract class InAppBillingServiceStub extends BinderBase implements IBillingService {
    public static final int DEFAULT_CODE = 0;

    protected InAppBillingServiceStub() {
        super((String) null);
    }
}
