/*
 * Builds the b4m node tree and wraps it in a LayoutRoot with R.layout.b4m and the caller's
 * context. Each node is created, given a new data object via dataSource, and attached to a parent
 * through ownedBy. The root CL6 takes eleven direct children. Only txv_anchor_top_dashboard_title
 * opens a nested group, and it contains the two parents container and LL7. Every call builds a
 * separate tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Layout factory for "b4m".
 */
public final class B4mLayoutFactory implements LayoutFactory {

    @Override
    public final LayoutRoot createLayout(RenderContext context) {
        // CL6 is the root. Like the b28 root it takes a ScreenRootData, but each call constructs
        // its own instance.
        ViewNode CL6 = new ConstraintViewFactory();
        CL6.dataSource = new ScreenRootData();
        {
            ViewNode placeHolderImage = new BlockNode();
            placeHolderImage.dataSource = new B4mPlaceholderData();
            placeHolderImage.ownedBy(CL6);
            ViewNode flipperButton = new ButtonNode();
            flipperButton.dataSource = new ByteBlobProvider();
            flipperButton.ownedBy(CL6);
            // txv_anchor_top_dashboard_title is a LinearLayoutViewFactory that acts as parent to
            // the next six nodes, so it is not a single text node.
            ViewNode txv_anchor_top_dashboard_title = new LinearLayoutViewFactory();
            txv_anchor_top_dashboard_title.dataSource = new B4mDashboardTitleData();
            txv_anchor_top_dashboard_title.ownedBy(CL6);
            {
                ViewNode container = new FrameViewNode();
                container.dataSource = new B4mDashboardContainerData();
                container.ownedBy(txv_anchor_top_dashboard_title);
                {
                    // maskContainer and nickContainer sit three levels below CL6, under
                    // txv_anchor_top_dashboard_title and container.
                    ViewNode maskContainer = new ButtonNode();
                    maskContainer.dataSource = new B4mMaskContainerData();
                    maskContainer.ownedBy(container);
                    ViewNode nickContainer = new StatusTextNode();
                    nickContainer.dataSource = new B4mNickContainerData();
                    nickContainer.ownedBy(container);
                }
                ViewNode plusButton = new ButtonNode();
                plusButton.dataSource = new B4mPlusButtonData();
                plusButton.ownedBy(txv_anchor_top_dashboard_title);
                ViewNode userIdContianer = new UserIdContainerNode();
                userIdContianer.dataSource = new B4mUserIdData();
                userIdContianer.ownedBy(txv_anchor_top_dashboard_title);
                ViewNode btn_avatar = new AvatarButtonNode();
                btn_avatar.dataSource = new B4mAvatarData();
                btn_avatar.ownedBy(txv_anchor_top_dashboard_title);
                ViewNode iconNode = new IndicatorNode();
                iconNode.dataSource = new B4mIconData();
                iconNode.ownedBy(txv_anchor_top_dashboard_title);
                // LL7 is a ConstraintViewFactory holding seven nodes. All are ButtonNodes except
                // actionsText, a LabelViewNode, and txv_dou_plus_title, a SecondaryButtonNode.
                ViewNode LL7 = new ConstraintViewFactory();
                LL7.dataSource = new B4mActionsData();
                LL7.ownedBy(txv_anchor_top_dashboard_title);
                {
                    ViewNode btn_download = new ButtonNode();
                    btn_download.dataSource = new B4mDownloadData();
                    btn_download.ownedBy(LL7);
                    ViewNode actionsText = new LabelViewNode();
                    actionsText.dataSource = new B4mActionsTextData();
                    actionsText.ownedBy(LL7);
                    ViewNode btn_bind_business = new ButtonNode();
                    btn_bind_business.dataSource = new B4mBindBusinessData();
                    btn_bind_business.ownedBy(LL7);
                    ViewNode multiTitleContainer = new ButtonNode();
                    multiTitleContainer.dataSource = new B4mMultiTitleData();
                    multiTitleContainer.ownedBy(LL7);
                    ViewNode rl_with_chain = new ButtonNode();
                    rl_with_chain.dataSource = new B4mWithChainData();
                    rl_with_chain.ownedBy(LL7);
                    ViewNode txv_dou_plus_title = new SecondaryButtonNode();
                    txv_dou_plus_title.dataSource = new B4mDouPlusTitleData();
                    txv_dou_plus_title.ownedBy(LL7);
                    ViewNode ll_hot_search = new ButtonNode();
                    ll_hot_search.dataSource = new B4mHotSearchData();
                    ll_hot_search.ownedBy(LL7);
                }
            }
            // The nested group ends here, so FlipperNode and every node after it attach directly
            // to CL6. Despite its name, FlipperNode is a BlockNode.
            ViewNode FlipperNode = new BlockNode();
            FlipperNode.dataSource = new B4mFlipperData();
            FlipperNode.ownedBy(CL6);
            ViewNode btn_upload = new ButtonNode();
            btn_upload.dataSource = new B4mUploadData();
            btn_upload.ownedBy(CL6);
            ViewNode iv_right_arrow = new ButtonNode();
            iv_right_arrow.dataSource = new B4mRightArrowData();
            iv_right_arrow.ownedBy(CL6);
            ViewNode textButton = new ButtonNode();
            textButton.dataSource = new B4mTextButtonData();
            textButton.ownedBy(CL6);
            ViewNode CompLabelNode = new LabelViewNode();
            CompLabelNode.dataSource = new B4mCompLabelData();
            CompLabelNode.ownedBy(CL6);
            ViewNode btn_download_room = new ButtonNode();
            btn_download_room.dataSource = new B4mDownloadRoomData();
            btn_download_room.ownedBy(CL6);
            ViewNode ll_log_container = new TabNode();
            ll_log_container.dataSource = new B4mLogContainerData();
            ll_log_container.ownedBy(CL6);
            {
                // ll_log_container carries five view ids in one ViewIdGroup, and each must exist
                // in the imported R class for this to compile.
                ll_log_container.boundIds = new ViewIdGroup(new int[]{ R.id.r9v, R.id.r9g, R.id.uup, R.id.uuo, R.id.osv });
            }
            ViewNode bottomContainer = new BottomContainerNode();
            bottomContainer.dataSource = new B4mBottomContainerData();
            bottomContainer.ownedBy(CL6);
        }
        // Returns a new LayoutRoot for the b4m resource with CL6 as root.
        return new LayoutRoot(R.layout.b4m, CL6, context);
    }
}
