/*
 * Builds the b2x node tree by creating each node, setting its binder and passing its parent to
 * initParent. A frame under the root holds a block, a group and a button, and the group holds its
 * own button and block. The root also holds two recyclers and three images directly. The root,
 * layout id and context go into the returned LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class B2xViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new ContainerNode();
        root.binder = new B2xRootBinder();

        var frame = new FrameViewNode();
        frame.binder = new B2xFrameBinder();
        frame.initParent(root);

        var block = new BlockNode();
        block.binder = new B2xBlockBinder();
        block.initParent(frame);

        var group = new GroupViewNode();
        group.binder = new B2xTextBinder();
        group.initParent(frame);

        // The group is the parent for this button and for block2, one level below frame.
        var button = new ButtonNode();
        button.binder = new B2xButtonBinder();
        button.initParent(group);

        var block2 = new BlockNode();
        block2.binder = new B2xBlock2Binder();
        block2.initParent(group);

        // button2 is created after the group's children, but its parent is frame, not group.
        var button2 = new ButtonNode();
        button2.binder = new B2xButton2Binder();
        button2.initParent(frame);

        // From here on, every node is a direct child of root again.
        var recycler = new RecyclerViewFactory();
        recycler.binder = new B2xRecyclerBinder();
        recycler.initParent(root);

        var image = new ImageNode();
        image.binder = new B2xImageBinder();
        image.initParent(root);

        var image2 = new ImageNode();
        image2.binder = new B2xImage2Binder();
        image2.initParent(root);

        var recycler2 = new RecyclerViewFactory();
        recycler2.binder = new B2xRecycler2Binder();
        recycler2.initParent(root);

        var image3 = new ImageNode();
        image3.binder = new B2xImage3Binder();
        image3.initParent(root);

        return new LayoutResult(R.layout.b2x, root, ctx);
    }

}
