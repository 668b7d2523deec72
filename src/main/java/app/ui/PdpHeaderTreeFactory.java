/*
 * Assembles the node tree for R.layout.apm and returns it with the supplied context in a
 * LayoutResult. The plain root, bound by OverlayRootBinder, has two children: a container holding
 * the header content and a separately built layout item. Every node is constructed, given a
 * creator and attached with setParent to a node built earlier, so the whole tree exists before the
 * result is formed.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PdpHeaderTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new PlainViewNode();
        rootVf.creator = new OverlayRootBinder();

        ViewFactory childVf = new ContainerNode();
        childVf.creator = new PdpHeaderCreatorE();
        childVf.setParent(rootVf);

        // Nested container under childVf that carries eight children, vf4 through vf11.
        ViewFactory vf3 = new ContainerNode();
        vf3.creator = new PdpHeaderCreatorC();
        vf3.setParent(childVf);

        ViewFactory vf4 = new SimpleViewNode();
        vf4.creator = new PdpHeaderCreatorH();
        vf4.setParent(vf3);

        ViewFactory vf5 = new PlainViewNode();
        vf5.creator = new PdpHeaderCreatorB();
        vf5.setParent(vf3);

        ViewFactory vf6 = new PlainViewNode();
        vf6.creator = new PdpHeaderCreatorA();
        vf6.setParent(vf3);

        ViewFactory vf7 = new PlainViewNode();
        vf7.creator = new PdpHeaderCreatorY();
        vf7.setParent(vf3);

        ViewFactory vf8 = new ButtonNode();
        vf8.creator = new PdpHeaderCreatorD();
        vf8.setParent(vf3);

        ViewFactory vf9 = new SimpleViewNode();
        vf9.creator = new PdpHeaderCreatorG();
        vf9.setParent(vf3);

        ViewFactory vf10 = new EmbeddedViewFactory();
        vf10.creator = new PdpHeaderCreatorV();
        vf10.setParent(vf3);

        ViewFactory vf11 = new SimpleViewNode();
        vf11.creator = new PdpHeaderCreatorX();
        vf11.setParent(vf3);

        // The image and tab-layout nodes attach to childVf, beside the eight-child container.
        ViewFactory vf12 = new ImageNode();
        vf12.creator = new PdpHeaderCreatorW();
        vf12.setParent(childVf);

        ViewFactory vf13 = new TabLayoutViewCreator();
        vf13.creator = new PdpHeaderCreatorF();
        vf13.setParent(childVf);

        // Nav bar item built from its own layout, R.layout.apl, under the given name; it is the
        // only node in this tree assigned an explicit id, and it hangs directly from the root
        // rather than from childVf.
        LayoutItem layoutItem = new LayoutItem(R.layout.apl, "commerce_pdp_header_nav_bar", layoutContext);
        layoutItem.id = R.id.plb;
        layoutItem.creator = new PdpHeaderCreatorZ();
        layoutItem.setParent(rootVf);

        return new LayoutResult(R.layout.apm, rootVf, layoutContext);
    }


}
