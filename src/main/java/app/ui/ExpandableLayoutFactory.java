/*
 * Builds an expandable section tree on each call. A plain header node and a content node are
 * linked to a container root, and an arrow button, a title label and a loading spinner are linked
 * to the header. Each node gets its own binder, and the root is returned with the expandable
 * layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExpandableLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new ContainerNode();
        root.binder = new OverlayRootBinder();

        ViewFactory header = new PlainViewNode();
        header.binder = new ExpandablePlainBinder();
        // The header must exist before the arrow, title and spinner, which pass it, not the root,
        // to addChild.
        header.addChild(root);

        ViewFactory arrow = new ButtonViewNode();
        arrow.binder = new ExpandableButtonBinder();
        arrow.addChild(header);

        ViewFactory title = new LabelViewNode();
        title.binder = new ExpandableLabelBinder();
        title.addChild(header);

        ViewFactory loading = new SpinnerViewFactory();
        loading.binder = new ExpandableSpinnerBinder();
        loading.addChild(header);

        ViewFactory content = new ContentViewNode();
        content.binder = new ExpandableViewBinder();
        // The content node is linked to the root directly, which makes it a sibling of the header
        // rather than one of its children.
        content.addChild(root);

        return new LayoutResult(R.layout.f97, root, context);
    }
}
