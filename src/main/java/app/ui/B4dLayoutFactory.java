/*
 * Builds the b4d node tree. Each ViewNode is created, handed a new data object through dataSource
 * and attached to its parent with ownedBy, and the root CL3 is finally wrapped in a LayoutRoot
 * with R.layout.b4d and the caller's context. CL3 has two direct children: LL1 with four leaves,
 * and bottom_bar, which holds most of the layout in nested groups reaching five levels below the
 * root. Two TabNodes also receive a ViewIdGroup of resource ids through boundIds. Each call
 * allocates a separate tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Layout factory for "b4d".
 */
public final class B4dLayoutFactory implements LayoutFactory {

    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // CL3 is the root and the only node here without an ownedBy call.
        ViewNode CL3 = new FrameViewNode();
        CL3.dataSource = new B4dRootData();
        {
            ViewNode LL1 = new PlainViewNode();
            LL1.dataSource = new B4dContentData();
            LL1.ownedBy(CL3);
            {
                // All four of LL1's children are leaves, and each uses a different node class.
                ViewNode cardsRecyclerView = new GridNode();
                cardsRecyclerView.dataSource = new B4dCardsData();
                cardsRecyclerView.ownedBy(LL1);
                ViewNode img_portrait = new PortraitImageNode();
                img_portrait.dataSource = new B4dPortraitData();
                img_portrait.ownedBy(LL1);
                ViewNode vs_activity = new ActivityStubNode();
                vs_activity.dataSource = new B4dActivityData();
                vs_activity.ownedBy(LL1);
                ViewNode vs_account_info = new AccountInfoStubNode();
                vs_account_info.dataSource = new B4dAccountInfoData();
                vs_account_info.ownedBy(LL1);
            }
        }
        // bottom_bar is declared after CL3's brace block has closed, yet it is still owned by CL3.
        // The parent comes from ownedBy, not from where the declaration sits, so moving this code
        // into that block would not change the tree.
        ViewNode bottom_bar = new ConstraintViewFactory();
        bottom_bar.dataSource = new B4dBottomBarData();
        bottom_bar.ownedBy(CL3);
        {
            ViewNode btn_increase_bandwidth = new ButtonNode();
            btn_increase_bandwidth.dataSource = new B4dIncreaseBandwidthData();
            btn_increase_bandwidth.ownedBy(bottom_bar);
            // bottom_content holds three containers, treasure_panel, clTreasureBox and
            // tips_container, and each has children of its own.
            ViewNode bottom_content = new ConstraintViewFactory();
            bottom_content.dataSource = new B4dBottomContentData();
            bottom_content.ownedBy(bottom_bar);
            {
                ViewNode treasure_panel = new ConstraintViewFactory();
                treasure_panel.dataSource = new B4dTreasurePanelData();
                treasure_panel.ownedBy(bottom_content);
                {
                    ViewNode tv_enable_treasure = new LabelViewNode();
                    tv_enable_treasure.dataSource = new B4dEnableTreasureTextData();
                    tv_enable_treasure.ownedBy(treasure_panel);
                    ViewNode btn_enable_treasure = new ButtonNode();
                    btn_enable_treasure.dataSource = new B4dEnableTreasureButtonData();
                    btn_enable_treasure.ownedBy(treasure_panel);
                    ViewNode tv_bandwidth_expire_time = new LabelViewNode();
                    tv_bandwidth_expire_time.dataSource = new B4dBandwidthExpireTimeData();
                    tv_bandwidth_expire_time.ownedBy(treasure_panel);
                }
                ViewNode clTreasureBox = new ConstraintViewFactory();
                clTreasureBox.dataSource = new B4dTreasureBoxData();
                clTreasureBox.ownedBy(bottom_content);
                {
                    ViewNode treasureBoxText = new LabelViewNode();
                    treasureBoxText.dataSource = new B4dTreasureBoxTextData();
                    treasureBoxText.ownedBy(clTreasureBox);
                    ViewNode NormalButton = new ButtonNode();
                    NormalButton.dataSource = new B4dTreasureBoxButtonData();
                    NormalButton.ownedBy(clTreasureBox);
                }
                // tips_container has six direct children. cl_treasure_tips nests two more nodes,
                // which are the deepest in the layout at five levels below CL3.
                ViewNode tips_container = new ConstraintViewFactory();
                tips_container.dataSource = new B4dTipsContainerData();
                tips_container.ownedBy(bottom_content);
                {
                    ViewNode BetweenBottomBarTipsNode = new LabelViewNode();
                    BetweenBottomBarTipsNode.dataSource = new B4dBottomBarTipsData();
                    BetweenBottomBarTipsNode.ownedBy(tips_container);
                    ViewNode cl_treasure_tips = new ConstraintViewFactory();
                    cl_treasure_tips.dataSource = new B4dTreasureTipsData();
                    cl_treasure_tips.ownedBy(tips_container);
                    {
                        ViewNode tvTreasureTips = new LabelViewNode();
                        tvTreasureTips.dataSource = new B4dTreasureTipsTextData();
                        tvTreasureTips.ownedBy(cl_treasure_tips);
                        ViewNode btn_claim_reward = new ButtonNode();
                        btn_claim_reward.dataSource = new B4dClaimRewardData();
                        btn_claim_reward.ownedBy(cl_treasure_tips);
                    }
                    ViewNode coupon_tab = new TabNode();
                    coupon_tab.dataSource = new B4dCouponTabData();
                    coupon_tab.ownedBy(tips_container);
                    {
                        // coupon_tab stores two resource ids in its ViewIdGroup. Both are
                        // constants of the imported R class and must exist there for this to
                        // compile.
                        coupon_tab.boundIds = new ViewIdGroup(new int[]{ R.id.osp_fragment_coupon_ic_composite_container,
                                R.id.osp_fragment_coupon_ic_truck });
                    }
                    ViewNode cl_edit_bandwidth = new ButtonNode();
                    cl_edit_bandwidth.dataSource = new B4dEditBandwidthData();
                    cl_edit_bandwidth.ownedBy(tips_container);
                    ViewNode LL3 = new ButtonNode();
                    LL3.dataSource = new B4dTipsActionData();
                    LL3.ownedBy(tips_container);
                    ViewNode bandwidth_time_remaining = new LabelViewNode();
                    bandwidth_time_remaining.dataSource = new B4dTimeRemainingData();
                    bandwidth_time_remaining.ownedBy(tips_container);
                }
            }
            // Nodes attach to bottom_bar again here. bottom_bar takes nine direct children in all,
            // and among these seven that follow, only CL4 has children.
            ViewNode FlipperNode = new ViewFlipperFactory();
            FlipperNode.dataSource = new B4dFlipperData();
            FlipperNode.ownedBy(bottom_bar);
            ViewNode ll_purchase_stream_net_width = new TabNode();
            ll_purchase_stream_net_width.dataSource = new B4dNoticeTabData();
            ll_purchase_stream_net_width.ownedBy(bottom_bar);
            {
                // This second boundIds group, on ll_purchase_stream_net_width, lists three ids.
                ll_purchase_stream_net_width.boundIds = new ViewIdGroup(new int[]{ R.id.notice_bar, R.id.bar_container,
                        R.id.right_banner_flipper });
            }
            ViewNode maskNode = new MaskNode();
            maskNode.dataSource = new B4dMaskData();
            maskNode.ownedBy(bottom_bar);
            // CL4 is a PlainViewNode and parent to three nodes. The node classes here do not
            // follow the variable prefixes: view is a ButtonNode, while btn_disable_bandwidth is a
            // LabelViewNode.
            ViewNode CL4 = new PlainViewNode();
            CL4.dataSource = new B4dBottomPanelData();
            CL4.ownedBy(bottom_bar);
            {
                ViewNode view = new ButtonNode();
                view.dataSource = new B4dPanelButtonData();
                view.ownedBy(CL4);
                ViewNode btn_disable_bandwidth = new LabelViewNode();
                btn_disable_bandwidth.dataSource = new B4dDisableBandwidthData();
                btn_disable_bandwidth.ownedBy(CL4);
                ViewNode txv_multipie = new LabelViewNode();
                txv_multipie.dataSource = new B4dMultipleTextData();
                txv_multipie.ownedBy(CL4);
            }
            ViewNode cl_bottom_animation_container = new PlainViewNode();
            cl_bottom_animation_container.dataSource = new B4dBottomAnimationData();
            cl_bottom_animation_container.ownedBy(bottom_bar);
            ViewNode iconNode = new IconNode();
            iconNode.dataSource = new B4dIconData();
            iconNode.ownedBy(bottom_bar);
            ViewNode ControlButtonNode = new ItemNode();
            ControlButtonNode.dataSource = new B4dControlButtonData();
            ControlButtonNode.ownedBy(bottom_bar);
        }
        // Returns a new LayoutRoot for the b4d resource with CL3 as root; the context is used only
        // here.
        return new LayoutRoot(R.layout.b4d, CL3, context);
    }
}
