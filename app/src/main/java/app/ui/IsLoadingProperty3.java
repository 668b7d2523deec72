/*
 * Kotlin property reference to LoadingStates.isLoading: get casts its argument to LoadingStates
 * and returns that boolean field, boxed, through the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingProperty3 extends PropertyReference1Impl {
  public static final IsLoadingProperty3 INSTANCE = new IsLoadingProperty3();

  @Override
  public final Object get(Object p1) {
    return ((Boolean) ((LoadingStates) p1).isLoading);
  }

  public IsLoadingProperty3() {
    super(LoadingStates.class, "isLoading", "isLoading()Z", 0);
  }
}
