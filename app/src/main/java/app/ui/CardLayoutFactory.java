/*
 * Builds a new card node tree on every call: a container root with an image node, a button node
 * and a label node, each given its own binder and linked to the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CardLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.binder = new CardContainerBinder();

        ViewNode image = new ImageNode();
        image.binder = new CardImageBinder();
        image.addChild(root);

        ViewNode button = new ButtonNode();
        button.binder = new CardButtonBinder();
        button.addChild(root);

        ViewNode label = new LabelViewNode();
        label.binder = new CardLabelBinder();
        label.addChild(root);

        // Only the root node, not its children, is passed to LayoutResult with the layout resource
        // and context.
        return new LayoutResult(R.layout.an2, root, context);
    }
}
