/*
 * Builds a thirteen-node render tree for R.layout.a06 rooted at a plain view node. Each node
 * receives its own creator and is linked to an earlier node through addChild. The root is returned
 * with the layout id and context in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the render node tree for {@code R.layout.a06}.
 */
public final class A06LayoutFactory implements LayoutFactory {

  @Override
  public final LayoutResult createComponentTree(LayoutContext2 layoutContext) {
    int layoutId = R.layout.a06;
    PlainViewNode A06Creator1 = new PlainViewNode();
    A06Creator1.creator = new A06Creator1();
    // A06Creator2 is the node that most nodes below pass to addChild. The two frame nodes
    // A06Creator6 and A06Creator10 are each passed by one button and one label node.
    FrameViewNode A06Creator2 = new FrameViewNode();
    A06Creator2.creator = new A06Creator2();
    A06Creator2.addChild(A06Creator1);


    ImageNode A06Creator3 = new ImageNode();
    A06Creator3.creator = new A06Creator3();
    A06Creator3.addChild(A06Creator2);

    FrameViewNode A06Creator4 = new FrameViewNode();
    A06Creator4.creator = new A06Creator4();
    A06Creator4.addChild(A06Creator2);

    ImageNode A06Creator5 = new ImageNode();
    A06Creator5.creator = new A06Creator5();
    A06Creator5.addChild(A06Creator4);

    FrameViewNode A06Creator6 = new FrameViewNode();
    A06Creator6.creator = new A06Creator6();
    A06Creator6.addChild(A06Creator2);

    ButtonNode A06Creator7 = new ButtonNode();
    A06Creator7.creator = new A06Creator7();
    A06Creator7.addChild(A06Creator6);


    LabelViewNode A06Creator8 = new LabelViewNode();
    A06Creator8.creator = new A06Creator8();
    A06Creator8.addChild(A06Creator6);


    // The divider is created between the two frame groups and also passes A06Creator2.
    DividerNode A06Creator9 = new DividerNode();
    A06Creator9.creator = new A06Creator9();
    A06Creator9.addChild(A06Creator2);

    FrameViewNode A06Creator10 = new FrameViewNode();
    A06Creator10.creator = new A06Creator10();
    A06Creator10.addChild(A06Creator2);

    ButtonNode A06Creator11 = new ButtonNode();
    A06Creator11.creator = new A06Creator11();
    A06Creator11.addChild(A06Creator10);


    LabelViewNode A06Creator12 = new LabelViewNode();
    A06Creator12.creator = new A06Creator12();
    A06Creator12.addChild(A06Creator10);


    // The toast node passes the root A06Creator1 rather than A06Creator2. That makes it the second
    // node, after the frame A06Creator2, to pass the root.
    ToastNode A06Creator13 = new ToastNode();
    A06Creator13.creator = new A06Creator13();
    A06Creator13.addChild(A06Creator1);

    RenderNode renderNode = A06Creator1;
    return new LayoutResult(layoutId, renderNode, layoutContext);

  }
}
