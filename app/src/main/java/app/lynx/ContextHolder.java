/*
 * Wraps a context and keeps a second wrapper on the same base; getActiveContext returns the base
 * while attached is true, else that wrapper, and setBaseContext moves both together.
 */
package app.lynx;

import android.content.Context;
import android.content.MutableContextWrapper;

public class ContextHolder extends MutableContextWrapper {
  public boolean attached;
  public final MutableContextWrapper fallbackWrapper;

  public ContextHolder(Context base) {
    super(base);
    fallbackWrapper = new MutableContextWrapper(null);
    fallbackWrapper.setBaseContext(base);
  }

  public final Context getActiveContext() {
    return attached ? getBaseContext() : fallbackWrapper;
  }

  @Override
  public final void setBaseContext(Context context) {
    super.setBaseContext(context);
    fallbackWrapper.setBaseContext(context);
  }
}
