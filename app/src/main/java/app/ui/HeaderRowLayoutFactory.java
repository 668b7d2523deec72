/*
 * Builds a header row tree on each call: a container root plus a label node and a button node,
 * each with its own binder and linked to the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class HeaderRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.binder = new HeaderRowContainerBinder();

        ViewNode label = new LabelViewNode();
        label.binder = new HeaderRowLabelBinder();
        label.addChild(root);

        ViewNode button = new ButtonNode();
        button.binder = new HeaderRowButtonBinder();
        button.addChild(root);

        // Returns the root together with the header row layout resource and the given context.
        return new LayoutResult(R.layout.f93, root, context);
    }
}
