/*
 * Builds the R.layout.c32 node tree of 13 nodes, with eight direct children under the root. Two of
 * those, iconContainer and messageList, each hold two children of their own. Every node gets its
 * binder before attachTo, and the unattached root is returned in a LayoutResult with the layout id
 * and ctx, which is only passed along.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.c32 的视图节点树
public final class ChatPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        // Declared as ViewFactory, so only the binder field and attachTo are used here; the
        // concrete node class decides what kind of node is built.
        ViewFactory root = new ContainerNode();
        root.binder = new RootBinder();
        ViewFactory title = new ButtonNode();
        title.binder = new TitleBinder3();
        title.attachTo(root);
        ViewFactory subtitle = new LabelViewNode();
        subtitle.binder = new SubtitleBinder2();
        subtitle.attachTo(root);
        ViewFactory iconContainer = new FrameViewNode();
        iconContainer.binder = new ContainerBinder();
        iconContainer.attachTo(root);
        ViewFactory icon = new LabelViewNode();
        icon.binder = new IconBinder3();
        icon.attachTo(iconContainer);
        ViewFactory counter = new ButtonNode();
        counter.binder = new BadgeBinder();
        counter.attachTo(iconContainer);
        ViewFactory actionButton = new ButtonNode();
        actionButton.binder = new FooterBinder();
        actionButton.attachTo(root);
        ViewFactory messageList = new FrameViewNode();
        messageList.binder = new ListBinder();
        messageList.attachTo(root);
        ViewFactory messageImage = new EmbeddedViewFactoryM();
        messageImage.binder = new ImageBinder4();
        messageImage.attachTo(messageList);
        ViewFactory messageCounter = new ButtonNode();
        messageCounter.binder = new CounterBinder();
        messageCounter.attachTo(messageList);
        ViewFactory inputHint = new ButtonNode();
        inputHint.binder = new HintBinder();
        inputHint.attachTo(root);
        // Attached straight to root, like inputHint and placeholder, not to messageList.
        ViewFactory inputData = new ButtonNode();
        inputData.binder = new PanelDataBlob();
        inputData.attachTo(root);
        ViewFactory placeholder = new LabelViewNode();
        placeholder.binder = new DividerBinder();
        placeholder.attachTo(root);
        return new LayoutResult(R.layout.c32, root, ctx);
    }
}
