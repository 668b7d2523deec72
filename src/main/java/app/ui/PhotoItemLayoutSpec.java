/*
 * Builds a tree of view nodes for a photo item on each createLayout call, rooted at a
 * ContainerNode3 that reuses OverlayRootBinder, and returns it in a LayoutRoot with R.layout.cw4
 * and the given context. Each node gets a binder and then calls addChild with its parent. Two
 * nodes are ContainerNode instances built from their own layout resource, a string and the same
 * context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Photo item layout specification
public final class PhotoItemLayoutSpec implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        ViewNode root = new ContainerNode3();
        root.binder = new OverlayRootBinder();

        ViewNode background = new AttrViewFactory();
        background.binder = new PhotoBackgroundBinder();
        background.addChild(root);

        ViewNode indicator = new DividerComponentNode();
        indicator.binder = new PhotoIndicatorBinder();
        indicator.addChild(root);

        ViewNode progressBar = new SimpleViewFactory();
        progressBar.binder = new PhotoProgressBarBinder();
        progressBar.addChild(root);

        ViewNode shareBtn = new TuxTextViewFactory3();
        // shareBtn takes a ConfigBlobSpec as its binder, unlike the other nodes here, which use
        // Photo- or Overlay-prefixed binder classes.
        shareBtn.binder = new ConfigBlobSpec();
        shareBtn.addChild(root);

        ViewNode likeBtn = new SimpleViewFactory();
        likeBtn.binder = new PhotoLikeButtonBinder();
        likeBtn.addChild(root);

        ViewNode commentBtn = new TuxIconViewFactory();
        commentBtn.binder = new PhotoCommentButtonBinder();
        commentBtn.addChild(root);

        ViewNode editBtn = new DividerComponentNode();
        editBtn.binder = new PhotoEditButtonBinder();
        editBtn.addChild(root);

        ViewNode countLabel = new TuxIconViewFactory();
        countLabel.binder = new PhotoCountLabelBinder();
        countLabel.addChild(root);

        ViewNode statusBar = new ContainerNode3();
        statusBar.binder = new PhotoStatusBarBinder();
        statusBar.addChild(root);

        ViewNode statusText = new TuxTextViewFactory3();
        statusText.binder = new PhotoStatusTextBinder();
        statusText.addChild(statusBar);

        ViewNode statusIcon = new TuxIconViewFactory();
        statusIcon.binder = new PhotoStatusIconBinder();
        statusIcon.addChild(statusBar);

        // statusPadding attaches to statusBar and in turn holds statusBadge, which makes
        // statusBadge three levels below root.
        ViewNode statusPadding = new ContainerNode3();
        statusPadding.binder = new PhotoStatusPaddingBinder();
        statusPadding.addChild(statusBar);

        ViewNode statusBadge = new TuxIconViewFactory();
        statusBadge.binder = new PhotoStatusBadgeBinder();
        statusBadge.addChild(statusPadding);

        // errorOverlay is declared as a ContainerNode rather than a ViewNode. It is the only node
        // here whose mode is set, to 2, before it gets its binder and attaches to statusBar.
        ContainerNode errorOverlay = new ContainerNode(R.layout.i7b, "view_stub_photo_item_indicator_v6", context);
        errorOverlay.mode = 2;
        errorOverlay.binder = new PhotoErrorOverlayBinder();
        errorOverlay.addChild(statusBar);

        ViewNode locationLabel = new DividerComponentNode();
        locationLabel.binder = new PhotoLocationLabelBinder();
        locationLabel.addChild(root);

        // musicBar is also a ContainerNode with its own layout resource and string, but its mode
        // is not set here, and it attaches to root.
        ViewNode musicBar = new ContainerNode(R.layout.bgs, "content_new_flag", context);
        musicBar.binder = new PhotoMusicBarBinder();
        musicBar.addChild(root);

        ViewNode zoomBtn = new SimpleViewFactory();
        zoomBtn.binder = new PhotoZoomButtonBinder();
        zoomBtn.addChild(root);

        return new LayoutRoot(R.layout.cw4, root, context);
    }
}
