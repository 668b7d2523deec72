/*
 * Inflates the popup layout and binds its root and six child views into final fields, so callers
 * reach them without lookups. The static inflate method builds the binding: it checks each
 * required child in turn and throws if one is absent, so a returned binding has every field
 * non-null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PopupBinding implements RootViewProvider {

  public final FrameLayout bodyFrame;

  public final FrameLayout contentFrame;

  public final FrameLayout footerFrame;

  public final TuxIconView iconEnd;

  public final TuxIconView iconStart;

  public final ScrollView scrollView;

  public final ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }

  public PopupBinding(
      ConstraintLayout rootLayout,
      FrameLayout contentFrame,
      ScrollView scrollView,
      FrameLayout footerFrame,
      FrameLayout bodyFrame,
      TuxIconView iconStart,
      TuxIconView iconEnd) {
    this.rootView = rootLayout;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.footerFrame = footerFrame;
    this.bodyFrame = bodyFrame;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
  }

  // Inflate layout
  public static PopupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View layout = ViewUtils5.inflateLayout(inflater, R.layout.i1s, parent, false);

    int viewId;

    FrameLayout contentFrame;

    // Children are checked in a fixed order (c5b, te8, xmt, zwf, zzh, zzi); the first one not
    // found sets viewId, so only that one is reported even if later ones are also missing.
    if ((contentFrame = (FrameLayout) ViewFinder.findView(R.id.c5b, layout)) != null) {

      ScrollView scrollView;

      if ((scrollView = (ScrollView) ViewFinder.findView(R.id.te8, layout)) != null) {

        FrameLayout footerFrame;

        if ((footerFrame = (FrameLayout) ViewFinder.findView(R.id.xmt, layout)) != null) {

          // The root is cast without a check, so the layout's top-level view must be a
          // ConstraintLayout or a ClassCastException follows.
          ConstraintLayout rootLayout = (ConstraintLayout) layout;

          FrameLayout bodyFrame;

          if ((bodyFrame = (FrameLayout) ViewFinder.findView(R.id.zwf, layout)) != null) {

            TuxIconView iconStart;

            if ((iconStart = (TuxIconView) ViewFinder.findView(R.id.zzh, layout)) != null) {

              TuxIconView iconEnd;

              if ((iconEnd = (TuxIconView) ViewFinder.findView(R.id.zzi, layout)) != null) {
                PopupBinding binding = new PopupBinding(rootLayout, contentFrame, scrollView, footerFrame, bodyFrame, iconStart, iconEnd);
                return binding;
              }
              viewId = R.id.zzi;
            } else {
              viewId = R.id.zzh;
            }
          } else {
            viewId = R.id.zwf;
          }
        } else {
          viewId = R.id.xmt;
        }
      } else {
        viewId = R.id.te8;
      }
    } else {
      viewId = R.id.c5b;
    }
    // Reached only when a lookup returned null; getResourceName turns the id into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(viewId)));
  }
}
