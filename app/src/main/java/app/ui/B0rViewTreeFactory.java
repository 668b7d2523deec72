/*
 * Builds the b0r node tree, one level deep: a container root with a button, a spacer and two more
 * buttons as direct children. Each node gets its own binder and then root as its parent, and the
 * root is returned in a LayoutResult with the layout id and ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class B0rViewTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        var root = new ContainerNode();
        root.binder = new B0rRootBinder();

        var button = new ButtonNode();
        button.binder = new B0rButtonBinder();
        button.initParent(root);

        var spacer = new SpacerNode();
        spacer.binder = new B0rSpacerBinder();
        spacer.initParent(root);

        var button2 = new ButtonNode();
        button2.binder = new B0rButton2Binder();
        button2.initParent(root);

        var button3 = new ButtonNode();
        button3.binder = new B0rButton3Binder();
        button3.initParent(root);

        return new LayoutResult(R.layout.b0r, root, ctx);
    }

}
