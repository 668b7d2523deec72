/*
 * Builds a two-level tree: a frame node links to the plain top node, then two space nodes and a
 * label node link to the frame node; the plain node is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ComposedPageLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewNode v2 = new PlainViewNode();
        v2.binder = new ComposedPageRootBytes();

        ViewNode v1 = new FrameViewNode();
        v1.binder = new ComposedPageFrameBytes();
        v1.addChild(v2);

        ViewNode v3 = new SpaceViewNode();
        v3.binder = new ComposedPageFirstSpaceBytes();
        v3.addChild(v1);

        // Reusing v3 is harmless: the first space node was already linked before the reassignment.
        v3 = new SpaceViewNode();
        v3.binder = new ComposedPageSecondSpaceBytes();
        v3.addChild(v1);

        v3 = new LabelViewNode();
        v3.binder = new ComposedPageLabelBytes();
        v3.addChild(v1);

        return new LayoutResult(R.layout.f28, v2, ctx);
    }
}
