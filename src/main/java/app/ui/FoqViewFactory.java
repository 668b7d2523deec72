/*
 * Builds the view tree for R.layout.foq. Its outer shell matches the Fop tree: a plain root over a
 * SectionNode and a title node. Here, though, a CardNode sits under the title. The card holds a
 * fourteen-child container, including a TabNode with three ids, and five further children. The
 * section then gets a plain node wrapping a ScrollNode, and the root gets a four-child toolbar
 * node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FoqViewFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        ViewNode root = new PlainViewNode();
        root.binder = new CardModel3();

        ViewNode view5 = new SectionNode();
        view5.binder = new SectionBinder();
        view5.attachTo(root);
        ViewNode view4 = new PlainViewNode();
        view4.binder = new TitleStyle();
        view4.attachTo(view5);
        // header is the only CardNode in these factories. It parents the content row and also the
        // five nodes attached after the row's last child.
        ViewNode header = new CardNode();
        header.binder = new CardBinder();
        header.attachTo(view4);
        ViewNode content = new ContainerNode();
        content.binder = new RowBinder();
        content.attachTo(header);
        ViewNode section = new PlainViewNode();
        section.binder = new IconBinder2();
        section.attachTo(content);
        ViewNode text = new PlainViewNode();
        text.binder = new CaptionBinder();
        text.attachTo(content);
        ViewNode stats = new PlainViewNode();
        stats.binder = new StatsBinder();
        stats.attachTo(content);
        ViewNode footer = new PlainViewNode();
        footer.binder = new MediaBinder();
        footer.attachTo(content);
        ViewNode tags = new PlainViewNode();
        tags.binder = new ActionBinder2();
        tags.attachTo(content);
        // As in the other factories, ids is assigned after attachTo and lists the same three ids
        // in the same order.
        ViewNode tabs = new TabNode();
        tabs.binder = new ContainerBinder2();
        tabs.attachTo(content);
        tabs.ids = new IdArray(new int[]{R.id.kci, R.id.bzt, R.id.vro});
        ViewNode badge = new PlainViewNode();
        badge.binder = new FooterBinder();
        badge.attachTo(content);
        ViewNode subtitle = new PlainViewNode();
        subtitle.binder = new TagBinder();
        subtitle.attachTo(content);
        ViewNode button = new PlainViewNode();
        button.binder = new MetaBinder();
        button.attachTo(content);
        ViewNode divider = new PlainViewNode();
        divider.binder = new ThumbBinder();
        divider.attachTo(content);
        // Despite their names, container is a SpaceViewNode and list below is a TagNode. Like the
        // rows in Foo and Fop, this row ends with a TagNode.
        ViewNode container = new SpaceViewNode();
        container.binder = new ListBinder3();
        container.attachTo(content);
        ViewNode image = new PlainViewNode();
        image.binder = new SpacerBinder();
        image.attachTo(content);
        ViewNode input = new PlainViewNode();
        input.binder = new DividerBinder2();
        input.attachTo(content);
        ViewNode list = new TagNode();
        list.binder = new HeaderBinder2();
        list.attachTo(content);
        // From here attachTo targets header, so avatar, icon, caption, progress and badge2 follow
        // content as header's children, in that order.
        ViewNode avatar = new ImageNode();
        avatar.binder = new AvatarBinder3();
        avatar.attachTo(header);
        ViewNode icon = new PlainViewNode();
        icon.binder = new NameBinder();
        icon.attachTo(header);
        ViewNode caption = new PlainViewNode();
        caption.binder = new BioBinder();
        caption.attachTo(header);
        ViewNode progress = new PlainViewNode();
        progress.binder = new CountBinder();
        progress.attachTo(header);
        ViewNode badge2 = new PlainViewNode();
        badge2.binder = new LinkBinder();
        badge2.attachTo(header);
        // caption2 attaches to view5 as the section's second child after view4, and its only child
        // is the ScrollNode text2.
        ViewNode caption2 = new PlainViewNode();
        caption2.binder = new SubtitleBinder();
        caption2.attachTo(view5);
        ViewNode text2 = new ScrollNode();
        text2.binder = new SubtitleStyle2();
        text2.attachTo(caption2);
        // footer2 is the root's second child, and its four children are each a distinct node kind.
        ViewNode footer2 = new PlainViewNode();
        footer2.binder = new ToolbarBinder();
        footer2.attachTo(root);
        ViewNode action = new ImageNode2();
        action.binder = new IconButtonBinder();
        action.attachTo(footer2);
        ViewNode action2 = new ButtonNode2();
        action2.binder = new ButtonBinder2();
        action2.attachTo(footer2);
        ViewNode control = new TextNode2();
        control.binder = new TextBinder6();
        control.attachTo(footer2);
        ViewNode badge3 = new BadgeNode();
        badge3.binder = new BadgeBinder();
        badge3.attachTo(footer2);

        // The class has no fields, so nothing carries over between calls.
        return new LayoutRoot(R.layout.foq, root, context);
    }
}
