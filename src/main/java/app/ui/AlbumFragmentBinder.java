/*
 * A Function1 that takes a Fragment, looks up six required children under its root view in a fixed
 * order, and passes five of them to their own binders. It returns an AlbumLayoutBinding around the
 * root, which must be a ConstraintLayout. The id variable tracks the lookup in progress, so a
 * single throw at the end can name whichever child was missing.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class AlbumFragmentBinder extends BaseLambda implements Function1 {

  public AlbumFragmentBinder() {
    super(1);
  }

  @Override
  public Object invoke(Object fragment) {
    // requireView throws if the fragment has no view yet, so invoke must run only after the view
    // exists.
    View v = ((Fragment) fragment).requireView();
    // id of the child currently looked up, reported if it is missing
    int id = R.id.amf;
    View titleView = ChildViewFinder.find(R.id.amf, v);
    if (titleView != null) {
      AlbumTitleBinder.bind(titleView);
      id = R.id.amp;
      // This child is only checked for presence; nothing is bound to it.
      if (ChildViewFinder.find(R.id.amp, v) != null) {
        id = R.id.dga;
        View gridView = ChildViewFinder.find(R.id.dga, v);
        if (gridView != null) {
          AlbumGridBinder.bind(gridView);
          id = R.id.smd;
          View permissionView = ChildViewFinder.find(R.id.smd, v);
          if (permissionView != null) {
            AlbumPermissionBinding.bind(permissionView);
            id = R.id.veg;
            View indicatorView = ChildViewFinder.find(R.id.veg, v);
            if (indicatorView != null) {
              IndicatorTextBinding.bind(indicatorView);
              id = R.id.y6q;
              View sectionView = ChildViewFinder.find(R.id.y6q, v);
              if (sectionView != null) {
                AlbumSectionBinding.bind(sectionView);
                return new AlbumLayoutBinding((ConstraintLayout) v);
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. id then names the first missing child: if
    // the dga view is absent, the message reports dga, because id was set just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
  }
}
