/*
 * Builds a two-node tree: a frame node on top and a layout item with its own view id and binder
 * that calls addChild with it; the frame node is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AladdinScrollCardLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory v2 = new FrameViewNode();
        v2.binder = new AladdinScrollCardRootBytes();

        LayoutItem v1 = new LayoutItem(R.layout.f5n, "search_layout_aladdin_scroll_card", ctx);
        v1.viewId = R.id.user_video_list_root;
        v1.binder = new AladdinScrollCardItemBytes();
        v1.addChild(v2);

        return new LayoutResult(R.layout.f8r, v2, ctx);
    }
}
