package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class QuadBranchLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        // Quad branch: three branches under root, the fourth under the third.
        ViewFactory root = new BranchRootNode();
        // CommonRootBinder is shared by type with TripleChild and TripleLeaf; BranchRootNode is
        // used as a root only here.
        root.binder = new CommonRootBinder();

        ViewFactory b1 = new FrameViewNode();
        b1.binder = new QuadBranchFrameBinder();
        b1.addChild(root);

        ViewFactory b2 = new ButtonNode();
        b2.binder = new QuadBranchButtonBinder();
        b2.addChild(root);

        // Third branch: PlainViewNode directly under root.
        ViewFactory b3 = new PlainViewNode();
        b3.binder = new QuadBranchPlainBinder();
        b3.addChild(root);

        // Fourth branch: LabelViewNode under the third branch.
        ViewFactory b4 = new LabelViewNode();
        b4.binder = new QuadBranchLabelBinder();
        // Passing b3, not root, puts b4 one level deeper; root itself has three direct children.
        b4.addChild(b3);

        return new LayoutResult(R.layout.f7g, root, context);
    }
}
