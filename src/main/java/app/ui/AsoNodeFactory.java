/*
 * Builds the node tree for the R.layout.aso layout and wraps its root in a LayoutResult. Every
 * node is a ViewFactory given its own AsoItemFactory, numbered one above its index, and linked to
 * a parent through attachTo. The root n0 has only two children, n1 and n6, which split the tree
 * into a small first group and a much larger second one.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AsoNodeFactory implements LayoutFactory {
    @Override
    public LayoutResult buildTree(LayoutBuildContext layoutContext) {
        // n0 is a container and the one node never attached, so it is the top of the tree.
        ViewFactory n0 = new ContainerNode();
        n0.factory = new AsoItemFactory1();
        // n1 takes four leaves in order: two blocks, a plain node and another block.
        ViewFactory n1 = new ContainerNode();
        n1.factory = new AsoItemFactory2();
        n1.attachTo(n0);
        ViewFactory n2 = new BlockNode();
        n2.factory = new AsoItemFactory3();
        n2.attachTo(n1);
        ViewFactory n3 = new BlockNode();
        n3.factory = new AsoItemFactory4();
        n3.attachTo(n1);
        ViewFactory n4 = new PlainViewNode();
        n4.factory = new AsoItemFactory5();
        n4.attachTo(n1);
        ViewFactory n5 = new BlockNode();
        n5.factory = new AsoItemFactory6();
        n5.attachTo(n1);
        // n6 gathers ten direct children, from n7 to n28. Among them, n8 carries the three nested
        // groups n9, n12 and n16.
        ViewFactory n6 = new ContainerNode();
        n6.factory = new AsoItemFactory7();
        n6.attachTo(n0);
        ViewFactory n7 = new BlockNode();
        n7.factory = new AsoItemFactory8();
        n7.attachTo(n6);
        ViewFactory n8 = new FrameViewNode();
        n8.factory = new AsoItemFactory9();
        n8.attachTo(n6);
        // n9, n12 and n16 all sit under n8 and are the deepest parents in the tree. Their leaves,
        // such as n10, are four attachTo steps below n0.
        ViewFactory n9 = new FrameViewNode();
        n9.factory = new AsoItemFactory10();
        n9.attachTo(n8);
        ViewFactory n10 = new ButtonNode();
        n10.factory = new AsoItemFactory11();
        n10.attachTo(n9);
        ViewFactory n11 = new BlockNode();
        n11.factory = new AsoItemFactory12();
        n11.attachTo(n9);
        ViewFactory n12 = new ContainerNode();
        n12.factory = new AsoItemFactory13();
        n12.attachTo(n8);
        ViewFactory n13 = new BlockNode();
        n13.factory = new AsoItemFactory14();
        n13.attachTo(n12);
        ViewFactory n14 = new ButtonNode();
        n14.factory = new AsoItemFactory15();
        n14.attachTo(n12);
        ViewFactory n15 = new LabelViewNode();
        n15.factory = new AsoItemFactory16();
        n15.attachTo(n12);
        ViewFactory n16 = new FrameViewNode();
        n16.factory = new AsoItemFactory17();
        n16.attachTo(n8);
        ViewFactory n17 = new ButtonNode();
        n17.factory = new AsoItemFactory18();
        n17.attachTo(n16);
        ViewFactory n18 = new LabelViewNode();
        n18.factory = new AsoItemFactory19();
        n18.attachTo(n16);
        ViewFactory n19 = new ButtonNode();
        n19.factory = new AsoItemFactory20();
        n19.attachTo(n16);
        // Once n8's subtree is done, attachment returns to n6 for n20 onward. n25 is the only
        // later child of n6 that gets a child of its own, the header n26.
        ViewFactory n20 = new FrameViewNode();
        n20.factory = new AsoItemFactory21();
        n20.attachTo(n6);
        ViewFactory n21 = new HeaderNode();
        n21.factory = new AsoItemFactory22();
        n21.attachTo(n6);
        ViewFactory n22 = new HeaderNode();
        n22.factory = new AsoItemFactory23();
        n22.attachTo(n6);
        ViewFactory n23 = new AttrViewFactory();
        n23.factory = new AsoItemFactory24();
        n23.attachTo(n6);
        ViewFactory n24 = new HeaderNode();
        n24.factory = new AsoItemFactory25();
        n24.attachTo(n6);
        ViewFactory n25 = new FrameViewNode();
        n25.factory = new AsoItemFactory26();
        n25.attachTo(n6);
        ViewFactory n26 = new HeaderNode();
        n26.factory = new AsoItemFactory27();
        n26.attachTo(n25);
        ViewFactory n27 = new AuxiliaryViewNode();
        n27.factory = new AsoItemFactory28();
        n27.attachTo(n6);
        ViewFactory n28 = new AuxiliaryViewNode();
        n28.factory = new AsoItemFactory29();
        n28.attachTo(n6);
        // The aso layout id, the root and the caller's context go into the result as given.
        return new LayoutResult(R.layout.aso, n0, layoutContext);
    }
}
