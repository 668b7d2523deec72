/*
 * Builds the e9f node tree and wraps it in a new LayoutRoot with R.layout.e9f. The root has six
 * direct children. One of them, ImmersiveNewPcFrameNode, nests content three levels below itself.
 * Nodes are linked only through ownedBy, and each is given its own data object.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Layout factory for "e9f".
 */
public final class E9fLayoutFactory implements LayoutFactory {

    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        ViewNode ROOT = new ConstraintViewFactory();
        ROOT.dataSource = new E9fRootData();
        {
            ViewNode rootImage = new ImageNode();
            rootImage.dataSource = new E9fRootImageData();
            rootImage.ownedBy(ROOT);
        }
        // ImmersiveNewPcFrameNode is declared outside ROOT's brace block but is owned by ROOT
        // through ownedBy, which makes it a sibling of rootImage.
        ViewNode ImmersiveNewPcFrameNode = new FrameViewNode();
        ImmersiveNewPcFrameNode.dataSource = new E9fImmersiveFrameData();
        ImmersiveNewPcFrameNode.ownedBy(ROOT);
        {
            ViewNode immersiveContent = new ConstraintViewFactory();
            immersiveContent.dataSource = new E9fImmersiveContentData();
            immersiveContent.ownedBy(ImmersiveNewPcFrameNode);
            {
                ViewNode textHolder = new PlainViewNode();
                textHolder.dataSource = new E9fTextHolderData();
                textHolder.ownedBy(immersiveContent);
                {
                    // This OnlyTextNode variable is scoped to the inner block. The later
                    // declaration with the same name under textContainer is therefore a separate
                    // node with a different data object, E9fFirstLabelData.
                    ViewNode OnlyTextNode = new LabelViewNode();
                    OnlyTextNode.dataSource = new E9fOnlyTextData();
                    OnlyTextNode.ownedBy(textHolder);
                }
                ViewNode buttonFrame = new FrameViewNode();
                buttonFrame.dataSource = new E9fButtonFrameData();
                buttonFrame.ownedBy(immersiveContent);
                {
                    ViewNode ResizableCenterNode = new ButtonNode();
                    ResizableCenterNode.dataSource = new E9fResizableCenterData();
                    ResizableCenterNode.ownedBy(buttonFrame);
                    ViewNode CloseButtonNode = new ButtonNode();
                    CloseButtonNode.dataSource = new E9fCloseButtonData();
                    CloseButtonNode.ownedBy(buttonFrame);
                }
            }
            ViewNode immersivePlain = new PlainViewNode();
            immersivePlain.dataSource = new E9fImmersivePlainData();
            immersivePlain.ownedBy(ImmersiveNewPcFrameNode);
            ViewNode immersiveImage = new ImageNode();
            immersiveImage.dataSource = new E9fImmersiveImageData();
            immersiveImage.ownedBy(ImmersiveNewPcFrameNode);
        }
        // The last four nodes also attach straight to ROOT, and only textContainer among them has
        // children.
        ViewNode rootPlain = new PlainViewNode();
        rootPlain.dataSource = new E9fRootPlainData();
        rootPlain.ownedBy(ROOT);
        ViewNode itemNode = new ItemNode();
        itemNode.dataSource = new E9fItemData();
        itemNode.ownedBy(ROOT);
        ViewNode LoadingNode = new ImageNode();
        LoadingNode.dataSource = new E9fLoadingData();
        LoadingNode.ownedBy(ROOT);
        ViewNode textContainer = new ConstraintViewFactory();
        textContainer.dataSource = new E9fTextContainerData();
        textContainer.ownedBy(ROOT);
        {
            ViewNode OnlyTextNode = new LabelViewNode();
            OnlyTextNode.dataSource = new E9fFirstLabelData();
            OnlyTextNode.ownedBy(textContainer);
            ViewNode secondTextNode = new LabelViewNode();
            secondTextNode.dataSource = new E9fSecondLabelData();
            secondTextNode.ownedBy(textContainer);
        }
        // ROOT and the context go into a new LayoutRoot for the e9f resource.
        return new LayoutRoot(R.layout.e9f, ROOT, context);
    }
}
