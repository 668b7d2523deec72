/*
 * Builds the avc node tree: a container root whose direct children are a panel, a tab, an image,
 * four buttons and a text node, with no deeper nesting. Each node gets a binder and root as
 * parent, and the tree is returned with the layout id and context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvcViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new ContainerNode();
        root.binder = new AvcRootBinder();

        var panel = new AvcPanelNode();
        // The panel and image nodes use the shared PanelBinder and ImageBinder classes instead of
        // Avc-specific binders.
        panel.binder = new PanelBinder();
        panel.initParent(root);

        var tab = new TabNode();
        tab.binder = new AvcTabBinder();
        tab.initParent(root);
        // Only the tab gets an IdSet, holding the single id R.id.c10, set after its parent is
        // assigned.
        tab.ids = new IdSet(new int[]{R.id.c10});

        var image = new ImageNode();
        image.binder = new ImageBinder();
        image.initParent(root);

        var button = new ButtonNode();
        button.binder = new AvcButtonBinder();
        button.initParent(root);

        var button2 = new ButtonNode();
        button2.binder = new AvcButton2Binder();
        button2.initParent(root);

        var button3 = new ButtonNode();
        button3.binder = new AvcButton3Binder();
        button3.initParent(root);

        var text = new AvcTextNode();
        text.binder = new AvcTextBinder();
        text.initParent(root);

        var button4 = new ButtonNode();
        button4.binder = new AvcButton4Binder();
        button4.initParent(root);

        return new LayoutResult(R.layout.avc, root, ctx);
    }

}
