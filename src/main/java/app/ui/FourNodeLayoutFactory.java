/*
 * Builds a two-level tree on each call: a plain root with a leading node and a second plain node
 * linked to it, and a label node linked to that second plain node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FourNodeLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        // Four-node tree.
        ViewFactory root = new PlainViewNode();
        root.binder = new FourNodePlainBinder();

        ViewFactory child1 = new LeadingViewNode();
        child1.binder = new FourNodeViewBinder();
        child1.addChild(root);

        ViewFactory child2 = new PlainViewNode();
        child2.binder = new FourNodePlainBinderB();
        child2.addChild(root);

        ViewFactory gc1 = new LabelViewNode();
        gc1.binder = new FourNodeLabelBinder();
        // gc1 passes child2 rather than root to addChild, so child2 must be created before it.
        gc1.addChild(child2);

        return new LayoutResult(R.layout.f5s, root, context);
    }
}
