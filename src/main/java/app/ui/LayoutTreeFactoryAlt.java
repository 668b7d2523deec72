/*
 * Builds a fixed tree of view nodes for a second screen and returns it in a LayoutRoot tied to
 * R.layout.a05. For each node, buildLayout constructs the node, assigns a creator to its factory
 * field, and links it by passing the parent to addChild. The tree is mostly flat: the
 * container-group root has two children, and nearly every node sits directly under one
 * ConstraintViewFactory node. One node also receives an IdArray through its idSet field. The class
 * has no fields, so each call creates new node and creator objects.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeFactoryAlt implements LayoutFactory {

    /**
     * Returns a LayoutRoot made from R.layout.a05, rootNode and the context. The context is used
     * only for that LayoutRoot, because every node here is built with a no-argument constructor.
     */
    @Override
    public final LayoutRoot buildLayout(RenderContext context) {
        // The root is a ContainerGroupNode with exactly two children: constraintLayout, and then
        // refViewItem3, which is linked after constraintLayout's whole subtree.
        ViewNode rootNode = new ContainerGroupNode();
        rootNode.factory = new AltRootCreator();
        {
            // constraintLayout gets 34 direct children, twelve of them AttrViewFactory nodes. Only
            // imageContainer, embeddedRow, duxUserContainer, labelRow and detailRow nest further.
            ViewNode constraintLayout = new ConstraintViewFactory();
            constraintLayout.factory = new AltConstraintLayoutCreator();
            constraintLayout.addChild(rootNode);
            {
                // The addChild calls run in the order written, so siblings are handed to
                // constraintLayout in statement order. To add a node between two existing
                // siblings, place its three statements between theirs.
                ViewNode firstImage = new ImageNode();
                firstImage.factory = new AltFirstImageCreator();
                firstImage.addChild(constraintLayout);

                ViewNode firstAttrView = new AttrViewFactory();
                firstAttrView.factory = new AltFirstAttrViewCreator();
                firstAttrView.addChild(constraintLayout);

                ViewNode basicView = new BasicViewFactory();
                basicView.factory = new AltBasicViewCreator();
                basicView.addChild(constraintLayout);

                ViewNode imageContainer = new ContainerGroupNode();
                imageContainer.factory = new AltImageContainerCreator();
                imageContainer.addChild(constraintLayout);
                {
                    // smartImage is the only child of imageContainer.
                    ViewNode smartImage = new SmartImageViewFactory();
                    smartImage.factory = new AltSmartImageCreator();
                    smartImage.addChild(imageContainer);
                }

                ViewNode secondImage = new ImageNode();
                secondImage.factory = new CardNode();
                secondImage.addChild(constraintLayout);

                ViewNode referencedIdsView = new ReferencedIdsViewFactory();
                referencedIdsView.factory = new AltReferencedIdsViewCreator();
                referencedIdsView.addChild(constraintLayout);
                // referencedIdsView is the only node in this tree given an idSet. It is an IdArray
                // built from four ids of the imported R class, R.id.title, R.id.lc2, R.id.zdz and
                // R.id.x91, in that order. The array is created anew on each call and set after
                // the node is attached. Because the ids are field references, removing any of
                // those resources makes the build fail.
                referencedIdsView.idSet = new IdArray(new int[]{
                        R.id.title,
                        R.id.lc2,
                        R.id.zdz,
                        R.id.x91});

                // From here, text, icon and AttrViewFactory nodes follow one another directly
                // under constraintLayout, with no wrapping layouts.
                ViewNode firstText = new TuxTextViewFactory();
                firstText.factory = new AltFirstTextCreator();
                firstText.addChild(constraintLayout);

                ViewNode secondAttrView = new AttrViewFactory();
                secondAttrView.factory = new AltSecondAttrViewCreator();
                secondAttrView.addChild(constraintLayout);

                ViewNode constraintIcon = new TuxIconViewFactory();
                constraintIcon.factory = new AltConstraintIconCreator();
                constraintIcon.addChild(constraintLayout);

                ViewNode secondText = new TuxTextViewFactory();
                secondText.factory = new AltSecondTextCreator();
                secondText.addChild(constraintLayout);

                ViewNode thirdText = new TuxTextViewFactory();
                thirdText.factory = new AltThirdTextCreator();
                thirdText.addChild(constraintLayout);

                ViewNode fourthText = new TuxTextViewFactory();
                fourthText.factory = new AltFourthTextCreator();
                fourthText.addChild(constraintLayout);

                ViewNode thirdAttrView = new AttrViewFactory();
                thirdAttrView.factory = new AltThirdAttrViewCreator();
                thirdAttrView.addChild(constraintLayout);

                ViewNode fourthAttrView = new AttrViewFactory();
                fourthAttrView.factory = new AltFourthAttrViewCreator();
                fourthAttrView.addChild(constraintLayout);

                ViewNode fifthAttrView = new AttrViewFactory();
                fifthAttrView.factory = new AltFifthAttrViewCreator();
                fifthAttrView.addChild(constraintLayout);

                ViewNode sixthAttrView = new AttrViewFactory();
                sixthAttrView.factory = new AltSixthAttrViewCreator();
                sixthAttrView.addChild(constraintLayout);

                ViewNode fifthText = new TuxTextViewFactory();
                fifthText.factory = new AltFifthTextCreator();
                fifthText.addChild(constraintLayout);

                ViewNode sixthText = new TuxTextViewFactory();
                sixthText.factory = new AltSixthTextCreator();
                sixthText.addChild(constraintLayout);

                ViewNode thirdImage = new ImageNode();
                thirdImage.factory = new AltThirdImageCreator();
                thirdImage.addChild(constraintLayout);

                // styledView is the twentieth child of constraintLayout and comes just before
                // embeddedRow.
                ViewNode styledView = new StyledViewFactory();
                styledView.factory = new AltStyledViewCreator();
                styledView.addChild(constraintLayout);

                // embeddedRow is a linear layout holding an EmbeddedViewFactory node followed by
                // an InlineViewFactory node.
                ViewNode embeddedRow = new LinearLayoutFactory();
                embeddedRow.factory = new AltEmbeddedRowCreator();
                embeddedRow.addChild(constraintLayout);
                {
                    ViewNode embeddedView = new EmbeddedViewFactory();
                    embeddedView.factory = new AltEmbeddedViewCreator();
                    embeddedView.addChild(embeddedRow);

                    ViewNode inlineView = new InlineViewFactory();
                    inlineView.factory = new AltInlineViewCreator();
                    inlineView.addChild(embeddedRow);
                }

                // The two dividers are direct children of constraintLayout and sit between
                // embeddedRow and duxUserContainer.
                ViewNode firstDivider = new DividerComponentNode();
                firstDivider.factory = new AltFirstDividerCreator();
                firstDivider.addChild(constraintLayout);

                ViewNode secondDivider = new DividerComponentNode();
                secondDivider.factory = new AltSecondDividerCreator();
                secondDivider.addChild(constraintLayout);

                // duxUserContainer is the deepest branch, with four children. Two of them are
                // container groups: duxUserRating, with an icon and a text, and duxUserMaruAvatar,
                // with one AvatarViewFactory node. A CustomWidgetFactory node sits between those
                // two, and a TagViewFactory node comes last.
                ViewNode duxUserContainer = new ContainerGroupNode();
                duxUserContainer.factory = new AltDuxUserContainerCreator();
                duxUserContainer.addChild(constraintLayout);
                {
                    ViewNode duxUserRating = new ContainerGroupNode();
                    duxUserRating.factory = new AltDuxUserRatingCreator();
                    duxUserRating.addChild(duxUserContainer);
                    {
                        ViewNode duxUserRatingIcon = new TuxIconViewFactory();
                        duxUserRatingIcon.factory = new AltDuxUserRatingIconCreator();
                        duxUserRatingIcon.addChild(duxUserRating);

                        ViewNode duxUserRatingText = new TuxTextViewFactory();
                        duxUserRatingText.factory = new AltDuxUserRatingTextCreator();
                        duxUserRatingText.addChild(duxUserRating);
                    }

                    ViewNode duxUserWidget = new CustomWidgetFactory();
                    duxUserWidget.factory = new AltDuxUserWidgetCreator();
                    duxUserWidget.addChild(duxUserContainer);

                    ViewNode duxUserMaruAvatar = new ContainerGroupNode();
                    duxUserMaruAvatar.factory = new AltDuxUserMaruAvatarCreator();
                    duxUserMaruAvatar.addChild(duxUserContainer);
                    {
                        ViewNode duxUserMaruAvatarAvatar = new AvatarViewFactory();
                        duxUserMaruAvatarAvatar.factory = new AltDuxUserMaruAvatarAvatarCreator();
                        duxUserMaruAvatarAvatar.addChild(duxUserMaruAvatar);
                    }

                    ViewNode duxUserTagFile = new TagViewFactory();
                    duxUserTagFile.factory = new AltDuxUserTagFileCreator();
                    duxUserTagFile.addChild(duxUserContainer);
                }

                // seventhAttrView is attached to constraintLayout, not to duxUserContainer. It is
                // linked after that container's whole subtree.
                ViewNode seventhAttrView = new AttrViewFactory();
                seventhAttrView.factory = new AltSeventhAttrViewCreator();
                seventhAttrView.addChild(constraintLayout);

                // labelRow holds a text view followed by an icon.
                ViewNode labelRow = new LinearLayoutFactory();
                labelRow.factory = new AltLabelRowCreator();
                labelRow.addChild(constraintLayout);
                {
                    ViewNode labelRowText = new TuxTextViewFactory();
                    labelRowText.factory = new AltLabelRowTextCreator();
                    labelRowText.addChild(labelRow);

                    ViewNode labelRowIcon = new TuxIconViewFactory();
                    labelRowIcon.factory = new AltLabelRowIconCreator();
                    labelRowIcon.addChild(labelRow);
                }

                // detailRow holds five children in this order: two text views, a relative layout
                // holding two icons, an AccessoryViewFactory node, and a third text view.
                ViewNode detailRow = new LinearLayoutFactory();
                detailRow.factory = new AltDetailRowCreator();
                detailRow.addChild(constraintLayout);
                {
                    ViewNode detailRowFirstText = new TuxTextViewFactory();
                    detailRowFirstText.factory = new AltDetailRowFirstTextCreator();
                    detailRowFirstText.addChild(detailRow);

                    ViewNode detailRowSecondText = new TuxTextViewFactory();
                    detailRowSecondText.factory = new AltDetailRowSecondTextCreator();
                    detailRowSecondText.addChild(detailRow);

                    ViewNode detailRowIcons = new RelativeLayoutViewFactory();
                    detailRowIcons.factory = new AltDetailRowIconsCreator();
                    detailRowIcons.addChild(detailRow);
                    {
                        ViewNode detailRowFirstIcon = new TuxIconViewFactory();
                        detailRowFirstIcon.factory = new AltDetailRowFirstIconCreator();
                        detailRowFirstIcon.addChild(detailRowIcons);

                        ViewNode detailRowSecondIcon = new TuxIconViewFactory();
                        detailRowSecondIcon.factory = new AltDetailRowSecondIconCreator();
                        detailRowSecondIcon.addChild(detailRowIcons);
                    }

                    ViewNode detailRowAccessory = new AccessoryViewFactory();
                    detailRowAccessory.factory = new AltDetailRowAccessoryCreator();
                    detailRowAccessory.addChild(detailRow);

                    ViewNode detailRowThirdText = new TuxTextViewFactory();
                    detailRowThirdText.factory = new AltDetailRowThirdTextCreator();
                    detailRowThirdText.addChild(detailRow);
                }

                // The eighth and ninth AttrViewFactory nodes return to constraintLayout after the
                // detailRow subtree.
                ViewNode eighthAttrView = new AttrViewFactory();
                eighthAttrView.factory = new AltEighthAttrViewCreator();
                eighthAttrView.addChild(constraintLayout);

                ViewNode ninthAttrView = new AttrViewFactory();
                ninthAttrView.factory = new AltNinthAttrViewCreator();
                ninthAttrView.addChild(constraintLayout);

                ViewNode simpleView = new SimpleViewFactory();
                simpleView.factory = new AltSimpleViewCreator();
                simpleView.addChild(constraintLayout);

                ViewNode seventhText = new TuxTextViewFactory();
                seventhText.factory = new AltSeventhTextCreator();
                seventhText.addChild(constraintLayout);

                ViewNode tenthAttrView = new AttrViewFactory();
                tenthAttrView.factory = new AltTenthAttrViewCreator();
                tenthAttrView.addChild(constraintLayout);

                ViewNode eleventhAttrView = new AttrViewFactory();
                eleventhAttrView.factory = new AltEleventhAttrViewCreator();
                eleventhAttrView.addChild(constraintLayout);

                // arrowLeft is the twelfth AttrViewFactory node and the last child linked to
                // constraintLayout.
                ViewNode arrowLeft = new AttrViewFactory();
                arrowLeft.factory = new AltArrowLeftCreator();
                arrowLeft.addChild(constraintLayout);
            }

            // refViewItem3 is attached to rootNode, not constraintLayout. That makes it a sibling
            // of the whole constraint subtree and the root's second and last child.
            ViewNode refViewItem3 = new ImageNode();
            refViewItem3.factory = new AltRefViewItem3Creator();
            refViewItem3.addChild(rootNode);
        }
        // The tree is finished here. The LayoutRoot receives the root node, which every other node
        // reaches through addChild.
        return new LayoutRoot(R.layout.a05, rootNode, context);
    }
}
