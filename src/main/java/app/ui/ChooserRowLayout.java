/*
 * Builds a one-level tree: a block node and a leaf node, each with its own binder, call addChild
 * with the container node, which is then returned inside a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChooserRowLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory v2 = new ContainerNode();
        v2.binder = new ChooserRowRootBytes();

        ViewFactory block = new ChooserBlockNode();
        block.binder = new ChooserRowBlockBytes();
        block.addChild(v2);

        ViewFactory leaf = new ChooserLeafNode();
        leaf.binder = new ChooserRowLeafBytes();
        leaf.addChild(v2);

        return new LayoutResult(R.layout.fgx, v2, ctx);
    }
}
