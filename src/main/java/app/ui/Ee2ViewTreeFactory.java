/*
 * Builds the ee2 node tree on a container root that holds four images, a time node and an inner
 * container. The inner container holds two labels with a LayoutItem header between them. Every
 * node gets a binder and a parent through initParent. The root is returned with the ee2 layout id
 * and context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Ee2ViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new ContainerNode();
        root.binder = new Ee2RootBinder();

        var image = new ImageNode();
        image.binder = new Ee2ImageBinder();
        image.initParent(root);

        var image2 = new ImageNode();
        image2.binder = new Ee2Image2Binder();
        image2.initParent(root);

        var container = new ContainerNode();
        container.binder = new Ee2ContainerBinder();
        container.initParent(root);

        var label = new LabelViewNode();
        label.binder = new Ee2LabelBinder();
        label.initParent(container);

        // Unlike the other nodes, the header is built from the ee0 layout id, a name string and
        // the same ctx passed to create. It still gets its binder and parent like any other node.
        var header = new LayoutItem(R.layout.ee0, "post_mode_layout_header_profile_v2", ctx);
        header.binder = new Ee2FrameBinder();
        header.initParent(container);

        var label2 = new LabelViewNode();
        label2.binder = new Ee2Label2Binder();
        label2.initParent(container);

        // image3 goes back to root as parent, after the inner container's three children.
        var image3 = new ImageNode();
        image3.binder = new Ee2Image3Binder();
        image3.initParent(root);

        var time = new TimeViewNode();
        time.binder = new Ee2TimeBinder();
        time.initParent(root);

        var image4 = new ImageNode();
        image4.binder = new Ee2Image4Binder();
        image4.initParent(root);

        return new LayoutResult(R.layout.ee2, root, ctx);
    }

}
