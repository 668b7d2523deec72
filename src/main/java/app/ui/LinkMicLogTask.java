/*
 * A Runnable that, for a non-empty payload, encodes it with LinkMicPayloadCodec and passes it with
 * extra (null becomes empty) to LinkMicALogger, between TraceLogger begin and end markers.
 */
package app.ui;

public final class LinkMicLogTask implements Runnable {
  public final String payload;
  public final String extra;

  @Override
  public final void run() {
    TraceLogger.begin("LinkMicSdkLogger@42d2.e$1");
    try {
      if (this.payload.length() != 0) {
        String encodedPayload = LinkMicPayloadCodec.toPayload(this.payload);
        String extraValue = this.extra != null ? this.extra : "";
        LinkMicALogger.e(encodedPayload, extraValue, null, null);
      }
    } catch (Throwable e) {
      // Throwables the filter ignores are swallowed; any other is rethrown, which skips the end
      // marker.
      if (!ExceptionFilter.shouldIgnore(e)) {
        throw e;
      }
    }
    TraceLogger.end("LinkMicSdkLogger@42d2.e$1");
  }

  public LinkMicLogTask(String payload, String extra) {
    this.payload = payload;
    this.extra = extra;
  }
}
