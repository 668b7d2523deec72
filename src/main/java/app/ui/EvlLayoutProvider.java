/*
 * Builds a fresh 44-node view tree for the evl layout on each call and returns it wrapped in a
 * LayoutRoot. Each node gets its own new binder, numbered to match its variable, and then links by
 * addChild to a node created earlier. Node 1 never links to anything, so it is the single root.
 * Below it, node 3 splits into two large branches: one through node 5 and one through node 20.
 * Each of these nests relative layouts, dividers, buttons and labels several levels deep.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for {@code R.layout.evl}.
 */
public final class EvlLayoutProvider implements LayoutFactory {
  /**
   * ctx is not used while the nodes are built; it is passed only to LayoutRoot.
   */
  @Override
  public final LayoutRoot buildLayout(RenderContext ctx) {
    // Node 1 is the root, and four nodes link to it directly: 2, 3, 43 and 44.
    ContainerViewNode evlBinders1 = new RootViewFactory();
    evlBinders1.binder = new EvlBinder1();
    ContainerViewNode evlBinders2 = new ImageNode();
    evlBinders2.binder = new EvlBinder2();
    evlBinders2.addChild(evlBinders1);
    // Node 3 holds three nodes: the status node 4, the frame 5 and the relative layout 20. Most of
    // the tree sits under 5 and 20.
    ContainerViewNode evlBinders3 = new FrameViewNode();
    evlBinders3.binder = new EvlBinder3();
    evlBinders3.addChild(evlBinders1);
    ContainerViewNode evlBinders4 = new StatusViewNode();
    evlBinders4.binder = new EvlBinder4();
    evlBinders4.addChild(evlBinders3);
    ContainerViewNode evlBinders5 = new FrameViewNode();
    evlBinders5.binder = new EvlBinder5();
    evlBinders5.addChild(evlBinders3);
    // Node 6 has the most links under the node 5 branch: 7, 8, 9, 10 and the four dividers 15 to
    // 18, eight in all.
    ContainerViewNode evlBinders6 = new RelativeLayoutViewFactory2();
    evlBinders6.binder = new EvlBinder6();
    evlBinders6.addChild(evlBinders5);
    ContainerViewNode evlBinders7 = new DividerComponentNode();
    evlBinders7.binder = new EvlBinder7();
    evlBinders7.addChild(evlBinders6);
    ContainerViewNode evlBinders8 = new LabelViewNode();
    evlBinders8.binder = new EvlBinder8();
    evlBinders8.addChild(evlBinders6);
    ContainerViewNode evlBinders9 = new IconNode();
    evlBinders9.binder = new EvlBinder9();
    evlBinders9.addChild(evlBinders6);
    ContainerViewNode evlBinders10 = new FrameViewNode();
    evlBinders10.binder = new EvlBinder10();
    evlBinders10.addChild(evlBinders6);
    ContainerViewNode evlBinders11 = new DividerComponentNode();
    evlBinders11.binder = new EvlBinder11();
    evlBinders11.addChild(evlBinders10);
    ContainerViewNode evlBinders12 = new FrameViewNode();
    evlBinders12.binder = new EvlBinder12();
    evlBinders12.addChild(evlBinders10);
    // Nodes 13 and 14 are among the deepest. Node 13 reaches the root through 12, 10, 6, 5 and 3,
    // six links, so all of those must stay declared above it.
    ContainerViewNode evlBinders13 = new ButtonNode();
    evlBinders13.binder = new EvlBinder13();
    evlBinders13.addChild(evlBinders12);
    ContainerViewNode evlBinders14 = new LabelViewNode();
    evlBinders14.binder = new EvlBinder14();
    evlBinders14.addChild(evlBinders12);
    ContainerViewNode evlBinders15 = new DividerComponentNode();
    evlBinders15.binder = new EvlBinder15();
    evlBinders15.addChild(evlBinders6);
    ContainerViewNode evlBinders16 = new DividerComponentNode();
    evlBinders16.binder = new EvlBinder16();
    evlBinders16.addChild(evlBinders6);
    ContainerViewNode evlBinders17 = new DividerComponentNode();
    evlBinders17.binder = new EvlBinder17();
    evlBinders17.addChild(evlBinders6);
    ContainerViewNode evlBinders18 = new DividerComponentNode();
    evlBinders18.binder = new EvlBinder18();
    evlBinders18.addChild(evlBinders6);
    ContainerViewNode evlBinders19 = new ButtonNode();
    evlBinders19.binder = new EvlBinder19();
    evlBinders19.addChild(evlBinders5);
    // Node 20 opens the second branch under node 3. Nodes 21, 36, 39 and 40 link to it, and 21 in
    // turn holds the frame 22 and the relative layout 32.
    ContainerViewNode evlBinders20 = new RelativeLayoutViewFactory2();
    evlBinders20.binder = new EvlBinder20();
    evlBinders20.addChild(evlBinders3);
    ContainerViewNode evlBinders21 = new PlainViewNode();
    evlBinders21.binder = new EvlBinder21();
    evlBinders21.addChild(evlBinders20);
    ContainerViewNode evlBinders22 = new FrameViewNode();
    evlBinders22.binder = new EvlBinder22();
    evlBinders22.addChild(evlBinders21);
    // Node 22 gathers seven linked nodes: the tab layout node 23, the relative layout 24, the
    // dividers 27 to 30 and the swipe node 31.
    ContainerViewNode evlBinders23 = new TabLayoutViewCreator();
    evlBinders23.binder = new EvlBinder23();
    evlBinders23.addChild(evlBinders22);
    ContainerViewNode evlBinders24 = new RelativeLayoutViewFactory2();
    evlBinders24.binder = new EvlBinder24();
    evlBinders24.addChild(evlBinders22);
    ContainerViewNode evlBinders25 = new ButtonNode();
    evlBinders25.binder = new EvlBinder25();
    evlBinders25.addChild(evlBinders24);
    ContainerViewNode evlBinders26 = new LabelViewNode();
    evlBinders26.binder = new EvlBinder26();
    evlBinders26.addChild(evlBinders24);
    ContainerViewNode evlBinders27 = new DividerComponentNode();
    evlBinders27.binder = new EvlBinder27();
    evlBinders27.addChild(evlBinders22);
    ContainerViewNode evlBinders28 = new DividerComponentNode();
    evlBinders28.binder = new EvlBinder28();
    evlBinders28.addChild(evlBinders22);
    ContainerViewNode evlBinders29 = new DividerComponentNode();
    evlBinders29.binder = new EvlBinder29();
    evlBinders29.addChild(evlBinders22);
    ContainerViewNode evlBinders30 = new DividerComponentNode();
    evlBinders30.binder = new EvlBinder30();
    evlBinders30.addChild(evlBinders22);
    ContainerViewNode evlBinders31 = new SwipeViewFactory();
    evlBinders31.binder = new EvlBinder31();
    evlBinders31.addChild(evlBinders22);
    // Nodes 32 and 33 chain two relative layouts, and 33 holds a stepper and a button. Node 36
    // repeats that stepper-plus-button pair directly under 20.
    ContainerViewNode evlBinders32 = new RelativeLayoutViewFactory2();
    evlBinders32.binder = new EvlBinder32();
    evlBinders32.addChild(evlBinders21);
    ContainerViewNode evlBinders33 = new RelativeLayoutViewFactory2();
    evlBinders33.binder = new EvlBinder33();
    evlBinders33.addChild(evlBinders32);
    ContainerViewNode evlBinders34 = new StepperNode();
    evlBinders34.binder = new EvlBinder34();
    evlBinders34.addChild(evlBinders33);
    ContainerViewNode evlBinders35 = new ButtonNode();
    evlBinders35.binder = new EvlBinder35();
    evlBinders35.addChild(evlBinders33);
    ContainerViewNode evlBinders36 = new RelativeLayoutViewFactory2();
    evlBinders36.binder = new EvlBinder36();
    evlBinders36.addChild(evlBinders20);
    ContainerViewNode evlBinders37 = new StepperNode();
    evlBinders37.binder = new EvlBinder37();
    evlBinders37.addChild(evlBinders36);
    ContainerViewNode evlBinders38 = new ButtonNode();
    evlBinders38.binder = new EvlBinder38();
    evlBinders38.addChild(evlBinders36);
    ContainerViewNode evlBinders39 = new DividerComponentNode();
    evlBinders39.binder = new EvlBinder39();
    evlBinders39.addChild(evlBinders20);
    ContainerViewNode evlBinders40 = new PlainViewNode();
    evlBinders40.binder = new EvlBinder40();
    evlBinders40.addChild(evlBinders20);
    // Nodes 41 and 42 both link to the plain node 40. This gives 40 two linked nodes.
    ContainerViewNode evlBinders41 = new AttrViewFactory21();
    evlBinders41.binder = new EvlBinder41();
    evlBinders41.addChild(evlBinders40);
    ContainerViewNode evlBinders42 = new EvlItemViewFactory();
    evlBinders42.binder = new EvlBinder42();
    evlBinders42.addChild(evlBinders40);
    // Nodes 43 and 44 are created last but link straight to the root, alongside 2 and 3.
    ContainerViewNode evlBinders43 = new HeaderNode();
    evlBinders43.binder = new EvlBinder43();
    evlBinders43.addChild(evlBinders1);
    ContainerViewNode evlBinders44 = new PlainViewNode();
    evlBinders44.binder = new EvlBinder44();
    evlBinders44.addChild(evlBinders1);
    // The root alone goes to LayoutRoot with the evl resource id and ctx; the other 43 nodes are
    // reachable only through their links.
    return new LayoutRoot(
      R.layout.evl,
      evlBinders1,
      ctx
    );
  }
}
