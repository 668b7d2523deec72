/*
 * Builds the R.layout.bai tree: a RelativeLayoutViewFactory2 root with two direct children, a
 * TuxTextViewFactory3 node and then a RecyclerViewFactory node, packaged with the layout id and
 * context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.bai}.
 */
public final class BaiScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new RelativeLayoutViewFactory2();
        root.binder = new TextBinder01();

        ViewNode node = new TuxTextViewFactory3();
        node.binder = new ImageBinder01();
        node.attachTo(root);

        ViewNode rv = new RecyclerViewFactory();
        rv.binder = new ButtonBinder01();
        rv.attachTo(root);
        return new LayoutRoot(R.layout.bai, root, ctx);
    }
}
