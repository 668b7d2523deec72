/*
 * Builds a media row tree on each call with a plain node as root instead of a container, and a
 * label node and a spinner node each given a binder and linked to that root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MediaRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewNode root = new PlainViewNode();
        root.binder = new MediaRowPlainBinder();

        ViewNode label = new LabelViewNode();
        label.binder = new MediaRowLabelBinder();
        label.addChild(root);

        ViewNode spinner = new SpinnerViewFactory();
        spinner.binder = new MediaRowSpinnerBinder();
        spinner.addChild(root);

        // The plain root is what goes to LayoutResult, with the media row layout resource.
        return new LayoutResult(R.layout.eyu, root, context);
    }
}
