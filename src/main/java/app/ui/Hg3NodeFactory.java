/*
 * Builds the node tree for the R.layout.hg3 layout and returns it in a LayoutResult along with the
 * caller's context. Every node is a ViewFactory given its own Hg3ItemFactory, numbered one above
 * its index, and then linked to a parent with attachTo. The container root n0 has nine direct
 * children. Most of the tree hangs from the container n5, which holds twenty-three nodes directly;
 * six of those take children of their own.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Hg3NodeFactory implements LayoutFactory {
    @Override
    public LayoutResult buildTree(LayoutBuildContext layoutContext) {
        // n0 is the only node not passed to attachTo and the one handed to LayoutResult.
        ViewFactory n0 = new ContainerNode();
        n0.factory = new Hg3ItemFactory1();
        // The first four root children, two image nodes and two widget nodes, are declared before
        // n5. The remaining three widgets and the custom node n60 come after n5's whole subtree.
        ViewFactory n1 = new ImageNode();
        n1.factory = new Hg3ItemFactory2();
        n1.attachTo(n0);
        ViewFactory n2 = new ImageNode();
        n2.factory = new Hg3ItemFactory3();
        n2.attachTo(n0);
        // WidgetViewFactory is the most used node type in this file, and no WidgetViewFactory node
        // here ever receives a child.
        ViewFactory n3 = new WidgetViewFactory();
        n3.factory = new Hg3ItemFactory4();
        n3.attachTo(n0);
        ViewFactory n4 = new WidgetViewFactory();
        n4.factory = new Hg3ItemFactory5();
        n4.attachTo(n0);
        // n5 opens the main subtree. Its children are spread from n6 to n56 and interleaved with
        // the children of its own sub-groups, so reading it means tracking which variable each
        // attachTo names.
        ViewFactory n5 = new ContainerNode();
        n5.factory = new Hg3ItemFactory6();
        n5.attachTo(n0);
        ViewFactory n6 = new WidgetViewFactory();
        n6.factory = new Hg3ItemFactory7();
        n6.attachTo(n5);
        // n7 takes the longest single run of attachments in the file: the sixteen widgets n8 to
        // n23 attach to it back to back.
        ViewFactory n7 = new WidgetGroupNode();
        n7.factory = new Hg3ItemFactory8();
        n7.attachTo(n5);
        ViewFactory n8 = new WidgetViewFactory();
        n8.factory = new Hg3ItemFactory9();
        n8.attachTo(n7);
        ViewFactory n9 = new WidgetViewFactory();
        n9.factory = new Hg3ItemFactory10();
        n9.attachTo(n7);
        ViewFactory n10 = new WidgetViewFactory();
        n10.factory = new Hg3ItemFactory11();
        n10.attachTo(n7);
        ViewFactory n11 = new WidgetViewFactory();
        n11.factory = new Hg3ItemFactory12();
        n11.attachTo(n7);
        ViewFactory n12 = new WidgetViewFactory();
        n12.factory = new Hg3ItemFactory13();
        n12.attachTo(n7);
        ViewFactory n13 = new WidgetViewFactory();
        n13.factory = new Hg3ItemFactory14();
        n13.attachTo(n7);
        ViewFactory n14 = new WidgetViewFactory();
        n14.factory = new Hg3ItemFactory15();
        n14.attachTo(n7);
        ViewFactory n15 = new WidgetViewFactory();
        n15.factory = new Hg3ItemFactory16();
        n15.attachTo(n7);
        ViewFactory n16 = new WidgetViewFactory();
        n16.factory = new Hg3ItemFactory17();
        n16.attachTo(n7);
        ViewFactory n17 = new WidgetViewFactory();
        n17.factory = new Hg3ItemFactory18();
        n17.attachTo(n7);
        ViewFactory n18 = new WidgetViewFactory();
        n18.factory = new Hg3ItemFactory19();
        n18.attachTo(n7);
        ViewFactory n19 = new WidgetViewFactory();
        n19.factory = new Hg3ItemFactory20();
        n19.attachTo(n7);
        ViewFactory n20 = new WidgetViewFactory();
        n20.factory = new Hg3ItemFactory21();
        n20.attachTo(n7);
        ViewFactory n21 = new WidgetViewFactory();
        n21.factory = new Hg3ItemFactory22();
        n21.attachTo(n7);
        ViewFactory n22 = new WidgetViewFactory();
        n22.factory = new Hg3ItemFactory23();
        n22.attachTo(n7);
        ViewFactory n23 = new WidgetViewFactory();
        n23.factory = new Hg3ItemFactory24();
        n23.attachTo(n7);
        // n24 returns to n5 as its parent and collects the four widgets n25 to n28.
        ViewFactory n24 = new ContainerNode();
        n24.factory = new Hg3ItemFactory25();
        n24.attachTo(n5);
        ViewFactory n25 = new WidgetViewFactory();
        n25.factory = new Hg3ItemFactory26();
        n25.attachTo(n24);
        ViewFactory n26 = new WidgetViewFactory();
        n26.factory = new Hg3ItemFactory27();
        n26.attachTo(n24);
        ViewFactory n27 = new WidgetViewFactory();
        n27.factory = new Hg3ItemFactory28();
        n27.attachTo(n24);
        ViewFactory n28 = new WidgetViewFactory();
        n28.factory = new Hg3ItemFactory29();
        n28.attachTo(n24);
        ViewFactory n29 = new WidgetViewFactory();
        n29.factory = new Hg3ItemFactory30();
        n29.attachTo(n5);
        ViewFactory n30 = new WidgetViewFactory();
        n30.factory = new Hg3ItemFactory31();
        n30.attachTo(n5);
        // n31 is a two-widget container under n5. From n34 onward, nodes attach to n5 again.
        ViewFactory n31 = new ContainerNode();
        n31.factory = new Hg3ItemFactory32();
        n31.attachTo(n5);
        ViewFactory n32 = new WidgetViewFactory();
        n32.factory = new Hg3ItemFactory33();
        n32.attachTo(n31);
        ViewFactory n33 = new WidgetViewFactory();
        n33.factory = new Hg3ItemFactory34();
        n33.attachTo(n31);
        ViewFactory n34 = new WidgetViewFactory();
        n34.factory = new Hg3ItemFactory35();
        n34.attachTo(n5);
        ViewFactory n35 = new WidgetViewFactory();
        n35.factory = new Hg3ItemFactory36();
        n35.attachTo(n5);
        ViewFactory n36 = new WidgetViewFactory();
        n36.factory = new Hg3ItemFactory37();
        n36.attachTo(n5);
        ViewFactory n37 = new WidgetViewFactory();
        n37.factory = new Hg3ItemFactory38();
        n37.attachTo(n5);
        ViewFactory n38 = new WidgetViewFactory();
        n38.factory = new Hg3ItemFactory39();
        n38.attachTo(n5);
        ViewFactory n39 = new WidgetViewFactory();
        n39.factory = new Hg3ItemFactory40();
        n39.attachTo(n5);
        // n40 is a plain node that still takes a child, the widget n41. By contrast, n49 further
        // down is a plain node with no children.
        ViewFactory n40 = new PlainViewNode();
        n40.factory = new Hg3ItemFactory41();
        n40.attachTo(n5);
        ViewFactory n41 = new WidgetViewFactory();
        n41.factory = new Hg3ItemFactory42();
        n41.attachTo(n40);
        // n42 wraps the single widget n43.
        ViewFactory n42 = new ContainerNode();
        n42.factory = new Hg3ItemFactory43();
        n42.attachTo(n5);
        ViewFactory n43 = new WidgetViewFactory();
        n43.factory = new Hg3ItemFactory44();
        n43.attachTo(n42);
        ViewFactory n44 = new ImageNode();
        n44.factory = new Hg3ItemFactory45();
        n44.attachTo(n5);
        ViewFactory n45 = new ImageNode();
        n45.factory = new Hg3ItemFactory46();
        n45.attachTo(n5);
        ViewFactory n46 = new WidgetViewFactory();
        n46.factory = new Hg3ItemFactory47();
        n46.attachTo(n5);
        ViewFactory n47 = new WidgetViewFactory();
        n47.factory = new Hg3ItemFactory48();
        n47.attachTo(n5);
        ViewFactory n48 = new WidgetViewFactory();
        n48.factory = new Hg3ItemFactory49();
        n48.attachTo(n5);
        ViewFactory n49 = new PlainViewNode();
        n49.factory = new Hg3ItemFactory50();
        n49.attachTo(n5);
        ViewFactory n50 = new WidgetViewFactory();
        n50.factory = new Hg3ItemFactory51();
        n50.attachTo(n5);
        // n51 holds a mixed group: two chat nodes, a selector and an auto-size text node, the only
        // nodes of those types in the file. After it, n56 closes the list of n5's children.
        ViewFactory n51 = new ContainerNode();
        n51.factory = new Hg3ItemFactory52();
        n51.attachTo(n5);
        ViewFactory n52 = new ChatViewFactory();
        n52.factory = new Hg3ItemFactory53();
        n52.attachTo(n51);
        ViewFactory n53 = new ChatViewFactory();
        n53.factory = new Hg3ItemFactory54();
        n53.attachTo(n51);
        ViewFactory n54 = new SelectorViewFactory();
        n54.factory = new Hg3ItemFactory55();
        n54.attachTo(n51);
        ViewFactory n55 = new AutoSizeTextViewFactory();
        n55.factory = new Hg3ItemFactory56();
        n55.attachTo(n51);
        ViewFactory n56 = new WidgetViewFactory();
        n56.factory = new Hg3ItemFactory57();
        n56.attachTo(n5);
        // n57 to n60 attach to the root again, after the whole n5 subtree, which makes n60 the
        // last node built.
        ViewFactory n57 = new WidgetViewFactory();
        n57.factory = new Hg3ItemFactory58();
        n57.attachTo(n0);
        ViewFactory n58 = new WidgetViewFactory();
        n58.factory = new Hg3ItemFactory59();
        n58.attachTo(n0);
        ViewFactory n59 = new WidgetViewFactory();
        n59.factory = new Hg3ItemFactory60();
        n59.attachTo(n0);
        ViewFactory n60 = new Hg3CustomViewFactory();
        n60.factory = new Hg3ItemFactory61();
        n60.attachTo(n0);
        // The result carries the hg3 layout id, the root n0 and the context that was passed in.
        return new LayoutResult(R.layout.hg3, n0, layoutContext);
    }
}
