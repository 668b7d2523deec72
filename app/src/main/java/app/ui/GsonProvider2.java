/*
 * Kotlin zero-argument function returning the Gson obtained from
 * GsonProviderHolder.getGson().getGson() each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider2 extends Lambda implements Function0 {
  public GsonProvider2() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return GsonProviderHolder.getGson().getGson();
  }
}
