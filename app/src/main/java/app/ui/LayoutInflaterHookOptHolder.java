/*
 * Caches the layout inflater hook option on the first getHookOpt call and returns it unboxed;
 * later calls reuse the stored value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LayoutInflaterHookOptHolder {
  public static final LayoutInflaterHookOptHolder instance = new LayoutInflaterHookOptHolder();

  public static final Lazy hookOpt = LazyKt.lazy(new LayoutInflaterHookOptFlag());

  public static int getHookOpt() {
    return ((Number) hookOpt.getValue()).intValue();
  }
}
