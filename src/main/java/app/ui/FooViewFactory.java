/*
 * Builds the view tree for R.layout.foo: a SectionNode root with two children. The first is a
 * container row that takes eighteen child nodes of mixed kinds, one of them a TabNode given three
 * view ids. The second is a plain node wrapping a single ScrollNode. Each node is created fresh,
 * given its binder, then attached to its parent.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FooViewFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // Of the four factories here, only this root is a SectionNode.
        ViewNode root = new SectionNode();
        root.binder = new RootBinder();

        ViewNode view5 = new ContainerNode();
        view5.binder = new MainRowBinder();
        view5.attachTo(root);
        ViewNode view4 = new PlainViewNode();
        view4.binder = new MainTitleBinder();
        view4.attachTo(view5);
        ViewNode section = new PlainViewNode();
        section.binder = new MainIconBinder();
        section.attachTo(view5);
        ViewNode header = new PlainViewNode();
        header.binder = new MainTagBinder();
        header.attachTo(view5);
        ViewNode content = new PlainViewNode();
        content.binder = new MainMetaBinder();
        content.attachTo(view5);
        ViewNode text = new PlainViewNode();
        text.binder = new MainActionBinder();
        text.attachTo(view5);
        ViewNode stats = new TabNode();
        stats.binder = new MainContainerBinder();
        stats.attachTo(view5);
        // Unlike binder, which is set before attachTo, ids is assigned after attaching. The
        // TabNodes in FopViewFactory and FoqViewFactory get the same three ids in the same order.
        stats.ids = new IdArray(new int[]{R.id.kci, R.id.bzt, R.id.vro});
        ViewNode footer = new PlainViewNode();
        footer.binder = new MainStatsBinder();
        footer.attachTo(view5);
        ViewNode tags = new PlainViewNode();
        tags.binder = new MainMediaBinder();
        tags.attachTo(view5);
        ViewNode meta = new PlainViewNode();
        meta.binder = new MainThumbBinder();
        meta.attachTo(view5);
        ViewNode tabs = new PlainViewNode();
        tabs.binder = new MainDividerBinder();
        tabs.attachTo(view5);
        ViewNode content2 = new SpaceViewNode();
        content2.binder = new MainListBinder();
        content2.attachTo(view5);
        ViewNode caption = new PlainViewNode();
        caption.binder = new MainCaptionBinder();
        caption.attachTo(view5);
        ViewNode badge = new PlainViewNode();
        badge.binder = new MainSpacerBinder();
        badge.attachTo(view5);
        // The row's last five children each use a distinct node kind: ImageNode2, ButtonNode2,
        // TextNode2, BadgeNode and TagNode.
        ViewNode content3 = new ImageNode2();
        content3.binder = new MainBadgeBinder();
        content3.attachTo(view5);
        ViewNode icon2 = new ButtonNode2();
        icon2.binder = new MainButtonBinder();
        icon2.attachTo(view5);
        ViewNode name = new TextNode2();
        name.binder = new MainTextBinder();
        name.attachTo(view5);
        ViewNode caption2 = new BadgeNode();
        caption2.binder = new MainHeaderBinder();
        caption2.attachTo(view5);
        ViewNode progress = new TagNode();
        progress.binder = new MainAvatarBinder();
        progress.attachTo(view5);
        // attachTo goes back to root here, so badge2 becomes the root's second child and is
        // outside the eighteen-child row.
        ViewNode badge2 = new PlainViewNode();
        badge2.binder = new SideBarBinder();
        badge2.attachTo(root);
        // link is the only child of badge2.
        ViewNode link = new ScrollNode();
        link.binder = new SideSubtitleBinder();
        link.attachTo(badge2);

        // The factory has no fields, so it keeps no reference to the tree or the context it hands
        // to LayoutRoot.
        return new LayoutRoot(R.layout.foo, root, context);
    }
}
