/*
 * Builds a two-node tree per call: a ContainerNode root and one remote-image node passed that root
 * through addChild, returned with R.layout.cwq.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchBarFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ContainerNode();
    n0.binder = new SearchRootBinder();

    ViewNode n1 = new RemoteImageViewFactory();
    n1.binder = new SearchIconBinder();
    n1.addChild(n0);

    return new LayoutRoot(R.layout.cwq, n0, context);
  }
}
