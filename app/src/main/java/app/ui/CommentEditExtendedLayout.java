/*
 * Builds a one-level tree: an image node, a plain view node and a layout item each get a binder
 * and call addChild with the frame node, which is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentEditExtendedLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewNode v4 = new FrameViewNode();
        v4.binder = new CommentEditExtendedRootBytes();

        ViewNode v3 = new ImageNode();
        v3.binder = new CommentEditExtendedImageBytes();
        v3.addChild(v4);

        ViewNode v2 = new PlainViewNode();
        v2.binder = new CommentEditExtendedViewBytes();
        v2.addChild(v4);

        // Same resource, name and view id as the item in CommentEditLayout.
        LayoutItem spacer = new LayoutItem(R.layout.yq, "aweme_comment_comment_edit_layout_new", ctx);
        spacer.viewId = R.id.dzo;
        spacer.binder = new CommentEditExtendedItemBytes();
        spacer.addChild(v4);

        return new LayoutResult(R.layout.a0i, v4, ctx);
    }
}
