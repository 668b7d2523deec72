/*
 * Finder for a view that is itself the RecyclerView: it casts the given view directly and always
 * reports index 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewFinder extends TrackMoveController {
  @Override
  public final RecyclerView findRecyclerView(View view) {
    return (RecyclerView) view;
  }

  @Override
  public final int getCurrentIndex(View view) {
    return 0;
  }
}
