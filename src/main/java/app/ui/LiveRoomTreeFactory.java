/*
 * Builds the node tree for R.layout.b3z and returns it in a LayoutResult with the given context.
 * Nodes are wired top-down: each is created, handed a fresh creator, then attached with setParent
 * to a node made earlier. The frame root has a single direct child, the container childVf, and
 * every other node sits beneath that container.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LiveRoomTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new FrameViewNode();
        rootVf.creator = new LiveRoomCreatorA();

        ViewFactory childVf = new ContainerNode();
        childVf.creator = new LiveRoomCreatorB();
        childVf.setParent(rootVf);

        // Inner container under childVf that groups a block, a button and two images.
        ViewFactory vf3 = new ContainerNode();
        vf3.creator = new LiveRoomCreatorC();
        vf3.setParent(childVf);

        ViewFactory vf4 = new BlockNode();
        vf4.creator = new LiveRoomCreatorD();
        vf4.setParent(vf3);

        ViewFactory vf5 = new ButtonNode();
        vf5.creator = new LiveRoomCreatorE();
        vf5.setParent(vf3);

        ViewFactory vf6 = new ImageNode();
        vf6.creator = new LiveRoomCreatorF();
        vf6.setParent(vf3);

        ViewFactory vf7 = new ImageNode();
        vf7.creator = new LiveRoomCreatorG();
        vf7.setParent(vf3);

        // Second inner container, whose only child is the clip node below.
        ViewFactory vf8 = new ContainerNode();
        vf8.creator = new LiveRoomCreatorH();
        vf8.setParent(childVf);

        ViewFactory vf9 = new ClipNode();
        vf9.creator = new LiveRoomCreatorI();
        vf9.setParent(vf8);

        // The remaining four nodes, a label, a simple node, a plain node and an item node, attach
        // straight to childVf and not to the root.
        ViewFactory vf10 = new LabelViewNode();
        vf10.creator = new LiveRoomCreatorJ();
        vf10.setParent(childVf);

        ViewFactory vf11 = new SimpleViewNode();
        vf11.creator = new LiveRoomCreatorK();
        vf11.setParent(childVf);

        ViewFactory vf12 = new PlainViewNode();
        vf12.creator = new LiveRoomCreatorL();
        vf12.setParent(childVf);

        ViewFactory vf13 = new ItemNode();
        vf13.creator = new LiveRoomCreatorM();
        vf13.setParent(childVf);

        return new LayoutResult(R.layout.b3z, rootVf, layoutContext);
    }


}
