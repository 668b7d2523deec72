/*
 * Builds the node tree for R.layout.d8d and returns it in a LayoutResult with the context. Under a
 * container root sit five labels and one button-group node; the group nests a frame that holds
 * three buttons, so the deepest path runs root, group, frame, button. Nodes are created and linked
 * in parent-before-child order.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProductInfoTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new ContainerNode();
        rootVf.creator = new ProductInfoCreatorA();

        // Five sibling labels, B through F, each attached to the root.
        ViewFactory childVf = new LabelViewNode();
        childVf.creator = new ProductInfoCreatorB();
        childVf.setParent(rootVf);

        ViewFactory vf3 = new LabelViewNode();
        vf3.creator = new ProductInfoCreatorC();
        vf3.setParent(rootVf);

        ViewFactory vf4 = new LabelViewNode();
        vf4.creator = new ProductInfoCreatorD();
        vf4.setParent(rootVf);

        ViewFactory vf5 = new LabelViewNode();
        vf5.creator = new ProductInfoCreatorE();
        vf5.setParent(rootVf);

        ViewFactory vf6 = new LabelViewNode();
        vf6.creator = new ProductInfoCreatorF();
        vf6.setParent(rootVf);

        ViewFactory vf7 = new ButtonGroupViewFactory();
        vf7.creator = new ProductInfoCreatorG();
        vf7.setParent(rootVf);

        // Frame placed under the button group rather than the root; the three buttons below hang
        // from it.
        ViewFactory vf8 = new FrameViewNode();
        vf8.creator = new ProductInfoCreatorH();
        vf8.setParent(vf7);

        ViewFactory vf9 = new ButtonNode();
        vf9.creator = new ProductInfoCreatorI();
        vf9.setParent(vf8);

        ViewFactory vf10 = new ButtonNode();
        vf10.creator = new ProductInfoCreatorJ();
        vf10.setParent(vf8);

        ViewFactory vf11 = new ButtonNode();
        vf11.creator = new ProductInfoCreatorK();
        vf11.setParent(vf8);

        return new LayoutResult(R.layout.d8d, rootVf, layoutContext);
    }


}
