/*
 * Registered on a LottieView, it looks up the PdpBodyWidget's host activity and does nothing to
 * the animation when there is none. Each path matched by the wildcard gets a FixedValueCallback
 * for the color-filter property, holding a SrcAtop filter.
 */
package app.ui;

import android.graphics.ColorFilter;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget;
import com.ss.android.ugc.tiktok.lite.R;

/** Tints every layer of the widget's animation with a theme color once the composition has loaded. */
public final class PdpBodyColorFilterListener implements CompositionLoadedListener {
  public final PdpBodyWidget widget;
  public final LottieView lottieView;

  public PdpBodyColorFilterListener(PdpBodyWidget widget, LottieView lottieView) {
    this.widget = widget;
    this.lottieView = lottieView;
  }

  @Override
  public final void onCompositionLoaded(AnimationComposition composition) {
    PdpBodyWidget widget = this.widget;
    HostActivity activity = ContextProvider.getActivity(widget);
    if (activity != null) {
      LottieView lottieView = this.lottieView;
      // The ** key path matches content at any depth, so each resolved path gets its own callback.
      for (AnimationKeyPath keyPath : lottieView.resolveKeyPath(new AnimationKeyPath("**"))) {
        ColorFilter property = ColorFilters.COLOR_FILTER;
        // The theme attribute is resolved inside the loop, once per key path. When it does not
        // resolve, a null filter is passed to the callback.
        Integer color = ThemeAttrResolver.resolveAttr(R.attr.yp, activity);
        SrcAtopColorFilter srcAtopColorFilter;
        if (color != null) {
          int colorValue = color;
          srcAtopColorFilter = new SrcAtopColorFilter(colorValue);
        } else {
          srcAtopColorFilter = null;
        }
        lottieView.addValueCallback(keyPath, property, new FixedValueCallback(srcAtopColorFilter));
      }
    }
    // Removal happens whether or not an activity was found, so later composition loads are not
    // handled by this listener.
    this.lottieView.removeLottieOnCompositionLoadedListener(this);
  }
}
