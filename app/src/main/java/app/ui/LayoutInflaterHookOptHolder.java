package app.ui;

import kotlin.Lazy;

public final class LayoutInflaterHookOptHolder {
  public static final LayoutInflaterHookOptHolder instance = new LayoutInflaterHookOptHolder();

  public static final Lazy hookOpt = LazyFactory2.create(new LayoutInflaterHookOptFlag());

  public static int getHookOpt() {
    // Unboxes the Integer produced by LayoutInflaterHookOptFlag through Number.
    return ((Number) hookOpt.getValue()).intValue();
  }
}
