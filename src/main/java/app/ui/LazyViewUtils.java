/*
 * Finds a view by id, inflating a LazyViewStub first when the view does not exist yet.
 */
package app.ui;

import android.view.View;

public final class LazyViewUtils {
  public static final int DEFAULT_ID = 0;

  public static final View findOrInflate(int stubId, int viewId, View view) {
    View found = view.findViewById(viewId);
    if (found != null) {
      return found;
    }
    LazyViewStub lazyViewStub = (LazyViewStub) view.findViewById(stubId);
    if (lazyViewStub == null) {
      return null;
    }
    lazyViewStub.inflate();
    // Still null if the inflation did nothing or the inflated layout lacks viewId.
    return view.findViewById(viewId);
  }
}
