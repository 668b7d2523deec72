/*
 * Builds a three-level tree: a container node and a clip node link to the frame node, and two
 * buttons and an image node link to the container; the frame node is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListRowLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        // SkuSkeletonLayout's top node uses this binder type too, each with its own new instance.
        root.binder = new SkuRootBytes();

        ViewFactory catA = new ContainerNode();
        catA.binder = new ListRowContainerBytes();
        catA.addChild(root);

        ViewFactory catLabel = new ButtonNode();
        catLabel.binder = new ListRowFirstButtonBytes();
        catLabel.addChild(catA);

        ViewFactory card = new ButtonNode();
        card.binder = new ListRowSecondButtonBytes();
        card.addChild(catA);

        ViewFactory avatar = new ImageNode();
        avatar.binder = new ListRowImageBytes();
        avatar.addChild(catA);

        ViewFactory mask = new ClipNode();
        mask.binder = new ListRowClipBytes();
        mask.addChild(root);

        return new LayoutResult(R.layout.b31, root, ctx);
    }
}
