/*
 * Builds a one-node layout on each call: a single label node with its own binder serves as the
 * root of the result.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BasicRowLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new LabelViewNode();
        root.binder = new BasicRowBinder();
        return new LayoutResult(R.layout.i7c, root, context);
    }
}
