/*
 * Builds a fixed tree of view nodes for the comment layout and returns it with its root. Each node
 * pairs a node type with a layout data provider and is attached beneath an earlier node through
 * addChild, so the tree grows downward from root to body, panel and container, and container holds
 * most of the leaves. Two entries are LayoutItem instances, built from their own layout resource,
 * a name and the context, in place of plain nodes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * The class holds no fields, so buildLayoutTree can be called repeatedly, and each call allocates
 * every node and provider afresh.
 */
public final class CommentLayoutFactory2 implements LayoutFactory {
   @Override
   public LayoutResult buildLayoutTree(LayoutContext2 context) {
      // Builds the precompiled view node tree; each node is linked to the node passed to addChild.
      ViewFactory root = new PlainViewNode();
      // root never calls addChild itself, which makes it the top of the tree and the node later
      // handed to LayoutResult.
      root.provider = new RootLayoutData();
      ViewFactory body = new PlainViewNode();
      body.provider = new BodyLayoutData();
      // Every parent is declared before any node attaches to it, because addChild needs the parent
      // reference, so moving a node above its parent's declaration will not compile.
      body.addChild(root);
      ViewFactory bodyHeader = new PlainViewNode();
      bodyHeader.provider = new BodyHeaderLayoutData();
      // bodyHeader and panel both attach directly to body, making them siblings one level below
      // root.
      bodyHeader.addChild(body);
      ViewFactory panel = new PlainViewNode();
      panel.provider = new PanelLayoutData();
      panel.addChild(body);
      ViewFactory panelButton = new ButtonNode();
      panelButton.provider = new PanelButtonLayoutData();
      panelButton.addChild(panel);
      // container is the widest parent: nineteen direct children, from timeView through footer,
      // attach to it.
      ViewFactory container = new ContainerNode();
      container.provider = new ContainerLayoutData();
      container.addChild(panel);
      ViewFactory timeView = new TimeViewNode();
      timeView.provider = new TimeViewLayoutData();
      timeView.addChild(container);
      ViewFactory tagView = new TagViewNode();
      tagView.provider = new TagViewLayoutData();
      tagView.addChild(container);
      ViewFactory customView = new CustomViewNode();
      customView.provider = new CustomViewLayoutData();
      customView.addChild(container);
      ViewFactory button = new ButtonLayoutNode();
      button.provider = new ButtonLayoutData();
      button.addChild(container);
      ViewFactory image = new ImageNode();
      image.provider = new ImageLayoutData();
      image.addChild(container);
      ViewFactory extendedView = new ExtendedViewNode();
      extendedView.provider = new CommentKeyboardLayoutData();
      extendedView.addChild(container);
      // group is a plain node whose provider is GroupLayoutNode, and groupBlock and groupEmbedded
      // sit under it, one level deeper than container's other children.
      ViewFactory group = new PlainViewNode();
      group.provider = new GroupLayoutNode();
      group.addChild(container);
      ViewFactory groupBlock = new BlockNode();
      groupBlock.provider = new GroupBlockLayoutData();
      groupBlock.addChild(group);
      ViewFactory groupEmbedded = new EmbeddedViewNode();
      groupEmbedded.provider = new GroupEmbeddedLayoutData();
      groupEmbedded.addChild(group);
      // labelRow and subLabelRow each wrap a single label node, so label and subLabel end up as
      // grandchildren of container.
      ViewFactory labelRow = new PlainViewNode();
      labelRow.provider = new LabelRowLayoutData();
      labelRow.addChild(container);
      ViewFactory label = new LabelViewNode();
      label.provider = new LabelLayoutData();
      label.addChild(labelRow);
      ViewFactory subLabelRow = new PlainViewNode();
      subLabelRow.provider = new SubLabelRowLayoutData();
      subLabelRow.addChild(container);
      ViewFactory subLabel = new LabelViewNode();
      subLabel.provider = new SubLabelLayoutData();
      subLabel.addChild(subLabelRow);
      ViewFactory actionButton = new ButtonNode();
      actionButton.provider = new ActionButtonLayoutData();
      actionButton.addChild(container);
      ViewFactory feedStartRecordRow = new PlainViewNode();
      feedStartRecordRow.provider = new FeedStartRecordRowLayoutData();
      feedStartRecordRow.addChild(container);
      // feedStartRecord is a LayoutItem rather than a node type, created from its own layout
      // resource and name with the shared context, and it is the only child of feedStartRecordRow.
      LayoutItem feedStartRecord = new LayoutItem(R.layout.comment_detail_feed_start_record, "aweme_comment_detail_feed_start_record", context);
      // anchorId is set after construction, and the id used matches the item's layout resource
      // name.
      feedStartRecord.anchorId = R.id.comment_detail_feed_start_record;
      feedStartRecord.provider = new CommentLayoutData();
      feedStartRecord.addChild(feedStartRecordRow);
      ViewFactory frameView = new FrameViewNode();
      frameView.provider = new FrameViewLayoutData();
      frameView.addChild(container);
      // keyboardIconGroup follows the same LayoutItem pattern but attaches straight to container,
      // with no wrapping row.
      LayoutItem keyboardIconGroup = new LayoutItem(R.layout.comment_keyboard_icon_group_view, "aweme_comment_keyboard_icon_group_view", context);
      keyboardIconGroup.anchorId = R.id.comment_keyboard_icon_group_view;
      keyboardIconGroup.provider = new KeyboardIconGroupLayoutData();
      keyboardIconGroup.addChild(container);
      ViewFactory extraCustomView = new CustomViewNode();
      extraCustomView.provider = new ExtraCustomViewLayoutData();
      extraCustomView.addChild(container);
      ViewFactory hintLabel = new LabelViewNode();
      hintLabel.provider = new HintLabelLayoutData();
      hintLabel.addChild(container);
      ViewFactory header = new HeaderNode();
      header.provider = new HeaderLayoutData();
      header.addChild(container);
      ViewFactory leadingButton = new ButtonNode();
      leadingButton.provider = new LeadingButtonLayoutData();
      leadingButton.addChild(container);
      ViewFactory trailingButton = new ButtonNode();
      trailingButton.provider = new TrailingButtonLayoutData();
      trailingButton.addChild(container);
      ViewFactory footer = new PlainViewNode();
      footer.provider = new FooterLayoutData();
      footer.addChild(container);
      // leftFrame and rightFrame attach to panel beside container, and each holds one image and
      // one plain view; the left side attaches its image first, the right side its view first.
      ViewFactory leftFrame = new FrameViewNode();
      leftFrame.provider = new LeftFrameLayoutData();
      leftFrame.addChild(panel);
      ViewFactory leftImage = new ImageNode();
      leftImage.provider = new LeftImageLayoutData();
      leftImage.addChild(leftFrame);
      ViewFactory leftView = new PlainViewNode();
      leftView.provider = new LeftViewLayoutData();
      leftView.addChild(leftFrame);
      ViewFactory rightFrame = new FrameViewNode();
      rightFrame.provider = new RightFrameLayoutData();
      rightFrame.addChild(panel);
      ViewFactory rightView = new PlainViewNode();
      rightView.provider = new RightViewLayoutData();
      rightView.addChild(rightFrame);
      ViewFactory rightImage = new ImageNode();
      rightImage.provider = new RightImageLayoutData();
      rightImage.addChild(rightFrame);
      // Only root is passed on, so the rest of the tree is reached through it once the local
      // variables go out of scope.
      return new LayoutResult(R.layout.comment_layout, root, context);
   }
}
