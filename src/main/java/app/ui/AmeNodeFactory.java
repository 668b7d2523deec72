/*
 * Builds the view-node tree behind the R.layout.ame layout and hands its root to a LayoutResult.
 * Every node is a ViewFactory whose factory field gets a fresh item factory numbered one above the
 * node's own index, so n0 gets AmeItemFactory1 and n56 gets AmeItemFactory57. Every node except
 * the root is linked to a parent with attachTo. The root n0 has twenty direct children, and the
 * deepest subtrees run through n1, n9 and n10, four levels below it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AmeNodeFactory implements LayoutFactory {
    @Override
    public LayoutResult buildTree(LayoutBuildContext layoutContext) {
        // n0 is the root: it is the only node never passed to attachTo and the node given to
        // LayoutResult, so every other node reaches the result only through a chain of attachTo
        // calls that ends here.
        ViewFactory n0 = new FrameViewNode();
        n0.factory = new AmeItemFactory1();
        // n1 is the root's first child and collects n2 to n9 plus n16. Because n16 attaches to it
        // only after the whole n9 subtree, its children are not all declared in one run.
        ViewFactory n1 = new ContainerNode();
        n1.factory = new AmeItemFactory2();
        n1.attachTo(n0);
        ViewFactory n2 = new BlockNode();
        n2.factory = new AmeItemFactory3();
        n2.attachTo(n1);
        ViewFactory n3 = new ButtonNode();
        n3.factory = new AmeItemFactory4();
        n3.attachTo(n1);
        ViewFactory n4 = new LabelViewNode();
        n4.factory = new AmeItemFactory5();
        n4.attachTo(n1);
        ViewFactory n5 = new LabelViewNode();
        n5.factory = new AmeItemFactory6();
        n5.attachTo(n1);
        ViewFactory n6 = new TabNode();
        n6.factory = new AmeItemFactory7();
        n6.attachTo(n1);
        // This is the only node in the file that gets an idSet, built from three layout ids. It is
        // assigned after the attachTo call that places the node under n1.
        n6.idSet = new IdSet(new int[]{R.id.tvExtraInfoRight, R.id.iconEditSEA, R.id.rightLayout});
        ViewFactory n7 = new ButtonNode();
        n7.factory = new AmeItemFactory8();
        n7.attachTo(n1);
        ViewFactory n8 = new LabelViewNode();
        n8.factory = new AmeItemFactory9();
        n8.attachTo(n1);
        // n9 sits under n1 and takes n10, n14 and n15. n10 in turn holds n11 to n13, which makes
        // those three the deepest nodes, four attachTo steps below the root.
        ViewFactory n9 = new ContainerNode();
        n9.factory = new AmeItemFactory10();
        n9.attachTo(n1);
        ViewFactory n10 = new ContainerNode();
        n10.factory = new AmeItemFactory11();
        n10.attachTo(n9);
        ViewFactory n11 = new AmeCustomViewFactory();
        n11.factory = new AmeItemFactory12();
        n11.attachTo(n10);
        ViewFactory n12 = new SpacerNode();
        n12.factory = new AmeItemFactory13();
        n12.attachTo(n10);
        ViewFactory n13 = new SpacerNode();
        n13.factory = new AmeItemFactory14();
        n13.attachTo(n10);
        ViewFactory n14 = new LabelViewNode();
        n14.factory = new AmeItemFactory15();
        n14.attachTo(n9);
        ViewFactory n15 = new ButtonNode();
        n15.factory = new AmeItemFactory16();
        n15.attachTo(n9);
        ViewFactory n16 = new ButtonNode();
        n16.factory = new AmeItemFactory17();
        n16.attachTo(n1);
        // n17 is a frame on the root with no children of its own, as are n39, n42 and n52 further
        // down.
        ViewFactory n17 = new FrameViewNode();
        n17.factory = new AmeItemFactory18();
        n17.attachTo(n0);
        // n18 groups two subtrees: the card n19 with one button, and the group n21 with the three
        // buttons n22 to n24.
        ViewFactory n18 = new FrameViewNode();
        n18.factory = new AmeItemFactory19();
        n18.attachTo(n0);
        ViewFactory n19 = new CardViewFactory();
        n19.factory = new AmeItemFactory20();
        n19.attachTo(n18);
        ViewFactory n20 = new ButtonNode();
        n20.factory = new AmeItemFactory21();
        n20.attachTo(n19);
        ViewFactory n21 = new GroupNode();
        n21.factory = new AmeItemFactory22();
        n21.attachTo(n18);
        ViewFactory n22 = new ButtonNode();
        n22.factory = new AmeItemFactory23();
        n22.attachTo(n21);
        ViewFactory n23 = new ButtonNode();
        n23.factory = new AmeItemFactory24();
        n23.attachTo(n21);
        ViewFactory n24 = new ButtonNode();
        n24.factory = new AmeItemFactory25();
        n24.attachTo(n21);
        ViewFactory n25 = new FrameViewNode();
        n25.factory = new AmeItemFactory26();
        n25.attachTo(n0);
        ViewFactory n26 = new ButtonNode();
        n26.factory = new AmeItemFactory27();
        n26.attachTo(n25);
        ViewFactory n27 = new ButtonNode();
        n27.factory = new AmeItemFactory28();
        n27.attachTo(n25);
        ViewFactory n28 = new ButtonNode();
        n28.factory = new AmeItemFactory29();
        n28.attachTo(n25);
        ViewFactory n29 = new FrameViewNode();
        n29.factory = new AmeItemFactory30();
        n29.attachTo(n0);
        ViewFactory n30 = new StepperNode();
        n30.factory = new AmeItemFactory31();
        n30.attachTo(n29);
        ViewFactory n31 = new ButtonNode();
        n31.factory = new AmeItemFactory32();
        n31.attachTo(n29);
        // n32 is a button attached straight to the root between two frames, as n46 is later. A
        // parent variable must be declared before any attachTo that names it, so moving a block
        // above its parent's block does not compile.
        ViewFactory n32 = new ButtonNode();
        n32.factory = new AmeItemFactory33();
        n32.attachTo(n0);
        ViewFactory n33 = new FrameViewNode();
        n33.factory = new AmeItemFactory34();
        n33.attachTo(n0);
        ViewFactory n34 = new ButtonNode();
        n34.factory = new AmeItemFactory35();
        n34.attachTo(n33);
        ViewFactory n35 = new AmeSectionViewNode();
        n35.factory = new AmeItemFactory36();
        n35.attachTo(n0);
        ViewFactory n36 = new FrameViewNode();
        n36.factory = new AmeItemFactory37();
        n36.attachTo(n0);
        ViewFactory n37 = new ButtonNode();
        n37.factory = new AmeItemFactory38();
        n37.attachTo(n36);
        ViewFactory n38 = new LabelViewNode();
        n38.factory = new AmeItemFactory39();
        n38.attachTo(n36);
        // n39 to n43 are five consecutive root children, and none of them receives children here.
        ViewFactory n39 = new FrameViewNode();
        n39.factory = new AmeItemFactory40();
        n39.attachTo(n0);
        ViewFactory n40 = new EmbeddedViewFactory();
        n40.factory = new AmeItemFactory41();
        n40.attachTo(n0);
        ViewFactory n41 = new AmeExtraViewNode();
        n41.factory = new AmeItemFactory42();
        n41.attachTo(n0);
        ViewFactory n42 = new FrameViewNode();
        n42.factory = new AmeItemFactory43();
        n42.attachTo(n0);
        ViewFactory n43 = new GridLayoutFactory();
        n43.factory = new AmeItemFactory44();
        n43.attachTo(n0);
        ViewFactory n44 = new FrameViewNode();
        n44.factory = new AmeItemFactory45();
        n44.attachTo(n0);
        ViewFactory n45 = new ButtonNode();
        n45.factory = new AmeItemFactory46();
        n45.attachTo(n44);
        ViewFactory n46 = new ButtonNode();
        n46.factory = new AmeItemFactory47();
        n46.attachTo(n0);
        // n47 holds four nodes: an auxiliary node, a button and two labels. That is more direct
        // children than any other frame under the root.
        ViewFactory n47 = new FrameViewNode();
        n47.factory = new AmeItemFactory48();
        n47.attachTo(n0);
        ViewFactory n48 = new AuxiliaryViewNode();
        n48.factory = new AmeItemFactory49();
        n48.attachTo(n47);
        ViewFactory n49 = new ButtonNode();
        n49.factory = new AmeItemFactory50();
        n49.attachTo(n47);
        ViewFactory n50 = new LabelViewNode();
        n50.factory = new AmeItemFactory51();
        n50.attachTo(n47);
        ViewFactory n51 = new LabelViewNode();
        n51.factory = new AmeItemFactory52();
        n51.attachTo(n47);
        ViewFactory n52 = new FrameViewNode();
        n52.factory = new AmeItemFactory53();
        n52.attachTo(n0);
        ViewFactory n53 = new FrameViewNode();
        n53.factory = new AmeItemFactory54();
        n53.attachTo(n0);
        ViewFactory n54 = new ButtonNode();
        n54.factory = new AmeItemFactory55();
        n54.attachTo(n53);
        ViewFactory n55 = new LabelViewNode();
        n55.factory = new AmeItemFactory56();
        n55.attachTo(n53);
        ViewFactory n56 = new AmeFooterViewNode();
        n56.factory = new AmeItemFactory57();
        n56.attachTo(n0);
        // The result pairs the ame layout resource with the finished tree and the caller's
        // context. The context is not otherwise read in this method.
        return new LayoutResult(R.layout.ame, n0, layoutContext);
    }
}
