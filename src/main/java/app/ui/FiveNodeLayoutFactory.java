/*
 * Builds a two-level tree on each call under a plain root, using leading, time, text, plain and
 * label node types, each with its own binder, and returns the root with its layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FiveNodeLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        // Five-node tree: 4 direct children + 1 grandchild (depth=2).
        ViewFactory root = new PlainViewNode();
        root.binder = new FiveNodePlainBinder();

        ViewFactory child1 = new LeadingViewNode();
        child1.binder = new FiveNodeViewBinder();
        child1.addChild(root);

        ViewFactory child2 = new TimeViewNode();
        child2.binder = new FiveNodeTimeBinder();
        child2.addChild(root);

        ViewFactory child3 = new TextViewNode();
        child3.binder = new FiveNodeTextBinder();
        child3.addChild(root);

        ViewFactory gc1 = new PlainViewNode();
        gc1.binder = new FiveNodePlainBinderB();
        // Like child1 to child3, this plain node passes root to addChild, and gc2 below is then
        // linked to it, which gives the tree its second level.
        gc1.addChild(root);

        ViewFactory gc2 = new LabelViewNode();
        gc2.binder = new FiveNodeLabelBinder();
        // gc2 is the only node whose parent is not the root, so it is the single node at depth
        // two.
        gc2.addChild(gc1);

        return new LayoutResult(R.layout.f9t, root, context);
    }
}
