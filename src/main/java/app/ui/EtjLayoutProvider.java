/*
 * Builds a fresh 41-node view tree for the etj layout on each call and hands its root to a
 * LayoutRoot. Each node is created, given its own newly made binder, and then linked by addChild
 * to a node made earlier. The links therefore only point backwards, and node 1, which links to
 * nothing, is the single root. Most branches attach to node 2, with deeper nests under nodes 10
 * and 20.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for {@code R.layout.etj}.
 */
public final class EtjLayoutProvider implements LayoutFactory {
  /**
   * ctx is not touched while the tree is built; it is used only by the LayoutRoot constructor at
   * the end.
   */
  @Override
  public final LayoutRoot buildLayout(RenderContext ctx) {
    // Node 1 is the root: it is the only node that never calls addChild, and it is the node passed
    // to LayoutRoot, so everything else hangs from it.
    ContainerViewNode etjBinders1 = new PlainViewNode();
    etjBinders1.binder = new EtjBinder1();
    // Node 2 is the hub of this layout: nodes 3, 7, 9, 19, 25, 27, 29, 33 and 36 through 40 all
    // link to it, thirteen in all.
    ContainerViewNode etjBinders2 = new FrameViewNode();
    etjBinders2.binder = new EtjBinder2();
    // Every addChild call is made on the new node with an earlier node as argument, never the
    // reverse. Keeping that direction keeps the structure a tree rooted at node 1, and moving a
    // node above the one it links to will not compile.
    etjBinders2.addChild(etjBinders1);
    // Nodes 3 to 6 form one branch: 4, 5 and 6 all link to 3.
    ContainerViewNode etjBinders3 = new PlainViewNode();
    etjBinders3.binder = new EtjBinder3();
    etjBinders3.addChild(etjBinders2);
    ContainerViewNode etjBinders4 = new LabelViewNode();
    etjBinders4.binder = new EtjBinder4();
    etjBinders4.addChild(etjBinders3);
    ContainerViewNode etjBinders5 = new EtjItemViewFactory();
    etjBinders5.binder = new EtjBinder5();
    etjBinders5.addChild(etjBinders3);
    ContainerViewNode etjBinders6 = new ButtonNode();
    etjBinders6.binder = new EtjBinder6();
    etjBinders6.addChild(etjBinders3);
    ContainerViewNode etjBinders7 = new PlainViewNode();
    etjBinders7.binder = new EtjBinder7();
    etjBinders7.addChild(etjBinders2);
    ContainerViewNode etjBinders8 = new LabelViewNode();
    etjBinders8.binder = new EtjBinder8();
    etjBinders8.addChild(etjBinders7);
    ContainerViewNode etjBinders9 = new PlainViewNode();
    etjBinders9.binder = new EtjBinder9();
    etjBinders9.addChild(etjBinders2);
    // Node 10 carries the widest nested branch: 11 and 14 each hold two further nodes, and 17 and
    // 18 link to 10 directly.
    ContainerViewNode etjBinders10 = new FrameViewNode();
    etjBinders10.binder = new EtjBinder10();
    etjBinders10.addChild(etjBinders9);
    ContainerViewNode etjBinders11 = new PlainViewNode();
    etjBinders11.binder = new EtjBinder11();
    etjBinders11.addChild(etjBinders10);
    ContainerViewNode etjBinders12 = new TagViewNode();
    etjBinders12.binder = new EtjBinder12();
    etjBinders12.addChild(etjBinders11);
    ContainerViewNode etjBinders13 = new EmbeddedViewFactoryE();
    etjBinders13.binder = new EtjBinder13();
    etjBinders13.addChild(etjBinders11);
    ContainerViewNode etjBinders14 = new PlainViewNode();
    etjBinders14.binder = new EtjBinder14();
    etjBinders14.addChild(etjBinders10);
    ContainerViewNode etjBinders15 = new EtjEntryViewFactory();
    etjBinders15.binder = new EtjBinder15();
    etjBinders15.addChild(etjBinders14);
    ContainerViewNode etjBinders16 = new LabelViewNode();
    etjBinders16.binder = new EtjBinder16();
    etjBinders16.addChild(etjBinders14);
    ContainerViewNode etjBinders17 = new LabelViewNode();
    etjBinders17.binder = new EtjBinder17();
    etjBinders17.addChild(etjBinders10);
    ContainerViewNode etjBinders18 = new ButtonNode();
    etjBinders18.binder = new EtjBinder18();
    etjBinders18.addChild(etjBinders10);
    ContainerViewNode etjBinders19 = new PlainViewNode();
    etjBinders19.binder = new EtjBinder19();
    etjBinders19.addChild(etjBinders2);
    // The branch from node 19 is the deepest: node 23 reaches the root through 22, 21, 20, 19 and
    // 2, six links in all.
    ContainerViewNode etjBinders20 = new FrameViewNode();
    etjBinders20.binder = new EtjBinder20();
    etjBinders20.addChild(etjBinders19);
    ContainerViewNode etjBinders21 = new PlainViewNode();
    etjBinders21.binder = new EtjBinder21();
    etjBinders21.addChild(etjBinders20);
    ContainerViewNode etjBinders22 = new CardViewFactory2();
    etjBinders22.binder = new EtjBinder22();
    etjBinders22.addChild(etjBinders21);
    ContainerViewNode etjBinders23 = new LabelViewNode();
    etjBinders23.binder = new EtjBinder23();
    etjBinders23.addChild(etjBinders22);
    ContainerViewNode etjBinders24 = new ButtonNode();
    etjBinders24.binder = new EtjBinder24();
    etjBinders24.addChild(etjBinders20);
    ContainerViewNode etjBinders25 = new PlainViewNode();
    etjBinders25.binder = new EtjBinder25();
    etjBinders25.addChild(etjBinders2);
    ContainerViewNode etjBinders26 = new LabelViewNode();
    etjBinders26.binder = new EtjBinder26();
    etjBinders26.addChild(etjBinders25);
    ContainerViewNode etjBinders27 = new PlainViewNode();
    etjBinders27.binder = new EtjBinder27();
    etjBinders27.addChild(etjBinders2);
    ContainerViewNode etjBinders28 = new LabelViewNode();
    etjBinders28.binder = new EtjBinder28();
    etjBinders28.addChild(etjBinders27);
    ContainerViewNode etjBinders29 = new FrameViewNode();
    etjBinders29.binder = new EtjBinder29();
    etjBinders29.addChild(etjBinders2);
    ContainerViewNode etjBinders30 = new LabelViewNode();
    etjBinders30.binder = new EtjBinder30();
    etjBinders30.addChild(etjBinders29);
    ContainerViewNode etjBinders31 = new ButtonNode();
    etjBinders31.binder = new EtjBinder31();
    etjBinders31.addChild(etjBinders29);
    ContainerViewNode etjBinders32 = new LabelViewNode();
    etjBinders32.binder = new EtjBinder32();
    etjBinders32.addChild(etjBinders29);
    ContainerViewNode etjBinders33 = new FrameViewNode();
    etjBinders33.binder = new EtjBinder33();
    etjBinders33.addChild(etjBinders2);
    ContainerViewNode etjBinders34 = new LabelViewNode();
    etjBinders34.binder = new EtjBinder34();
    etjBinders34.addChild(etjBinders33);
    ContainerViewNode etjBinders35 = new ButtonNode();
    etjBinders35.binder = new EtjBinder35();
    etjBinders35.addChild(etjBinders33);
    // From here on, nodes 36 to 40 link straight to node 2 with no container in between.
    ContainerViewNode etjBinders36 = new ButtonNode();
    etjBinders36.binder = new EtjBinder36();
    etjBinders36.addChild(etjBinders2);
    ContainerViewNode etjBinders37 = new LabelViewNode();
    etjBinders37.binder = new EtjBinder37();
    etjBinders37.addChild(etjBinders2);
    ContainerViewNode etjBinders38 = new LabelViewNode();
    etjBinders38.binder = new EtjBinder38();
    etjBinders38.addChild(etjBinders2);
    ContainerViewNode etjBinders39 = new LabelViewNode();
    etjBinders39.binder = new EtjBinder39();
    etjBinders39.addChild(etjBinders2);
    ContainerViewNode etjBinders40 = new PlainViewNode();
    etjBinders40.binder = new EtjBinder40();
    etjBinders40.addChild(etjBinders2);
    // Node 41, the last one made, links to node 40, so 40 is the only node in this run with
    // anything linked to it.
    ContainerViewNode etjBinders41 = new SpinnerViewFactory();
    etjBinders41.binder = new EtjBinder41();
    etjBinders41.addChild(etjBinders40);
    // Only node 1 is handed to LayoutRoot, together with the layout resource id and ctx; nodes 2
    // to 41 reach it only through their links.
    return new LayoutRoot(
      R.layout.etj,
      etjBinders1,
      ctx
    );
  }
}
