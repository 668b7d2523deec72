/*
 * Builder over the ApiSuccess default whose setResponseCode calls copyOnWrite, then sets the code
 * on the held instance. The no-argument constructor always throws.
 */
package app.ui;

public final class ApiSuccessBuilder extends ProtoBuilderBase {
    public ApiSuccessBuilder() {
        super(null);
        throw null;
    }

    public ApiSuccessBuilder(int unused) {
        super(ApiSuccess.getDefaultInstance());
    }

    public final void setResponseCode(int responseCode) {
        copyOnWrite();
        ApiSuccess.setResponseCode((ApiSuccess) instance, responseCode);
    }
}
