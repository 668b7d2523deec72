/*
 * Contract for a host that attaches a widget to a parent view, reports whether it is attached and
 * manages its resize parameters.
 */
package app.ui;

import android.view.ViewGroup;

public interface LiveWidgetHost {
  FeedResizeParam adjustResizeParam(FeedResizeParam param);

  void attachWidget(ViewGroup parent, ConfigChangeListener2 listener);

  boolean isWidgetAttached();

  void updateResizeParam(String tag, FeedResizeParam param);
}
