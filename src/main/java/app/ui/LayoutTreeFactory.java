/*
 * Builds a fixed tree of view nodes for one screen and returns it wrapped in a LayoutRoot.
 * buildLayout creates each node, gives it its own creator object through the factory field, and
 * links it into the tree by passing the enclosing node to addChild, working top-down from one
 * relative-layout root. The root gets 17 direct children, and several of them carry subtrees that
 * nest a few levels deeper. The class has no fields, so each call builds a new set of node and
 * creator objects and shares only the RenderContext it is given.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeFactory implements LayoutFactory {

    /**
     * Returns a LayoutRoot that pairs the R.layout.caj resource id with the tree built here and
     * the given context. The context is used in exactly two places: the one ContainerNode whose
     * constructor takes arguments, and the returned LayoutRoot. Every other node is built with a
     * no-argument constructor.
     */
    @Override
    public final LayoutRoot buildLayout(RenderContext context) {
        // This is the root node. Each addChild call below passes either this node or a node
        // already linked to it, directly or through other nodes, so all nodes built here end up in
        // one connected tree.
        ViewNode rootNode = new RelativeLayoutViewFactory();
        rootNode.factory = new MainRootCreator();
        {
            // Each node goes through the same three steps: construct the node type, assign a
            // creator class used only for that node to factory, then call addChild with the
            // parent. Siblings are handed to their parent in the order these statements run, so
            // customView is the first node passed with rootNode and lastDivider the seventeenth.
            ViewNode customView = new CustomViewFactory();
            customView.factory = new MainCustomViewCreator();
            customView.addChild(rootNode);

            // firstDivider is the second direct child of the root. It is a sibling of customView,
            // not a child of it.
            ViewNode firstDivider = new DividerComponentNode();
            firstDivider.factory = new MainFirstDividerCreator();
            firstDivider.addChild(rootNode);

            // mainContainer gets seven children in this order: an icon, the three-part checkRow, a
            // text view, the two-part textRow, a simple view, a second text view, and
            // nestedContainer, which adds two more levels.
            ViewNode mainContainer = new ContainerGroupNode();
            mainContainer.factory = new MainContainerCreator();
            mainContainer.addChild(rootNode);
            {
                ViewNode mainContainerIcon = new TuxIconViewFactory();
                mainContainerIcon.factory = new MainContainerIconCreator();
                mainContainerIcon.addChild(mainContainer);

                // checkRow is a linear layout holding a CheckNode, a ButtonLayoutNode and a text
                // view, linked in that call order.
                ViewNode checkRow = new LinearLayoutFactory();
                checkRow.factory = new MainCheckRowCreator();
                checkRow.addChild(mainContainer);
                {
                    ViewNode checkNode = new CheckNode();
                    checkNode.factory = new MainCheckNodeCreator();
                    checkNode.addChild(checkRow);

                    ViewNode checkRowButton = new ButtonLayoutNode();
                    checkRowButton.factory = new MainCheckRowButtonCreator();
                    checkRowButton.addChild(checkRow);

                    ViewNode checkRowText = new TuxTextViewFactory();
                    checkRowText.factory = new MainCheckRowTextCreator();
                    checkRowText.addChild(checkRow);
                }

                // This text view is attached to mainContainer, not to checkRow. It comes after the
                // whole checkRow block because its addChild call runs after that block.
                ViewNode mainContainerFirstText = new TuxTextViewFactory();
                mainContainerFirstText.factory = new MainContainerFirstTextCreator();
                mainContainerFirstText.addChild(mainContainer);

                // textRow holds a text view followed by a SimpleViewFactory node.
                ViewNode textRow = new LinearLayoutFactory();
                textRow.factory = new MainTextRowCreator();
                textRow.addChild(mainContainer);
                {
                    ViewNode textRowText = new TuxTextViewFactory();
                    textRowText.factory = new MainTextRowTextCreator();
                    textRowText.addChild(textRow);

                    // The name viewNode is declared again later in the second section for a
                    // different node. Each declaration sits in its own brace scope, so the two
                    // variables do not clash and point to separate objects.
                    ViewNode viewNode = new SimpleViewFactory();
                    viewNode.factory = new MainTextRowViewCreator();
                    viewNode.addChild(textRow);
                }

                ViewNode mainContainerView = new SimpleViewFactory();
                mainContainerView.factory = new MainContainerViewCreator();
                mainContainerView.addChild(mainContainer);

                ViewNode mainContainerSecondText = new TuxTextViewFactory();
                mainContainerSecondText.factory = new MainContainerSecondTextCreator();
                mainContainerSecondText.addChild(mainContainer);

                // nestedContainer holds two linear rows, one with two text views and one with two
                // icon views. Its leaves are four levels below the root: root, mainContainer,
                // nestedContainer, row, leaf.
                ViewNode nestedContainer = new ContainerGroupNode();
                nestedContainer.factory = new MainNestedContainerCreator();
                nestedContainer.addChild(mainContainer);
                {
                    ViewNode nestedTextRow = new LinearLayoutFactory();
                    nestedTextRow.factory = new MainNestedTextRowCreator();
                    nestedTextRow.addChild(nestedContainer);
                    {
                        ViewNode nestedFirstText = new TuxTextViewFactory();
                        nestedFirstText.factory = new MainNestedFirstTextCreator();
                        nestedFirstText.addChild(nestedTextRow);

                        ViewNode nestedSecondText = new TuxTextViewFactory();
                        nestedSecondText.factory = new MainNestedSecondTextCreator();
                        nestedSecondText.addChild(nestedTextRow);
                    }

                    ViewNode nestedIconRow = new LinearLayoutFactory();
                    nestedIconRow.factory = new MainNestedIconRowCreator();
                    nestedIconRow.addChild(nestedContainer);
                    {
                        ViewNode nestedFirstIcon = new TuxIconViewFactory();
                        nestedFirstIcon.factory = new MainNestedFirstIconCreator();
                        nestedFirstIcon.addChild(nestedIconRow);

                        ViewNode nestedSecondIcon = new TuxIconViewFactory();
                        nestedSecondIcon.factory = new MainNestedSecondIconCreator();
                        nestedSecondIcon.addChild(nestedIconRow);
                    }
                }
            }

            // firstRootImage is attached to rootNode, not to mainContainer. It is the root's
            // fourth direct child and is linked only after the whole mainContainer subtree has
            // been built.
            ViewNode firstRootImage = new ImageNode();
            firstRootImage.factory = new MainFirstRootImageCreator();
            firstRootImage.addChild(rootNode);

            // customContainer carries the largest subtree in this method. Its single child, the
            // linear sectionLayout, holds a header container followed by two relative-layout
            // sections.
            ViewNode customContainer = new CustomContainerFactory();
            customContainer.factory = new MainCustomContainerCreator();
            customContainer.addChild(rootNode);
            {
                ViewNode sectionLayout = new LinearLayoutFactory();
                sectionLayout.factory = new MainSectionLayoutCreator();
                sectionLayout.addChild(customContainer);
                {
                    // headerContainer holds a relative-layout header with six children, followed
                    // by one divider.
                    ViewNode headerContainer = new ContainerGroupNode();
                    headerContainer.factory = new MainHeaderContainerCreator();
                    headerContainer.addChild(sectionLayout);
                    {
                        // headerLayout's six children, in the order they are linked, are a
                        // WrapperNode, a text view, a container holding one text view, an
                        // OverlayViewFactory node, the ContainerNode headerAddExtra and an empty
                        // container group.
                        ViewNode headerLayout = new RelativeLayoutViewFactory();
                        headerLayout.factory = new MainHeaderLayoutCreator();
                        headerLayout.addChild(headerContainer);
                        {
                            ViewNode headerWrapper = new WrapperNode();
                            headerWrapper.factory = new MainHeaderWrapperCreator();
                            headerWrapper.addChild(headerLayout);

                            ViewNode headerText = new TuxTextViewFactory();
                            headerText.factory = new MainHeaderTextCreator();
                            headerText.addChild(headerLayout);

                            ViewNode headerTextContainer = new ContainerGroupNode();
                            headerTextContainer.factory = new MainHeaderTextContainerCreator();
                            headerTextContainer.addChild(headerLayout);
                            {
                                ViewNode headerContainerText = new TuxTextViewFactory();
                                headerContainerText.factory = new MainHeaderContainerTextCreator();
                                headerContainerText.addChild(headerTextContainer);
                            }

                            ViewNode headerOverlay = new OverlayViewFactory();
                            headerOverlay.factory = new MainHeaderOverlayCreator();
                            headerOverlay.addChild(headerLayout);

                            // Unlike every other node here, headerAddExtra is a ContainerNode
                            // built from arguments: the R.layout.sc resource id, the string
                            // "av_layout_publish_header_add_extra", and the RenderContext passed
                            // to buildLayout. It is declared with its own type rather than as
                            // ViewNode, so its id field can be set on the next line.
                            ContainerNode headerAddExtra = new ContainerNode(
                                    R.layout.sc,
                                    "av_layout_publish_header_add_extra",
                                    context);
                            // This is the only node in the tree given an explicit id, R.id.lp9.
                            // The id is set before the factory and before the node is attached to
                            // headerLayout. Because it refers to a field of the imported R class,
                            // removing or renaming that resource makes the build fail rather than
                            // the run.
                            headerAddExtra.id = R.id.lp9;
                            headerAddExtra.factory = new MainHeaderAddExtraCreator();
                            headerAddExtra.addChild(headerLayout);

                            // headerTrailingContainer is the last child of headerLayout, and no
                            // children are added to it in this method.
                            ViewNode headerTrailingContainer = new ContainerGroupNode();
                            headerTrailingContainer.factory = new MainHeaderTrailingContainerCreator();
                            headerTrailingContainer.addChild(headerLayout);
                        }

                        // headerDivider is a sibling of headerLayout under headerContainer. It is
                        // linked after headerLayout's whole subtree.
                        ViewNode headerDivider = new DividerComponentNode();
                        headerDivider.factory = new MainHeaderDividerCreator();
                        headerDivider.addChild(headerContainer);
                    }

                    // firstSectionLayout holds five children that alternate in type: an image, two
                    // dividers, an image and a divider. Each has its own creator class, so any one
                    // position can be set up without touching the others.
                    ViewNode firstSectionLayout = new RelativeLayoutViewFactory();
                    firstSectionLayout.factory = new MainFirstSectionLayoutCreator();
                    firstSectionLayout.addChild(sectionLayout);
                    {
                        ViewNode firstSectionFirstImage = new ImageNode();
                        firstSectionFirstImage.factory = new MainFirstSectionFirstImageCreator();
                        firstSectionFirstImage.addChild(firstSectionLayout);

                        ViewNode firstSectionFirstDivider = new DividerComponentNode();
                        firstSectionFirstDivider.factory = new MainFirstSectionFirstDividerCreator();
                        firstSectionFirstDivider.addChild(firstSectionLayout);

                        ViewNode firstSectionSecondDivider = new DividerComponentNode();
                        firstSectionSecondDivider.factory = new MainFirstSectionSecondDividerCreator();
                        firstSectionSecondDivider.addChild(firstSectionLayout);

                        ViewNode firstSectionSecondImage = new ImageNode();
                        firstSectionSecondImage.factory = new MainFirstSectionSecondImageCreator();
                        firstSectionSecondImage.addChild(firstSectionLayout);

                        ViewNode firstSectionThirdDivider = new DividerComponentNode();
                        firstSectionThirdDivider.factory = new MainFirstSectionThirdDividerCreator();
                        firstSectionThirdDivider.addChild(firstSectionLayout);
                    }

                    // secondSectionLayout holds four children: an image, an empty container group,
                    // a divider and an empty linear row.
                    ViewNode secondSectionLayout = new RelativeLayoutViewFactory();
                    secondSectionLayout.factory = new MainSecondSectionLayoutCreator();
                    secondSectionLayout.addChild(sectionLayout);
                    {
                        ViewNode secondSectionImage = new ImageNode();
                        secondSectionImage.factory = new MainSecondSectionImageCreator();
                        secondSectionImage.addChild(secondSectionLayout);

                        // This second viewNode is a ContainerGroupNode, unlike the
                        // SimpleViewFactory node of the same name under textRow.
                        ViewNode viewNode = new ContainerGroupNode();
                        viewNode.factory = new MainSecondSectionContainerCreator();
                        viewNode.addChild(secondSectionLayout);

                        ViewNode secondSectionDivider = new DividerComponentNode();
                        secondSectionDivider.factory = new MainSecondSectionDividerCreator();
                        secondSectionDivider.addChild(secondSectionLayout);

                        ViewNode secondSectionRow = new LinearLayoutFactory();
                        secondSectionRow.factory = new MainSecondSectionRowCreator();
                        secondSectionRow.addChild(secondSectionLayout);
                    }
                }
            }

            // rootRelativeLayout is the root's sixth child and holds six children of its own. In
            // order: a relative layout wrapping an empty linear layout, a text view, a linear row
            // with one text view, a container holding a text view and a row of two dividers, then
            // two dividers.
            ViewNode rootRelativeLayout = new RelativeLayoutViewFactory();
            rootRelativeLayout.factory = new MainRootRelativeLayoutCreator();
            rootRelativeLayout.addChild(rootNode);
            {
                ViewNode innerRelativeLayout = new RelativeLayoutViewFactory();
                innerRelativeLayout.factory = new MainInnerRelativeLayoutCreator();
                innerRelativeLayout.addChild(rootRelativeLayout);
                {
                    ViewNode innerLinearLayout = new LinearLayoutFactory();
                    innerLinearLayout.factory = new MainInnerLinearLayoutCreator();
                    innerLinearLayout.addChild(innerRelativeLayout);
                }

                ViewNode relativeLayoutText = new TuxTextViewFactory();
                relativeLayoutText.factory = new MainRelativeLayoutTextCreator();
                relativeLayoutText.addChild(rootRelativeLayout);

                ViewNode relativeLayoutTextRow = new LinearLayoutFactory();
                relativeLayoutTextRow.factory = new MainRelativeLayoutTextRowCreator();
                relativeLayoutTextRow.addChild(rootRelativeLayout);
                {
                    ViewNode textRowLabel = new TuxTextViewFactory();
                    textRowLabel.factory = new MainTextRowLabelCreator();
                    textRowLabel.addChild(relativeLayoutTextRow);
                }

                ViewNode relativeLayoutContainer = new ContainerGroupNode();
                relativeLayoutContainer.factory = new MainRelativeLayoutContainerCreator();
                relativeLayoutContainer.addChild(rootRelativeLayout);
                {
                    ViewNode relativeContainerText = new TuxTextViewFactory();
                    relativeContainerText.factory = new MainRelativeContainerTextCreator();
                    relativeContainerText.addChild(relativeLayoutContainer);

                    // dividerRow holds only the two dividers below it. It is the second child of
                    // relativeLayoutContainer, after relativeContainerText.
                    ViewNode dividerRow = new LinearLayoutFactory();
                    dividerRow.factory = new MainDividerRowCreator();
                    dividerRow.addChild(relativeLayoutContainer);
                    {
                        ViewNode dividerRowFirstDivider = new DividerComponentNode();
                        dividerRowFirstDivider.factory = new MainDividerRowFirstDividerCreator();
                        dividerRowFirstDivider.addChild(dividerRow);

                        ViewNode dividerRowSecondDivider = new DividerComponentNode();
                        dividerRowSecondDivider.factory = new MainDividerRowSecondDividerCreator();
                        dividerRowSecondDivider.addChild(dividerRow);
                    }
                }

                // These two dividers are the last children of rootRelativeLayout. They are linked
                // after the container subtree above.
                ViewNode relativeLayoutFirstDivider = new DividerComponentNode();
                relativeLayoutFirstDivider.factory = new MainRelativeLayoutFirstDividerCreator();
                relativeLayoutFirstDivider.addChild(rootRelativeLayout);

                ViewNode relativeLayoutSecondDivider = new DividerComponentNode();
                relativeLayoutSecondDivider.factory = new MainRelativeLayoutSecondDividerCreator();
                relativeLayoutSecondDivider.addChild(rootRelativeLayout);
            }

            // From here on, the root's remaining children are mostly single nodes: a recycler
            // view, a text view, the list container, empty container groups, a media container, an
            // image and a final divider.
            ViewNode rootRecyclerView = new RecyclerViewFactory();
            rootRecyclerView.factory = new MainRootRecyclerViewCreator();
            rootRecyclerView.addChild(rootNode);

            ViewNode rootText = new TuxTextViewFactory();
            rootText.factory = new MainRootTextCreator();
            rootText.addChild(rootNode);

            // listContainer holds a recycler view and a container that itself holds a single
            // ItemNode, making a three-level branch below the root.
            ViewNode listContainer = new ContainerGroupNode();
            listContainer.factory = new MainListContainerCreator();
            listContainer.addChild(rootNode);
            {
                ViewNode listRecyclerView = new RecyclerViewFactory();
                listRecyclerView.factory = new MainListRecyclerViewCreator();
                listRecyclerView.addChild(listContainer);

                ViewNode listItemContainer = new ContainerGroupNode();
                listItemContainer.factory = new MainListItemContainerCreator();
                listItemContainer.addChild(listContainer);
                {
                    ViewNode listItem = new ItemNode();
                    listItem.factory = new MainListItemCreator();
                    listItem.addChild(listItemContainer);
                }
            }

            // firstLeafContainer is a ContainerGroupNode attached to rootNode with no children
            // added in this method. The same holds for the second through fifth leaf containers
            // below.
            ViewNode firstLeafContainer = new ContainerGroupNode();
            firstLeafContainer.factory = new MainFirstLeafContainerCreator();
            firstLeafContainer.addChild(rootNode);

            // mediaContainer holds a linear row and then an image. The row, mediaRow, gets no
            // children here.
            ViewNode mediaContainer = new ContainerGroupNode();
            mediaContainer.factory = new MainMediaContainerCreator();
            mediaContainer.addChild(rootNode);
            {
                ViewNode mediaRow = new LinearLayoutFactory();
                mediaRow.factory = new MainMediaRowCreator();
                mediaRow.addChild(mediaContainer);

                ViewNode mediaImage = new ImageNode();
                mediaImage.factory = new MainMediaImageCreator();
                mediaImage.addChild(mediaContainer);
            }

            ViewNode secondLeafContainer = new ContainerGroupNode();
            secondLeafContainer.factory = new MainSecondLeafContainerCreator();
            secondLeafContainer.addChild(rootNode);

            // secondRootImage sits between the second and third empty leaf containers in the
            // root's child order.
            ViewNode secondRootImage = new ImageNode();
            secondRootImage.factory = new MainSecondRootImageCreator();
            secondRootImage.addChild(rootNode);

            ViewNode thirdLeafContainer = new ContainerGroupNode();
            thirdLeafContainer.factory = new MainThirdLeafContainerCreator();
            thirdLeafContainer.addChild(rootNode);

            ViewNode fourthLeafContainer = new ContainerGroupNode();
            fourthLeafContainer.factory = new MainFourthLeafContainerCreator();
            fourthLeafContainer.addChild(rootNode);

            ViewNode fifthLeafContainer = new ContainerGroupNode();
            fifthLeafContainer.factory = new MainFifthLeafContainerCreator();
            fifthLeafContainer.addChild(rootNode);

            // lastDivider is the seventeenth and last direct child of rootNode. It is linked after
            // the fifth leaf container.
            ViewNode lastDivider = new DividerComponentNode();
            lastDivider.factory = new MainLastDividerCreator();
            lastDivider.addChild(rootNode);
        }
        // The tree is complete only at this point. The LayoutRoot receives the root node, which
        // every other node reaches through addChild, along with R.layout.caj and the same context.
        return new LayoutRoot(R.layout.caj, rootNode, context);
    }
}
