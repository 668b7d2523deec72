package app.ui;

/**
 * Holds one error's four values so they can be posted to the compile handler and delivered later,
 * traced like progress callbacks.
 */
public final class ErrorCallbackRunnable implements Runnable {
    public final CompileListener3 listener; public final int errorCode;
    public final int subCode;
    public final float errorTime;
    public final String errorMessage;

    public ErrorCallbackRunnable(CompileListener3 lISTENER, int i, int i2, float f, String str) {
        this.listener = lISTENER; this.errorCode = i; this.subCode = i2;
        this.errorTime = f;
        this.errorMessage = str;
    }

    @Override
    public final void run() {
        CompileListener3 lISTENER = this.listener; int max = this.errorCode;
        int max0 = this.subCode;
        float max2 = this.errorTime; String max3 = this.errorMessage;
        TraceSection.begin("NLEExporterImplPublic$innerSetInfoListener$1@3196.onErrorCallback$1L");
        lISTENER.onCompileError(max, max0, max2, max3);
        TraceSection.end("NLEExporterImplPublic$innerSetInfoListener$1@3196.onErrorCallback$1L");
    }
}
