/*
 * Provides a shared observer instance whose onChanged ignores every value it receives, of any
 * type.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserver2<T> implements Observer<T> {
  public static final NoOpObserver2 INSTANCE = new NoOpObserver2();

  @Override
  public final void onChanged(T t) {}
}
