/*
 * Creates a flat tree for R.layout.apl in which each of the four nodes after node0 calls addChild
 * with node0 directly. Node0 is then handed to LayoutResult with the context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AplLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult create(LayoutContext2 context) {
        ViewFactory node0 = new ContainerNode();
        node0.binder = new AplBinder1();

        ViewFactory node1 = new PlainViewNode();
        node1.binder = new AplBinder2();
        node1.addChild(node0);

        ViewFactory node2 = new BadgeNode();
        node2.binder = new AplBinder3();
        node2.addChild(node0);

        ViewFactory node3 = new EmbeddedWidgetNode();
        node3.binder = new AplBinder4();
        node3.addChild(node0);

        // This is a second BadgeNode, which differs from node2 only by its binder class.
        ViewFactory node4 = new BadgeNode();
        node4.binder = new AplBinder5();
        node4.addChild(node0);

        return new LayoutResult(R.layout.apl, node0, context);
    }
}
