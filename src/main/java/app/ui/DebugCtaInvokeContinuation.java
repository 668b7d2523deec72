/*
 * Coroutine continuation for a suspended handler call. When it is resumed, it stores the incoming
 * value and flags the label. It then calls the handler's invoke again with this continuation, so
 * the call picks up where it stopped. The trace section is opened and closed around that call.
 */
package app.ui;

@CoroutineDebugInfo(f = "DebugCtaAnchorProvider.kt", l = 60, m = "invoke", c = "com.ss.android.ugc.aweme.anchor.multi.ui.debug.DebugCtaAnchorProvider$provideCustomEvents$1$1")
public final class DebugCtaInvokeContinuation extends ContinuationImpl2 {
	public final CtaAnchorEventHandler handler;
	public Object result;
	public int labelBits;

	public DebugCtaInvokeContinuation(CtaAnchorEventHandler handler,
			SuspendContinuation<? super DebugCtaInvokeContinuation> continuation) {
		super(continuation);
		this.handler = handler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("DebugCtaAnchorProvider@b00a.provideCustomEvents$1$1$invoke$1");
		this.result = obj;
		// Setting the sign bit marks this label as a resume, so the re-entered invoke continues
		// from saved state instead of starting over.
		this.labelBits |= Integer.MIN_VALUE;
		Object result = this.handler.invoke(null, null, this);
		TraceSection.end("DebugCtaAnchorProvider@b00a.provideCustomEvents$1$1$invoke$1");
		return result;
	}
}
