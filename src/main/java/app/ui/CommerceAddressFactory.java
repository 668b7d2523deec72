/*
 * Builds a fixed view-node tree for a commerce address screen and returns it in a LayoutResult for
 * R.layout.b1t. Each node gets its binder right after construction and is then linked upward with
 * setParent, so the tree is wired from child to parent. The root ends with four direct children:
 * c0, c1, c1_0 and the LayoutItem c2, which names a separate layout resource and receives ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/** 视图工厂: 父=FrameViewNode, 子数量=4 */
public final class CommerceAddressFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new ContainerBinder03();
        ViewFactory c0 = new FrameViewNode();
        c0.binder = new ViewBinder81();
        c0.setParent(root);  // root 下有 4 个子节点
        ViewFactory c0_0 = new FrameViewNode();
        c0_0.binder = new ViewBinder82();
        c0_0.setParent(c0);  // c0 下有 3 个子节点
        ViewFactory c0_0_0 = new ButtonNode();
        c0_0_0.binder = new ViewBinder83();
        c0_0_0.setParent(c0_0);  // c0_0 下有 3 个子节点
        ViewFactory c0_0_1 = new ButtonNode();
        c0_0_1.binder = new ViewBinder84();
        c0_0_1.setParent(c0_0);
        ViewFactory c0_0_2 = new PanelViewNode();
        c0_0_2.binder = new ViewBinder85();
        c0_0_2.setParent(c0_0);  // c0_0_2 下有 0 个子节点
        ViewFactory c0_1 = new StripViewNode();
        c0_1.binder = new ViewBinder86();
        c0_1.setParent(c0);  // c0_1 下有 0 个子节点
        ViewFactory c0_2 = new LabelViewNode();
        c0_2.binder = new ViewBinder87();
        c0_2.setParent(c0);
        ViewFactory c1 = new FrameViewNode();
        c1.binder = new ViewBinder88();
        c1.setParent(root);
        ViewFactory c1_0 = new BoxViewNode();
        c1_0.binder = new ViewBinder89();
        c1_0.setParent(root);  // c1_0 下有 0 个子节点
        ViewFactory c2 = new LayoutItem(R.layout.alp, "commerce_mx_address_rfc_layout", ctx);
        c2.binder = new ViewBinder90();
        c2.setParent(root);  // c2 下有 0 个子节点
        // The same ctx that was passed to the nested LayoutItem is handed to the result along with
        // the outer layout id.
        return new LayoutResult(R.layout.b1t, root, ctx);
    }
}
