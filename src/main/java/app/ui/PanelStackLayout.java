/*
 * Builds a three-level tree: a wrapper and a frame node link to the plain top node, an image and a
 * nested node to the frame, and a tagged node to the nested one.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelStackLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory root = new PlainViewNode();
        root.binder = new PanelStackRootBytes();

        ViewFactory host = new WrapperNode();
        host.binder = new PanelStackHostBytes();
        host.addChild(root);

        ViewFactory run = new FrameViewNode();
        run.binder = new PanelStackFrameBytes();
        run.addChild(root);

        ViewFactory icon = new ImageNode();
        icon.binder = new PanelStackIconBytes();
        icon.addChild(run);

        ViewFactory inner = new NestedNode();
        inner.binder = new PanelStackInnerBytes();
        inner.addChild(run);

        // leaf links to inner, which links to run, so both must be created before this call.
        ViewFactory leaf = new TaggedNode();
        leaf.binder = new PanelStackLeafBytes();
        leaf.addChild(inner);

        return new LayoutResult(R.layout.sg, root, ctx);
    }
}
