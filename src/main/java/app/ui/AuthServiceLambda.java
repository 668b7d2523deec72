/*
 * Zero-argument function that, on each call, fetches the logger for the AUTH channel from
 * ImLogger's provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AuthServiceLambda extends Lambda implements Function0 {
  public AuthServiceLambda() {
    super(0);
  }

  @Override
  public Object invoke() {
    return ImLogger.provider.getLogger(LogChannel.AUTH);
  }
}
