/*
 * Builds an icon row tree on each call: a plain root with three nodes of time, label and block
 * types linked directly to it, each given its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new PlainViewNode();
        root.binder = new IconRowPlainBinder();

        ViewFactory icon = new TimeViewNode();
        icon.binder = new IconRowTimeBinder();
        icon.addChild(root);

        ViewFactory title = new LabelViewNode();
        title.binder = new IconRowLabelBinder();
        title.addChild(root);

        ViewFactory arrow = new BlockNode();
        arrow.binder = new IconRowBlockBinder();
        arrow.addChild(root);

        // The plain root goes to LayoutResult with the icon row layout resource and the caller's
        // context.
        return new LayoutResult(R.layout.b07, root, context);
    }
}
