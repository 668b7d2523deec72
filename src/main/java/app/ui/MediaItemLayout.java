/*
 * Builds a one-level tree: a wrapper node and a tagged node each get a binder and call addChild
 * with the frame node, which create returns inside a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MediaItemLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new MediaItemRootBytes();

        ViewFactory inner = new WrapperNode();
        inner.binder = new MediaItemInnerBytes();
        inner.addChild(root);

        ViewFactory tagged = new TaggedNode();
        tagged.binder = new MediaItemTaggedBytes();
        tagged.addChild(root);

        return new LayoutResult(R.layout.fvi, root, ctx);
    }
}
