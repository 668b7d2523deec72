/*
 * Builder for ApiFailure: each setter calls copyOnWrite, then passes the held instance to the
 * matching static ApiFailure setter. The no-argument constructor always throws, so usable builders
 * come from the int constructor.
 */
package app.ui;

public final class ApiFailureBuilder extends ProtoBuilderBase {
    public ApiFailureBuilder() {
        super(null);
        throw null;
    }

    public ApiFailureBuilder(int unused) {
        super(ApiFailure.getDefaultInstance());
    }

    public final void setResultDetail(BillingResultDetailBuilder detailBuilder) {
        copyOnWrite();
        ApiFailure.setResultDetail((ApiFailure) instance, (BillingResultDetail) detailBuilder.build());
    }

    public final void setRequest(ApiRequestHolder requestHolder) {
        copyOnWrite();
        // requestHolder must hold a ServiceFlagsMessage, or the cast throws ClassCastException.
        ApiFailure.setRequest((ApiFailure) instance, (ServiceFlagsMessage) requestHolder.getValue());
    }

    public final void setErrorCode(int errorCode) {
        copyOnWrite();
        ApiFailure.setErrorCode((ApiFailure) instance, errorCode);
    }
}
