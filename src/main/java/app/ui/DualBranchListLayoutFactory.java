/*
 * Builds a list layout on each call in which a frame node, held in header, is the root, and a
 * label node and a button node are linked to it as its two branches, each with its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DualBranchListLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory header = new FrameViewNode();
        header.binder = new DualBranchListFrameBinder();

        ViewFactory branchA = new LabelViewNode();
        branchA.binder = new DualBranchListLabelBinder();
        branchA.addChild(header);

        ViewFactory branchB = new ButtonNode();
        branchB.binder = new DualBranchListButtonBinder();
        branchB.addChild(header);

        // The frame held in header is the root given to LayoutResult.
        return new LayoutResult(R.layout.cs9, header, context);
    }
}
