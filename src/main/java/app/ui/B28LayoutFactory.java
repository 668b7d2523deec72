/*
 * Builds the node tree for the b28 layout and hands it to a LayoutRoot. Each ViewNode is created,
 * given its own new data object through dataSource, and attached to its parent with ownedBy. The
 * tree comes from the ownedBy calls; the brace blocks only limit variable scope. The root has five
 * direct children, and order_card and FeedCardContainerNode carry nested subtrees reaching four
 * levels below the root. Every call allocates new nodes and data objects, and the render context
 * is used only when the finished root is wrapped.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Layout factory for "b28".
 */
public final class B28LayoutFactory implements LayoutFactory {

    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // CL5 is the root. It is the only node in this method never passed to ownedBy, and it is
        // the node given to LayoutRoot at the end.
        ViewNode CL5 = new ConstraintViewFactory();
        CL5.dataSource = new ScreenRootData();
        {
            // order_card is the larger of the root's two subtrees. Twelve nodes are attached
            // directly to it, including status_panel with its own children.
            ViewNode order_card = new ConstraintViewFactory();
            order_card.dataSource = new B28OrderCardData();
            order_card.ownedBy(CL5);
            {
                // cl_order_info and the siblings that follow, up to status_panel, attach straight
                // to order_card and receive no children of their own.
                ViewNode cl_order_info = new BlockNode();
                cl_order_info.dataSource = new B28OrderInfoData();
                cl_order_info.ownedBy(order_card);
                ViewNode statusImg = new ImageNode();
                statusImg.dataSource = new B28StatusImageData();
                statusImg.ownedBy(order_card);
                ViewNode orderTxt = new ButtonNode();
                orderTxt.dataSource = new B28OrderTextData();
                orderTxt.ownedBy(order_card);
                ViewNode GuideDelegateModelItem = new BlockNode();
                GuideDelegateModelItem.dataSource = new B28GuideData();
                GuideDelegateModelItem.ownedBy(order_card);
                // status_panel groups eight direct children. Two of them, act_bar_frame and
                // txv_primary_label, hold two nodes each.
                ViewNode status_panel = new ConstraintViewFactory();
                status_panel.dataSource = new B28StatusPanelData();
                status_panel.ownedBy(order_card);
                {
                    ViewNode statusTxt = new StatusTextNode();
                    statusTxt.dataSource = new B28StatusTextData();
                    statusTxt.ownedBy(status_panel);
                    ViewNode act_bar_frame = new FrameViewNode();
                    act_bar_frame.dataSource = new B28ActBarFrameData();
                    act_bar_frame.ownedBy(status_panel);
                    {
                        // btn_act_bar and Mask are the deepest nodes in this layout, four levels
                        // below CL5 by way of order_card, status_panel and act_bar_frame.
                        ViewNode btn_act_bar = new ButtonNode();
                        btn_act_bar.dataSource = new B28ActBarButtonData();
                        btn_act_bar.ownedBy(act_bar_frame);
                        ViewNode Mask = new LabelViewNode();
                        Mask.dataSource = new B28MaskLabelData();
                        Mask.ownedBy(act_bar_frame);
                    }
                    ViewNode detailBtn = new ButtonNode();
                    detailBtn.dataSource = new B28DetailButtonData();
                    detailBtn.ownedBy(status_panel);
                    ViewNode close_status_button = new FrameViewNode();
                    close_status_button.dataSource = new B28CloseStatusData();
                    close_status_button.ownedBy(status_panel);
                    // Although it carries a txv prefix, txv_primary_label is a
                    // ConstraintViewFactory and acts as a parent: the next two nodes are owned by
                    // it.
                    ViewNode txv_primary_label = new ConstraintViewFactory();
                    txv_primary_label.dataSource = new B28PrimaryLabelData();
                    txv_primary_label.ownedBy(status_panel);
                    {
                        ViewNode ErrorPageDelegate = new IndicatorNode();
                        ErrorPageDelegate.dataSource = new B28ErrorIndicatorData();
                        ErrorPageDelegate.ownedBy(txv_primary_label);
                        ViewNode NoteModelItem = new ButtonNode();
                        NoteModelItem.dataSource = new B28NoteData();
                        NoteModelItem.ownedBy(txv_primary_label);
                    }
                    // After the nested block closes, nodes attach to status_panel again for the
                    // last three of its eight children.
                    ViewNode ll_hearderview = new BlockNode();
                    ll_hearderview.dataSource = new B28HeaderData();
                    ll_hearderview.ownedBy(status_panel);
                    ViewNode button = new ButtonNode();
                    button.dataSource = new B28StatusButtonData();
                    button.ownedBy(status_panel);
                    ViewNode order_remain_time_layout_container = new ButtonNode();
                    order_remain_time_layout_container.dataSource = new B28RemainTimeData();
                    order_remain_time_layout_container.ownedBy(status_panel);
                }
                // From here nodes attach to order_card again, since status_panel's block has
                // ended. divider, skuImg and skuTxt all use DividerComponentNode and differ only
                // in their data objects.
                ViewNode divider = new DividerComponentNode();
                divider.dataSource = new B28DividerData();
                divider.ownedBy(order_card);
                ViewNode skuImg = new DividerComponentNode();
                skuImg.dataSource = new B28SkuImageData();
                skuImg.ownedBy(order_card);
                ViewNode skuTxt = new DividerComponentNode();
                skuTxt.dataSource = new B28SkuTextData();
                skuTxt.ownedBy(order_card);
                ViewNode skuCount = new ButtonNode();
                skuCount.dataSource = new B28SkuCountData();
                skuCount.ownedBy(order_card);
                ViewNode button2 = new SecondaryButtonNode();
                button2.dataSource = new B28SecondaryButtonData();
                button2.ownedBy(order_card);
                ViewNode alayout_order_submit_main_action_container = new ButtonNode();
                alayout_order_submit_main_action_container.dataSource = new B28MainActionData();
                alayout_order_submit_main_action_container.ownedBy(order_card);
                // txv_us_order_submit_main_order_time is a TabNode and is the only node in this
                // layout that is given a boundIds group.
                ViewNode txv_us_order_submit_main_order_time = new TabNode();
                txv_us_order_submit_main_order_time.dataSource = new B28OrderTimeData();
                txv_us_order_submit_main_order_time.ownedBy(order_card);
                {
                    // Three resource ids are packed into one ViewIdGroup and stored on the node.
                    // The ids are constants of the imported R class, so each must exist in the
                    // generated resources for this to compile.
                    txv_us_order_submit_main_order_time.boundIds = new ViewIdGroup(new int[]{
                            R.id.us_order_submit_main_order_sku_ppu_price,
                            R.id.us_order_submit_aggregation_sku_price_flowlayout,
                            R.id.us_order_submit_main_order_sku_pfand_info });
                }
            }
            // FeedCardContainerNode is the root's second subtree. Its five children include
            // utilContent, which holds four more nodes.
            ViewNode FeedCardContainerNode = new FrameViewNode();
            FeedCardContainerNode.dataSource = new B28FeedCardData();
            FeedCardContainerNode.ownedBy(CL5);
            {
                ViewNode container = new ContainerNode();
                container.dataSource = new B28ContainerData();
                container.ownedBy(FeedCardContainerNode);
                ViewNode tuxIcon = new TuxIconNode();
                tuxIcon.dataSource = new B28TuxIconData();
                tuxIcon.ownedBy(FeedCardContainerNode);
                ViewNode footer = new FooterNode();
                footer.dataSource = new B28FooterData();
                footer.ownedBy(FeedCardContainerNode);
                ViewNode popUpMenu = new PopUpMenuNode();
                popUpMenu.dataSource = new B28PopUpMenuData();
                popUpMenu.ownedBy(FeedCardContainerNode);
                // utilContent is a ConstraintViewFactory that acts as parent to the following four
                // nodes, the last nested group in this layout.
                ViewNode utilContent = new ConstraintViewFactory();
                utilContent.dataSource = new B28UtilContentData();
                utilContent.ownedBy(FeedCardContainerNode);
                {
                    ViewNode utilContentText = new LabelViewNode();
                    utilContentText.dataSource = new B28UtilContentTextData();
                    utilContentText.ownedBy(utilContent);
                    ViewNode avatarContainer = new ButtonNode();
                    avatarContainer.dataSource = new B28AvatarContainerData();
                    avatarContainer.ownedBy(utilContent);
                    ViewNode middle_block = new DividerComponentNode();
                    middle_block.dataSource = new B28MiddleBlockData();
                    middle_block.ownedBy(utilContent);
                    ViewNode BulletLabelNode = new LabelViewNode();
                    BulletLabelNode.dataSource = new B28BulletLabelData();
                    BulletLabelNode.ownedBy(utilContent);
                }
            }
            // The remaining three nodes attach directly to CL5 and have no children of their own.
            ViewNode us_order_submit_main_toolbar = new ImageNode();
            us_order_submit_main_toolbar.dataSource = new B28ToolbarData();
            us_order_submit_main_toolbar.ownedBy(CL5);
            ViewNode TabView = new FrameViewNode();
            TabView.dataSource = new B28TabViewData();
            TabView.ownedBy(CL5);
            ViewNode HorizontalScrollViiewNode = new HorizontalScrollViewNode();
            HorizontalScrollViiewNode.dataSource = new B28HorizontalScrollData();
            HorizontalScrollViiewNode.ownedBy(CL5);
        }
        // The root is paired with the R.layout.b28 resource id and the caller's context, and a new
        // LayoutRoot is returned on every call.
        return new LayoutRoot(R.layout.b28, CL5, context);
    }
}
