/*
 * Builds the b2b node tree on a container root. Most nodes are direct children of root, but a
 * plain view container holds a frame, which holds a label and a check node. It opens with the same
 * panel, tab and image sequence as the avc factory, with the shared PanelBinder and ImageBinder
 * and a tab IdSet of R.id.c10. It ends with three buttons and a trailing panel.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class B2bViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new ContainerNode();
        root.binder = new B2bRootBinder();

        var panel = new B2bPanelNode();
        panel.binder = new PanelBinder();
        panel.initParent(root);

        var tab = new TabNode();
        tab.binder = new B2bTabBinder();
        tab.initParent(root);
        tab.ids = new IdSet(new int[]{R.id.c10});

        var image = new ImageNode();
        image.binder = new ImageBinder();
        image.initParent(root);

        // This container begins the only nested branch: container holds frame, and frame holds
        // label and check.
        var container = new PlainViewNode();
        container.binder = new B2bContainerBinder();
        container.initParent(root);

        var frame = new FrameViewNode();
        frame.binder = new B2bFrameBinder();
        frame.initParent(container);

        var label = new LabelViewNode();
        label.binder = new B2bLabelBinder();
        label.initParent(frame);

        var check = new CheckNode();
        check.binder = new B2bCheckBinder();
        check.initParent(frame);

        // The three buttons below return to root as parent, after the nested branch.
        var button = new ButtonNode();
        button.binder = new B2bButtonBinder();
        button.initParent(root);

        var button2 = new ButtonNode();
        button2.binder = new B2bButton2Binder();
        button2.initParent(root);

        var button3 = new ButtonNode();
        button3.binder = new B2bButton3Binder();
        button3.initParent(root);

        // panel2 uses a separate node type from the leading panel and has its own binder.
        var panel2 = new B2bTrailingPanelNode();
        panel2.binder = new B2bPanel2Binder();
        panel2.initParent(root);

        return new LayoutResult(R.layout.b2b, root, ctx);
    }

}
