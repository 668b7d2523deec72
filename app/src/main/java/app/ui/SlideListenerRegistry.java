/*
 * One static DiffLifecycleListener list, created at class initialization and shared by every
 * caller in the process.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SlideListenerRegistry {
   public static final List<DiffLifecycleListener> listeners;

static {
   listeners = (List<DiffLifecycleListener>)(new ArrayList<DiffLifecycleListener>());
  }
}
