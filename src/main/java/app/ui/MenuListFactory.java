/*
 * Builds a RootNode with no binder set here plus a switch node and an image node, each passed the
 * root through addChild, and returns it with R.layout.aq3.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MenuListFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new RootNode();

    ViewNode n1 = new SwitchNode();
    n1.binder = new PrimaryToggleBinder();
    n1.addChild(n0);

    ViewNode n2 = new ImageViewFactory();
    n2.binder = new CellStartIconBinder();
    n2.addChild(n0);

    return new LayoutRoot(R.layout.aq3, n0, context);
  }
}
