/*
 * Abstract local base for BillingOverrideService, built on BinderBase with a null descriptor.
 */
package app.ui;

public abstract class BillingOverrideServiceStub extends BinderBase implements BillingOverrideService {
    public static final int DEFAULT_CODE = 0;

    protected BillingOverrideServiceStub() {
        super((String) null);
    }
}
