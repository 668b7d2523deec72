/*
 * Builds a single label node on each call, bound by PlainNodeBinder, and returns it as the root of
 * the layout result.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlainNodeLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new LabelViewNode();
        root.binder = new PlainNodeBinder();
        return new LayoutResult(R.layout.ez6, root, context);
    }
}
