/*
 * Builder over the BillingResultDetail default; each setter calls copyOnWrite and then the
 * matching static setter on the held instance. The no-argument constructor always throws, so
 * dynamicMethod uses the int constructor.
 */
package app.ui;

public final class BillingResultDetailBuilder extends ProtoBuilderBase {
    public BillingResultDetailBuilder() {
        super(null);
        throw null;
    }

    public BillingResultDetailBuilder(int unused) {
        super(BillingResultDetail.getDefaultInstance());
    }

    public final void setReason(ResponseCode value) {
        copyOnWrite();
        BillingResultDetail.setReason((BillingResultDetail) instance, value);
    }

    public final void setResponseCode(int value) {
        copyOnWrite();
        BillingResultDetail.setResponseCode((BillingResultDetail) instance, value);
    }
}
