/*
 * Builds a node tree for R.layout.ezs, rooted at a frame, and returns it with the context in a
 * LayoutResult. Six nodes attach directly to the root, and two of them are frames that hold
 * further children. Each node receives its creator before setParent links it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProductCardTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new FrameViewNode();
        rootVf.creator = new ProductCardCreatorL();

        ViewFactory childVf = new LabelViewNode();
        childVf.creator = new ProductCardCreatorT();
        childVf.setParent(rootVf);

        ViewFactory vf3 = new ButtonNode();
        vf3.creator = new ProductCardCreatorP();
        vf3.setParent(rootVf);

        // Frame holding an image, a label and a button.
        ViewFactory vf4 = new FrameViewNode();
        vf4.creator = new ProductCardCreatorR();
        vf4.setParent(rootVf);

        ViewFactory vf5 = new ImageNode();
        vf5.creator = new ProductCardCreatorS();
        vf5.setParent(vf4);

        ViewFactory vf6 = new LabelViewNode();
        vf6.creator = new ProductCardCreatorO();
        vf6.setParent(vf4);

        ViewFactory vf7 = new ButtonNode();
        vf7.creator = new ProductCardCreatorQ();
        vf7.setParent(vf4);

        // Frame whose only child is the button below.
        ViewFactory vf8 = new FrameViewNode();
        vf8.creator = new ProductCardCreatorK();
        vf8.setParent(rootVf);

        ViewFactory vf9 = new ButtonNode();
        vf9.creator = new ProductCardCreatorJ();
        vf9.setParent(vf8);

        // The counter node and the final label attach directly to the root.
        ViewFactory vf10 = new CounterViewFactory();
        vf10.creator = new ProductCardCreatorN();
        vf10.setParent(rootVf);

        ViewFactory vf11 = new LabelViewNode();
        vf11.creator = new ProductCardCreatorM();
        vf11.setParent(rootVf);

        return new LayoutResult(R.layout.ezs, rootVf, layoutContext);
    }


}
