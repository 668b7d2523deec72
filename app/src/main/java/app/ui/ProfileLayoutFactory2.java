/*
 * Builds the fixed view-node tree for R.layout.b4f: each node is created, given a binder and
 * attached to its parent. The root, which is never attached, goes into the LayoutResult together
 * with that layout id and the caller's context. The tree has 15 nodes under four top-level
 * branches. ctx is not read here, only passed through.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.b4f 的视图节点树
public final class ProfileLayoutFactory2 implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        // Root of the tree; every other node in this method hangs below it through attachTo,
        // either directly or via header, toolbar or toolbarItem.
        ViewNode root = new ContainerNode();
        root.binder = new DefaultClickBinder();
        ViewNode header = new FrameViewNode();
        header.binder = new HeaderBinder2();
        header.attachTo(root);
        ViewNode avatar = new LabelViewNode();
        avatar.binder = new AvatarBinder5();
        avatar.attachTo(header);
        ViewNode followBtn = new ButtonNode();
        followBtn.binder = new LabelBinder();
        followBtn.attachTo(header);
        ViewNode editRegion = new BlockNode();
        editRegion.binder = new EditBinder();
        editRegion.attachTo(header);
        ViewNode username = new LabelViewNode();
        username.binder = new TextBinder5();
        username.attachTo(header);
        ViewNode toolbar = new ContainerNode();
        toolbar.binder = new ToolbarBinder();
        toolbar.attachTo(root);
        // toolbarItem sits two levels under root and takes four children, so toolbarIcon through
        // toolbarLabel are the deepest nodes in this tree.
        ViewNode toolbarItem = new FrameViewNode();
        toolbarItem.binder = new ToolbarItemBinder();
        toolbarItem.attachTo(toolbar);
        ViewNode toolbarIcon = new BlockNode();
        toolbarIcon.binder = new ToolbarIconBinder2();
        toolbarIcon.attachTo(toolbarItem);
        ViewNode toolbarText = new LabelViewNode();
        toolbarText.binder = new ToolbarTextBinder();
        toolbarText.attachTo(toolbarItem);
        ViewNode toolbarBadge = new ButtonNode();
        toolbarBadge.binder = new ToolbarBadgeBinder();
        toolbarBadge.attachTo(toolbarItem);
        ViewNode toolbarLabel = new ButtonNode();
        toolbarLabel.binder = new ToolbarLabelBinder();
        toolbarLabel.attachTo(toolbarItem);
        // Attached to toolbar, not toolbarItem, so it is a sibling of toolbarItem.
        ViewNode tbSpacer = new LabelViewNode();
        tbSpacer.binder = new ToolbarSpacerBinder();
        tbSpacer.attachTo(toolbar);
        ViewNode toolbarTag = new ButtonNode();
        toolbarTag.binder = new ToolbarTagBinder();
        toolbarTag.attachTo(root);
        ViewNode emptyState = new FrameViewNode();
        emptyState.binder = new ToolbarHintBinder();
        emptyState.attachTo(root);
        return new LayoutResult(R.layout.b4f, root, ctx);
    }
}
