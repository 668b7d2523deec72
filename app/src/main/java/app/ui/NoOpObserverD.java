/*
 * Provides a shared observer instance whose onChanged ignores every value it receives, of any
 * type.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpObserverD<T> implements Observer<T> {
  public static final NoOpObserverD INSTANCE = new NoOpObserverD();

  @Override
  public final void onChanged(T t) {}
}
