/*
 * Builds a footer row tree on each call: a container root plus a button node and a label node,
 * each with its own binder and linked to the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FooterRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.binder = new FooterRowContainerBinder();

        ViewNode button = new ButtonNode();
        button.binder = new FooterRowButtonBinder();
        button.addChild(root);

        ViewNode label = new LabelViewNode();
        label.binder = new FooterRowLabelBinder();
        label.addChild(root);

        // Returns the root together with the footer row layout resource and the given context.
        return new LayoutResult(R.layout.b3r, root, context);
    }
}
