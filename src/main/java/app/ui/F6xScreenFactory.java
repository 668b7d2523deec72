package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.f6x}.
 */
public final class F6xScreenFactory implements LayoutFactory {

    /**
     * Smallest tree here: a container root and one text node. ContainerBinder03 is also the root
     * binder in F2bScreenFactory and E8cScreenFactory.
     */
    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ContainerNode3();
        root.binder = new ContainerBinder03();

        ViewNode node = new TuxTextViewFactory3();
        node.binder = new ImageBinder05();
        node.attachTo(root);
        return new LayoutRoot(R.layout.f6x, root, ctx);
    }
}
