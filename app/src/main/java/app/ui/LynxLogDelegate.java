/*
 * Adapts LogWriter2 to LynxLog, forwarding each of the four levels (debug, info, warn, error) with
 * its tag and message unchanged.
 */
package app.ui;

import com.zenlafen.base.log.LynxLog;

public final class LynxLogDelegate implements LogWriter2 {
  @Override
  public final void d(String tag, String msg) {
    LynxLog.d(tag, msg);
  }

  @Override
  public final void i(String tag, String msg) {
    LynxLog.i(tag, msg);
  }

  @Override
  public final void w(String tag, String msg) {
    LynxLog.w(tag, msg);
  }

  @Override
  public final void e(String tag, String msg) {
    LynxLog.e(tag, msg);
  }
}
