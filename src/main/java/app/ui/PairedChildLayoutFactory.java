/*
 * Builds a paired child tree on each call: a plain root with a button view node and a label node
 * linked to it, each given its own binder, and returns it with the paired child layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PairedChildLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new PlainViewNode();
        root.binder = new PairedChildPlainBinder();

        ViewFactory button = new ButtonViewNode();
        button.binder = new PairedChildButtonBinder();
        button.addChild(root);

        ViewFactory label = new LabelViewNode();
        label.binder = new PairedChildLabelBinder();
        label.addChild(root);

        return new LayoutResult(R.layout.ezf, root, context);
    }
}
