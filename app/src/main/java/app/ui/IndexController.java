/*
 * Contract for a component that holds a selected index, lets callers set it, optionally forced, or
 * toggle enablement, and publishes index changes.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface IndexController extends ComponentMarker {
  void setIndex(int index, boolean force);

  int getIndex();

  void setEnabled(boolean enabled);

  LiveEvent<Integer> getIndexEvent();
}
