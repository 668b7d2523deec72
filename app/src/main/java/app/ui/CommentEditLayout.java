/*
 * Builds a two-node tree: a plain view node at the top and one layout item that calls addChild
 * with it, then wraps the top node in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentEditLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewNode v2 = new PlainViewNode();
        v2.binder = new CommentEditRootBytes();

        LayoutItem v1 = new LayoutItem(R.layout.yq, "aweme_comment_comment_edit_layout_new", ctx);
        v1.viewId = R.id.dzo;
        v1.binder = new CommentEditItemBytes();
        v1.addChild(v2);

        return new LayoutResult(R.layout.a0l, v2, ctx);
    }
}
