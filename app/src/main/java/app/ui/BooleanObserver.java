/*
 * Observer of Boolean values whose onChanged unboxes each value it receives.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class BooleanObserver<T> implements Observer<Boolean> {

  @Override
  public final void onChanged(Boolean it) {
    it.booleanValue();
    throw null;
  }
}
