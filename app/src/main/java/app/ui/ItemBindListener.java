/*
 * Declares callbacks for one bound view and for finished binding.
 */
package app.ui;

import android.view.View;

public interface ItemBindListener {
  void onBound(View view, int i);

  void onBindFinished();
}
