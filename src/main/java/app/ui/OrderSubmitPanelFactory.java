/*
 * Builds the order-submit panel as a fixed hierarchy of view nodes, each given its own binder
 * object, and returns it paired with a layout resource. Every node after f0 is linked by calling
 * addChild on it with one earlier node as the argument, so nodes must be created before anything
 * links to them. The creation order walks the hierarchy depth first, so a node's whole subtree is
 * built before its next sibling. Only f0 links to nothing, and it is the node handed to
 * LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class OrderSubmitPanelFactory implements LayoutFactory {
  /**
   * Each call builds a fresh set of nodes and binders; nothing is cached or shared between calls
   * apart from ctx, which is passed to the inflated item and to the result.
   */
  @Override
  public final LayoutResult createPanel(LayoutContext2 ctx) {
    // This is the top of the hierarchy: seven nodes (f1 to f6 and f27) link directly to it.
    ViewFactory f0 = new ContainerNode();
    f0.binder = new OverlayRootBinder();
    ViewFactory f1 = new HeaderNode();
    f1.binder = new OrderSubmitRootHeaderBinder();
    f1.addChild(f0);
    // Unlike the other nodes, this one is built from a layout resource with a string name and the
    // caller's ctx, rather than created with no arguments.
    ViewFactory f2 = new LayoutItem(R.layout.b46, "commerce_v2_order_submit_add_address_new_view", ctx);
    f2.binder = new OrderSubmitBinder1();
    f2.addChild(f0);
    ViewFactory f3 = new InputNode();
    f3.binder = new OrderSubmitBinder2();
    f3.addChild(f0);
    ViewFactory f4 = new IconNode();
    f4.binder = new OrderSubmitBinder3();
    f4.addChild(f0);
    ViewFactory f5 = new TabNode();
    f5.binder = new OrderSubmitBinder4();
    f5.addChild(f0);
    // f5 is the only node in this panel given an IdSet; it holds four resource ids in this order.
    f5.idSet = new IdSet(new int[] {
R.id.j1f, R.id.a5s, R.id.a5t, R.id.a5r
    });
    // f6 groups two nested subtrees: f7 (f8 to f18) and f19 (f20 to f26). Changing what links to
    // f6 moves both subtrees.
    ViewFactory f6 = new FrameViewNode();
    f6.binder = new OrderSubmitBinder5();
    f6.addChild(f0);
    // f7 is the parent of f8, f9, f12, f13 and f14, while f9 and f14 each carry their own
    // children.
    ViewFactory f7 = new FrameViewNode();
    f7.binder = new OrderSubmitBinder6();
    f7.addChild(f6);
    ViewFactory f8 = new ImageNode();
    f8.binder = new OrderSubmitBinder7();
    f8.addChild(f7);
    ViewFactory f9 = new FrameViewNode();
    f9.binder = new OrderSubmitBinder8();
    f9.addChild(f7);
    ViewFactory f10 = new LabelViewNode();
    f10.binder = new OrderSubmitBinder9();
    f10.addChild(f9);
    ViewFactory f11 = new ButtonNode();
    f11.binder = new OrderSubmitBinder10();
    f11.addChild(f9);
    ViewFactory f12 = new HeaderNode();
    f12.binder = new OrderSubmitBinder11();
    f12.addChild(f7);
    ViewFactory f13 = new InputNode();
    f13.binder = new OrderSubmitBinder12();
    f13.addChild(f7);
    // f14 has four children (f15 to f18), which makes it the largest group under f7.
    ViewFactory f14 = new FrameViewNode();
    f14.binder = new OrderSubmitBinder13();
    f14.addChild(f7);
    ViewFactory f15 = new LabelViewNode();
    f15.binder = new OrderSubmitBinder14();
    f15.addChild(f14);
    ViewFactory f16 = new ButtonNode();
    f16.binder = new OrderSubmitBinder15();
    f16.addChild(f14);
    ViewFactory f17 = new ButtonNode();
    f17.binder = new OrderSubmitBinder16();
    f17.addChild(f14);
    ViewFactory f18 = new LabelViewNode();
    f18.binder = new OrderSubmitBinder17();
    f18.addChild(f14);
    // f19 is the second subtree under f6; it starts only once the whole f7 branch above is
    // finished.
    ViewFactory f19 = new FrameViewNode();
    f19.binder = new OrderSubmitBinder18();
    f19.addChild(f6);
    ViewFactory f20 = new ImageNode();
    f20.binder = new OrderSubmitBinder19();
    f20.addChild(f19);
    ViewFactory f21 = new HeaderNode();
    f21.binder = new OrderSubmitNestedHeaderBinder();
    f21.addChild(f19);
    ViewFactory f22 = new FrameViewNode();
    f22.binder = new OrderSubmitBinder20();
    f22.addChild(f19);
    ViewFactory f23 = new LabelViewNode();
    f23.binder = new OrderSubmitBinder21();
    f23.addChild(f22);
    ViewFactory f24 = new BlockNode();
    f24.binder = new OrderSubmitBinder22();
    f24.addChild(f22);
    ViewFactory f25 = new ButtonNode();
    f25.binder = new OrderSubmitBinder23();
    f25.addChild(f22);
    ViewFactory f26 = new LabelViewNode();
    f26.binder = new OrderSubmitBinder24();
    f26.addChild(f22);
    // f27 links straight to f0, after every nested node, so it closes the list of top-level
    // children.
    ViewFactory f27 = new FooterNode();
    f27.binder = new OrderSubmitBinder25();
    f27.addChild(f0);

    // The layout id passed here is separate from the b46 resource used for f2; the root f0 and the
    // same ctx go with it.
    return new LayoutResult(R.layout.b4_, f0, ctx);
  }
}
