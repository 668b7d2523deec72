/*
 * Serves as the continuation for AutofillRepository.fetchClientCertificate. When resumed, it
 * stores the result, sets the top bit of label, and calls fetchClientCertificate again with a null
 * first argument and itself, returning whatever that call returns. TraceLogger brackets each
 * resumption.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.autofill.business.TTLSProxy", f = "TTLSProxy.kt", l = 50, m = "fetchCertContent")
public final class CertContentContinuation extends _03Yr {
    public Object result;
    public final AutofillRepository repository;
    public int label;

    public CertContentContinuation(AutofillRepository autofillRepository, _03KS<? super CertContentContinuation> completion) {
        super((_03KS) completion);
        this.repository = autofillRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTLSProxy@1216.fetchCertContent$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchClientCertificate = this.repository.fetchClientCertificate(null, this);
        TraceLogger.end("TTLSProxy@1216.fetchCertContent$1");
        return fetchClientCertificate;
    }
}
