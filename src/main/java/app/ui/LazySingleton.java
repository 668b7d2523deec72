/*
 * Holds a lazily built instance and the factory that builds it from one argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public class LazySingleton<T, A> {
  public volatile T instance;

  public Function1<? super A, ? extends T> factory;

  public LazySingleton(ServiceFactory8 factory) {
    this.factory = (Function1<? super A, ? extends T>) factory;
  }
}
