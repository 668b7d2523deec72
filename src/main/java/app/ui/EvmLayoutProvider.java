/*
 * Builds a fresh 31-node view tree for the evm layout on each call and returns it in a LayoutRoot.
 * Every node after the first is linked by addChild to one created earlier, so node 1 is the single
 * root. Most of the tree hangs from the frame node 2. It is built from the same node types the evl
 * tree uses: a status node, relative layouts, dividers, a tab layout node and a swipe node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for {@code R.layout.evm}.
 */
public final class EvmLayoutProvider implements LayoutFactory {
  @Override
  public final LayoutRoot buildLayout(RenderContext ctx) {
    // The root's binder is an EvlBinder1, the same binder type that the evl layout puts on its
    // root. Every other node here gets an EvmBinder numbered like its variable.
    ContainerViewNode evmBinders1 = new RootViewFactory();
    evmBinders1.binder = new EvlBinder1();
    // Node 2 is the main container: nodes 3, 4, 13 and 14 link to it. The root itself has only
    // three linked nodes: 2, 30 and 31.
    ContainerViewNode evmBinders2 = new FrameViewNode();
    evmBinders2.binder = new EvmBinder2();
    evmBinders2.addChild(evmBinders1);
    ContainerViewNode evmBinders3 = new StatusViewNode();
    evmBinders3.binder = new EvmBinder3();
    evmBinders3.addChild(evmBinders2);
    ContainerViewNode evmBinders4 = new RelativeLayoutViewFactory2();
    evmBinders4.binder = new EvmBinder4();
    evmBinders4.addChild(evmBinders2);
    ContainerViewNode evmBinders5 = new LabelViewNode();
    evmBinders5.binder = new EvmBinder5();
    evmBinders5.addChild(evmBinders4);
    ContainerViewNode evmBinders6 = new FrameViewNode();
    evmBinders6.binder = new EvmBinder6();
    evmBinders6.addChild(evmBinders4);
    ContainerViewNode evmBinders7 = new ButtonNode();
    evmBinders7.binder = new EvmBinder7();
    evmBinders7.addChild(evmBinders6);
    ContainerViewNode evmBinders8 = new LabelViewNode();
    evmBinders8.binder = new EvmBinder8();
    evmBinders8.addChild(evmBinders6);
    // The four dividers 9 to 12 all link to the relative layout 4, alongside the label 5 and the
    // frame 6.
    ContainerViewNode evmBinders9 = new DividerComponentNode();
    evmBinders9.binder = new EvmBinder9();
    evmBinders9.addChild(evmBinders4);
    ContainerViewNode evmBinders10 = new DividerComponentNode();
    evmBinders10.binder = new EvmBinder10();
    evmBinders10.addChild(evmBinders4);
    ContainerViewNode evmBinders11 = new DividerComponentNode();
    evmBinders11.binder = new EvmBinder11();
    evmBinders11.addChild(evmBinders4);
    ContainerViewNode evmBinders12 = new DividerComponentNode();
    evmBinders12.binder = new EvmBinder12();
    evmBinders12.addChild(evmBinders4);
    ContainerViewNode evmBinders13 = new ButtonNode();
    evmBinders13.binder = new EvmBinder13();
    evmBinders13.addChild(evmBinders2);
    ContainerViewNode evmBinders14 = new RelativeLayoutViewFactory2();
    evmBinders14.binder = new EvmBinder14();
    evmBinders14.addChild(evmBinders2);
    ContainerViewNode evmBinders15 = new PlainViewNode();
    evmBinders15.binder = new EvmBinder15();
    evmBinders15.addChild(evmBinders14);
    // Node 16 has the most links in this tree, seven: the tab layout node 17, the dividers 18 to
    // 22 and the plain node 23.
    ContainerViewNode evmBinders16 = new FrameViewNode();
    evmBinders16.binder = new EvmBinder16();
    evmBinders16.addChild(evmBinders15);
    ContainerViewNode evmBinders17 = new TabLayoutViewCreator();
    evmBinders17.binder = new EvmBinder17();
    evmBinders17.addChild(evmBinders16);
    ContainerViewNode evmBinders18 = new DividerComponentNode();
    evmBinders18.binder = new EvmBinder18();
    evmBinders18.addChild(evmBinders16);
    ContainerViewNode evmBinders19 = new DividerComponentNode();
    evmBinders19.binder = new EvmBinder19();
    evmBinders19.addChild(evmBinders16);
    ContainerViewNode evmBinders20 = new DividerComponentNode();
    evmBinders20.binder = new EvmBinder20();
    evmBinders20.addChild(evmBinders16);
    ContainerViewNode evmBinders21 = new DividerComponentNode();
    evmBinders21.binder = new EvmBinder21();
    evmBinders21.addChild(evmBinders16);
    ContainerViewNode evmBinders22 = new DividerComponentNode();
    evmBinders22.binder = new EvmBinder22();
    evmBinders22.addChild(evmBinders16);
    ContainerViewNode evmBinders23 = new PlainViewNode();
    evmBinders23.binder = new EvmBinder23();
    evmBinders23.addChild(evmBinders16);
    // Nodes 24 and 25 are the deepest. Each reaches the root through 23, 16, 15, 14 and 2, six
    // links in all.
    ContainerViewNode evmBinders24 = new SwipeViewFactory();
    evmBinders24.binder = new EvmBinder24();
    evmBinders24.addChild(evmBinders23);
    ContainerViewNode evmBinders25 = new EvmItemViewFactory();
    evmBinders25.binder = new EvmBinder25();
    evmBinders25.addChild(evmBinders23);
    ContainerViewNode evmBinders26 = new DividerComponentNode();
    evmBinders26.binder = new EvmBinder26();
    evmBinders26.addChild(evmBinders15);
    ContainerViewNode evmBinders27 = new DividerComponentNode();
    evmBinders27.binder = new EvmBinder27();
    evmBinders27.addChild(evmBinders14);
    ContainerViewNode evmBinders28 = new PlainViewNode();
    evmBinders28.binder = new EvmBinder28();
    evmBinders28.addChild(evmBinders14);
    ContainerViewNode evmBinders29 = new AttrViewFactory21();
    evmBinders29.binder = new EvmBinder29();
    evmBinders29.addChild(evmBinders28);
    ContainerViewNode evmBinders30 = new PlainViewNode();
    evmBinders30.binder = new EvmBinder30();
    // Nodes 30 and 31 link straight to the root, after the whole node 2 branch has been built.
    evmBinders30.addChild(evmBinders1);
    ContainerViewNode evmBinders31 = new DividerComponentNode();
    evmBinders31.binder = new EvmBinder31();
    evmBinders31.addChild(evmBinders1);
    // ctx is used only here, once the tree is complete. Only the root is handed over with the evm
    // resource id.
    return new LayoutRoot(
      R.layout.evm,
      evmBinders1,
      ctx
    );
  }
}
