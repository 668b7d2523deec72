/*
 * Builds a fixed tree of view nodes for the layout resource R.layout.az2 and wraps it, with the
 * root and the caller's context, in a LayoutResult. Each node is created, given its own creator
 * instance and then linked to its parent with setParent, so every parent variable is built before
 * any node that names it. The container root holds four direct children: a frame, a second frame,
 * a button and a third frame, and each of the three frames nests further nodes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPanelTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewNode rootVf = new ContainerNode();
        rootVf.creator = new CommentPanelCreatorA();

        // First branch under the root: a frame that holds the two buttons created next.
        ViewNode childVf = new FrameViewNode();
        childVf.creator = new CommentPanelCreatorB();
        childVf.setParent(rootVf);

        ViewNode vf3 = new ButtonNode();
        vf3.creator = new CommentPanelCreatorC();
        vf3.setParent(childVf);

        ViewNode vf4 = new ButtonNode();
        vf4.creator = new CommentPanelCreatorD();
        vf4.setParent(childVf);

        // Second frame, which collects five children in turn: a label, an image, an emoji sub-view
        // node, another image and another label.
        ViewNode vf5 = new FrameViewNode();
        vf5.creator = new CommentPanelCreatorE();
        vf5.setParent(rootVf);

        ViewNode vf6 = new LabelViewNode();
        vf6.creator = new CommentPanelCreatorF();
        vf6.setParent(vf5);

        ViewNode vf7 = new ImageNode();
        vf7.creator = new CommentPanelCreatorG();
        vf7.setParent(vf5);

        ViewNode vf8 = new SubEmojiViewFactory();
        vf8.creator = new CommentPanelCreatorH();
        vf8.setParent(vf5);

        ViewNode vf9 = new ImageNode();
        vf9.creator = new CommentPanelCreatorI();
        vf9.setParent(vf5);

        ViewNode vf10 = new LabelViewNode();
        vf10.creator = new CommentPanelCreatorJ();
        vf10.setParent(vf5);

        // Lone button attached straight to the root, between the second and third frames.
        ViewNode vf11 = new ButtonNode();
        vf11.creator = new CommentPanelCreatorK();
        vf11.setParent(rootVf);

        // Last frame under the root, holding one label and one button.
        ViewNode vf12 = new FrameViewNode();
        vf12.creator = new CommentPanelCreatorL();
        vf12.setParent(rootVf);

        ViewNode vf13 = new LabelViewNode();
        vf13.creator = new CommentPanelCreatorM();
        vf13.setParent(vf12);

        ViewNode vf14 = new ButtonNode();
        vf14.creator = new CommentPanelCreatorN();
        vf14.setParent(vf12);

        return new LayoutResult(R.layout.az2, rootVf, layoutContext);
    }


}
