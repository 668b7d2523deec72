/*
 * Builds the R.layout.h48 tree: a ConstraintViewFactory root whose binder is a LabelBinder15. It
 * has a single direct child, a second ConstraintViewFactory. That inner node holds four children,
 * so every leaf sits at depth three. Each node receives its binder before attachTo is called.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.h48}.
 */
public final class H48ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ConstraintViewFactory();
        root.binder = new LabelBinder15();

        ViewNode node = new ConstraintViewFactory();
        node.binder = new RootBinder04();
        // Root's only child; the remaining four nodes attach here, not to root.
        node.attachTo(root);

        ViewNode node2 = new LiveIconViewFactory2();
        node2.binder = new CardBinder01();
        node2.attachTo(node);

        ViewNode node3 = new BannerViewFactory2();
        // Its binder is a RawPayloadSource instance, assigned through the same binder field as the
        // others.
        node3.binder = new RawPayloadSource();
        node3.attachTo(node);

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder13();
        rv.attachTo(node);

        ViewNode node4 = new ChatViewFactory();
        node4.binder = new SearchBinder01();
        node4.attachTo(node);
        return new LayoutRoot(R.layout.h48, root, ctx);
    }
}
