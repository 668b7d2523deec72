/*
 * Builds the view tree for R.layout.fop. A plain root holds a SectionNode branch and a plain
 * bottom node. Under the section, a title node holds a container with fourteen children, one of
 * them a TabNode with three ids, and a second plain node wraps a ScrollNode. The bottom node holds
 * four nodes of distinct kinds. Nodes are created, bound and attached top-down, so every parent
 * exists before its children.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FopViewFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // The root, section and title nodes use the same node kinds and binder classes as
        // FoqViewFactory, giving both layouts the same outer shell.
        ViewNode root = new PlainViewNode();
        root.binder = new CardModel3();

        ViewNode view5 = new SectionNode();
        view5.binder = new SectionBinder();
        view5.attachTo(root);
        ViewNode view4 = new PlainViewNode();
        view4.binder = new TitleStyle();
        view4.attachTo(view5);
        // content hangs from view4, not view5, so the title node's only child is this container,
        // which receives the next fourteen nodes.
        ViewNode content = new ContainerNode();
        content.binder = new TopBarBinder();
        content.attachTo(view4);
        ViewNode section = new PlainViewNode();
        section.binder = new TopTitleBinder();
        section.attachTo(content);
        ViewNode icon = new PlainViewNode();
        icon.binder = new TopIconBinder();
        icon.attachTo(content);
        ViewNode action = new PlainViewNode();
        action.binder = new TopActionBinder();
        action.attachTo(content);
        ViewNode tags = new PlainViewNode();
        tags.binder = new TopTagBinder();
        tags.attachTo(content);
        ViewNode meta = new PlainViewNode();
        meta.binder = new TopMetaBinder();
        meta.attachTo(content);
        ViewNode tabs = new TabNode();
        tabs.binder = new TopContainerBinder();
        tabs.attachTo(content);
        // ids is set after attachTo, to the same three ids, in the same order, as the TabNodes in
        // the Foo and Foq factories.
        tabs.ids = new IdArray(new int[]{R.id.kci, R.id.bzt, R.id.vro});
        ViewNode caption = new PlainViewNode();
        caption.binder = new TopCaptionBinder();
        caption.attachTo(content);
        ViewNode stats = new PlainViewNode();
        stats.binder = new TopStatsBinder();
        stats.attachTo(content);
        ViewNode footer = new PlainViewNode();
        footer.binder = new TopMediaBinder();
        footer.attachTo(content);
        ViewNode badge = new PlainViewNode();
        badge.binder = new TopSpacerBinder();
        badge.attachTo(content);
        ViewNode subtitle = new SpaceViewNode();
        subtitle.binder = new TopListBinder();
        subtitle.attachTo(content);
        ViewNode button = new PlainViewNode();
        button.binder = new TopThumbBinder();
        button.attachTo(content);
        ViewNode divider = new PlainViewNode();
        divider.binder = new TopDividerBinder();
        divider.attachTo(content);
        ViewNode container = new TagNode();
        container.binder = new TopHeaderBinder();
        container.attachTo(content);
        // attachTo moves back up to view5, making image the section's second child beside view4.
        ViewNode image = new PlainViewNode();
        image.binder = new BottomBarBinder();
        image.attachTo(view5);
        ViewNode input = new ScrollNode();
        input.binder = new BottomSubtitleBinder();
        input.attachTo(image);
        // list attaches directly to root. Its four children match the kinds and order of footer2's
        // children in FoqViewFactory.
        ViewNode list = new PlainViewNode();
        list.binder = new BottomContainerBinder();
        list.attachTo(root);
        ViewNode avatar = new ImageNode2();
        avatar.binder = new BottomIconBinder();
        avatar.attachTo(list);
        ViewNode icon2 = new ButtonNode2();
        icon2.binder = new BottomButtonBinder();
        icon2.attachTo(list);
        ViewNode name = new TextNode2();
        name.binder = new BottomTextBinder();
        name.attachTo(list);
        ViewNode caption2 = new BadgeNode();
        caption2.binder = new BottomBadgeBinder();
        caption2.attachTo(list);

        return new LayoutRoot(R.layout.fop, root, context);
    }
}
