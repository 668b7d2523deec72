/*
 * Builds a frame root with FilterBarRootBinder and four children, three ChatViewFactory nodes
 * carrying SearchImageBinder, FilterImageBinder and SwitchImageBinder plus a TextNode title, each
 * linked to the root by addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FilterBarFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new FilterBarRootBinder();

    ViewNode n1 = new ChatViewFactory();
    n1.binder = new SearchImageBinder();
    n1.addChild(n0);

    ViewNode n2 = new ChatViewFactory();
    n2.binder = new FilterImageBinder();
    n2.addChild(n0);

    ViewNode n3 = new TextNode();
    n3.binder = new FilterTitleBinder();
    n3.addChild(n0);

    ViewNode n4 = new ChatViewFactory();
    n4.binder = new SwitchImageBinder();
    n4.addChild(n0);

    // Returned with R.layout.hqw and the caller's context.
    return new LayoutRoot(R.layout.hqw, n0, context);
  }
}
