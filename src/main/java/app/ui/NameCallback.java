/*
 * Posts each non-null captured name to the session's handler, after the configured delay, as a
 * string task for that session; null names are ignored.
 */
package app.ui;

import app.lambdas.StringTaskRunnable;

public final class NameCallback implements NameListener {
  public final AttributionSession session;

  public NameCallback(AttributionSession attributionSession) {
    this.session = attributionSession;
  }

  @Override // app.ui.NameListener
  public final void onCapture(String str) {
    if (str != null) {
      HandlerUtils.postDelayed(AttributionConfig.config.delayMillis, this.session.getHandler(), new StringTaskRunnable(this.session, str, 23));
    }
  }
}
