/*
 * Builds a flat node tree for a feed commerce intro area: an InteractBottomLayoutViewFactory root
 * with five direct children, four plain nodes and one LayoutItem for R.layout.b5z. Each node gets
 * its binder before setParent attaches it, and the tree is returned for R.layout.b5r.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/** 视图工厂: 父=InteractBottomLayoutViewFactory, 子数量=5 */
public final class CommerceIntroFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext ctx) {
        ViewFactory root = new InteractBottomLayoutViewFactory();
        root.binder = new ViewBinder75();
        ViewFactory c0 = new PlainViewNode();
        c0.binder = new ViewBinder76();
        c0.setParent(root);
        ViewFactory c1 = new PlainViewNode();
        c1.binder = new ViewBinder77();
        c1.setParent(root);
        ViewFactory c2 = new PlainViewNode();
        c2.binder = new ViewBinder78();
        c2.setParent(root);
        ViewFactory c3 = new PlainViewNode();
        c3.binder = new ViewBinder79();
        c3.setParent(root);
        ViewFactory c4 = new LayoutItem(R.layout.b5z, "common_feed_commerce_intro_area_layout", ctx);
        c4.binder = new ViewBinder80();
        c4.setParent(root);
        return new LayoutResult(R.layout.b5r, root, ctx);
    }
}
