/*
 * Builds a constraint root with TrayBinder plus a check node and a recycler node, each linked to
 * the root by addChild, and returns it with R.layout.f9a.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EffectTrayFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new TrayBinder();

    ViewNode n1 = new CheckNode();
    n1.binder = new EffectFavoriteBinder();
    n1.addChild(n0);

    ViewNode n2 = new RecyclerViewNode();
    n2.binder = new EffectPanelBinder();
    n2.addChild(n0);

    return new LayoutRoot(R.layout.f9a, n0, context);
  }
}
