/*
 * Binds a banner layout whose root is a ConstraintLayout holding a PowerList, and fails at bind
 * time when the list child is absent.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class ConstraintBannerBinding2
    implements RootViewProvider {
  public final ConstraintLayout root;

  public final ConstraintLayout layout;

  public final PowerList list;

  public ConstraintBannerBinding2(
      ConstraintLayout root1,
      PowerList list1,
      ConstraintLayout layout1) {
    root = root1;
    list = list1;
    layout = layout1;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ConstraintBannerBinding2 bind(View rootView) {
    int id;
    // The labeled block lets the null case break out to the shared error code below, with id
    // already set.
    missingId: {
      id = R.id.amo;
      PowerList list1 = (PowerList) ViewBindingUtils.findChildViewById(R.id.amo, rootView);
      if (list1 == null) {
        break missingId;
      }

      // bind passes the root view as both root and layout, so a binding made here has the two
      // fields referring to one object.
      final ConstraintLayout layout1 = (ConstraintLayout) rootView;
      return new ConstraintBannerBinding2(layout1, list1, layout1);
    }
    // This is reached only when the lookup returned null; the message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
