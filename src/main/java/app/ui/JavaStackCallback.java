/*
 * Forwards a captured Java stack to its session's handler as a delayed report task. Captures
 * without bytes, such as those taken while another capture was active, are dropped.
 */
package app.ui;

public final class JavaStackCallback implements StackCallback {
  public final AttributionSession tracer;

  public JavaStackCallback(AttributionSession attributionSession) {
    this.tracer = attributionSession;
  }

  @Override // app.ui.StackCallback
  public final void onCapture(String str, byte[] bArr) {
    if (bArr != null) {
      HandlerUtils.postDelayed(AttributionConfig.config.delayMillis, this.tracer.getHandler(), new StackReportTask(this.tracer, bArr, str));
    }
  }
}
