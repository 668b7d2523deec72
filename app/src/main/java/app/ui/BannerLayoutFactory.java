/*
 * Builds a new banner node tree on every call: a container root, two button nodes with distinct
 * binders and a label node, each linked to the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BannerLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.binder = new BannerContainerBinder();

        ViewNode icon = new ButtonNode();
        icon.binder = new BannerButtonBinder();
        icon.addChild(root);

        ViewNode close = new ButtonNode();
        close.binder = new BannerButtonBinderB();
        close.addChild(root);

        ViewNode label = new LabelViewNode();
        label.binder = new BannerLabelBinder();
        label.addChild(root);

        // Only the root is handed to LayoutResult, along with the layout resource and the caller's
        // context.
        return new LayoutResult(R.layout.b15, root, context);
    }
}
