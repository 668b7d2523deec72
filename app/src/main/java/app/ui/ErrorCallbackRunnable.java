/*
 * Carries one compile-error report so it can be posted to a handler and delivered to a listener
 * later, with the delivery wrapped in a named trace section.
 */
package app.ui;

public final class ErrorCallbackRunnable implements Runnable {
    public final CompileListener3 listener; public final int errorCode;
    public final int subCode;
    public final float errorTime;
    public final String errorMessage;

    public ErrorCallbackRunnable(CompileListener3 listener, int errorCode, int subCode, float errorTime, String errorMessage) {
        this.listener = listener; this.errorCode = errorCode; this.subCode = subCode;
        this.errorTime = errorTime;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // The fields are copied into locals before the traced call. The listener must be non-null,
        // because it is dereferenced without a check.
        CompileListener3 lISTENER = this.listener; int max = this.errorCode;
        int max0 = this.subCode;
        float max2 = this.errorTime; String max3 = this.errorMessage;
        TraceSection.begin("NLEExporterImplPublic$innerSetInfoListener$1@3196.onErrorCallback$1L");
        lISTENER.onCompileError(max, max0, max2, max3);
        TraceSection.end("NLEExporterImplPublic$innerSetInfoListener$1@3196.onErrorCallback$1L");
    }
}
