package app.ui

import java.util.Collections
import kotlin.jvm.internal.AFwS216S0000000_35

/**
 * Holds the view interaction configs; most of them are created lazily on first access.
 */
object ComponentRegistry {

    @JvmField
    var initialized = false

    @JvmField
    val registeredConfigs: MutableMap<String, ThemeConfig> = mutableMapOf()

    @JvmField
    val ignoredPrefixes: Set<String> = setOf(
        "com.bytedance.ies.stark",
        "com.zenlafen",
        "com.bytedance.lynx",
        "AppCompatImageView/zoom_in_button",
        "debug",
        "offline",
        "test",
        "mobvisual",
        "mob_",
        "CustomHorizontalScrollView/-1",
        "AppCompatSpinner/spinner_bar",
        "AppCompatTextView/value_text",
        "com.bytedance.ies.xelement",
        "BlockGestureView",
        "yoga", "ugeno"
    )

    @JvmField val profileCardHeaderComponent = LazyFactory.create(ProfileCardHeaderComponent())
    @JvmField val liveRoomBannerComponent = LazyFactory.create(LiveRoomBannerComponent())
    @JvmField val rankingListItemComponent = LazyFactory.create(RankingListItemComponent())
    @JvmField val giftPanelTabComponent = LazyFactory.create(GiftPanelTabComponent())
    @JvmField val contentSheetComponent = LazyFactory.create(ContentSheetComponent())
    @JvmField val toolbarRootComponent = LazyFactory.create(ToolbarRootComponent())
    @JvmField val searchFilterBarComponent = LazyFactory.create(SearchFilterBarComponent())
    @JvmField val emojiStickerGridComponent = LazyFactory.create(EmojiStickerGridComponent())
    @JvmField val commentInputBoxComponent = LazyFactory.create(CommentInputBoxComponent())
    @JvmField val avatarBadgeViewComponent = LazyFactory.create(AvatarBadgeViewComponent())
    @JvmField val floatingWindowHostComponent = LazyFactory.create(FloatingWindowHostComponent())
    @JvmField val videoCoverLoaderComponent = LazyFactory.create(VideoCoverLoaderComponent())
    @JvmField val progressBarOverlayComponent = LazyFactory.create(ProgressBarOverlayComponent())
    @JvmField val tagChipGroupComponent = LazyFactory.create(TagChipGroupComponent())
    @JvmField val thumbnailCacheComponent = LazyFactory.create(ThumbnailCacheComponent())
    @JvmField val swipeRefreshHintComponent = LazyFactory.create(SwipeRefreshHintComponent())
    @JvmField val cardEntryAnimatorComponent = LazyFactory.create(CardEntryAnimatorComponent())
    @JvmField val bottomSheetPanelComponent = LazyFactory.create(BottomSheetPanelComponent())
    @JvmField val menuItemBinderComponent = LazyFactory.create(MenuItemBinderComponent())
    @JvmField val headerTitleLabelComponent = LazyFactory.create(HeaderTitleLabelComponent())
    @JvmField val footerActionRowComponent = LazyFactory.create(FooterActionRowComponent())
    @JvmField val pinnedMessageViewComponent = LazyFactory.create(PinnedMessageViewComponent())
    @JvmField val dragHandleViewComponent = LazyFactory.create(DragHandleViewComponent())
    @JvmField val tooltipAnchorComponent = LazyFactory.create(TooltipAnchorComponent())
    @JvmField val splitPaneLayoutComponent = LazyFactory.create(SplitPaneLayoutComponent())
    @JvmField val scrollToTopButtonComponent = LazyFactory.create(ScrollToTopButtonComponent())
    @JvmField val coverImageFrameComponent = LazyFactory.create(CoverImageFrameComponent())
    @JvmField val stickyNoticeBarComponent = LazyFactory.create(StickyNoticeBarComponent())
    @JvmField val emptyStateViewComponent = LazyFactory.create(EmptyStateViewComponent())
    @JvmField val loadingSpinnerViewComponent = LazyFactory.create(LoadingSpinnerViewComponent())
    @JvmField val progressIndicatorComponent = LazyFactory.create(ProgressIndicatorComponent())
    @JvmField val vibrationHelperComponent = LazyFactory.create(VibrationHelperComponent())
    @JvmField val dialogButtonRowComponent = LazyFactory.create(DialogButtonRowComponent())
    @JvmField val hoverPreviewPanelComponent = LazyFactory.create(HoverPreviewPanelComponent())
    @JvmField val scrollIndicatorComponent = LazyFactory.create(ScrollIndicatorComponent())
    @JvmField val quickReplyChipRowComponent = LazyFactory.create(QuickReplyChipRowComponent())
    @JvmField val moreMenuPopupComponent = LazyFactory.create(MoreMenuPopupComponent())
    @JvmField val shareSheetHeaderComponent = LazyFactory.create(ShareSheetHeaderComponent())
    @JvmField val dismissOverlayComponent = LazyFactory.create(DismissOverlayComponent())
    @JvmField val badgeDotViewComponent = LazyFactory.create(BadgeDotViewComponent())
    @JvmField val swipeActionPanelComponent = LazyFactory.create(SwipeActionPanelComponent())
    @JvmField val tabIndicatorViewComponent = LazyFactory.create(TabIndicatorViewComponent())
    @JvmField val topBannerSlotComponent = LazyFactory.create(TopBannerSlotComponent())
    @JvmField val infoRowLayoutComponent = LazyFactory.create(InfoRowLayoutComponent())
    @JvmField val floatingToolbarComponent = LazyFactory.create(FloatingToolbarComponent())
    @JvmField val cornerRadiusHolderComponent = LazyFactory.create(CornerRadiusHolderComponent())
    @JvmField val stickerPreviewPanelComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(291))
    @JvmField val sliderTrackViewComponent = LazyFactory.create(SliderTrackViewComponent())
    @JvmField val pageIndicatorDotsComponent = LazyFactory.create(PageIndicatorDotsComponent())
    @JvmField val tooltipArrowViewComponent = LazyFactory.create(TooltipArrowViewComponent())
    @JvmField val captionTextBlockComponent = LazyFactory.create(CaptionTextBlockComponent())
    @JvmField val gestureHintBannerComponent = LazyFactory.create(GestureHintBannerComponent())
    @JvmField val listDividerItemComponent = LazyFactory.create(ListDividerItemComponent())
    @JvmField val drawerContentHostComponent = LazyFactory.create(DrawerContentHostComponent())
    @JvmField val mediaThumbnailStripComponent = LazyFactory.create(MediaThumbnailStripComponent())
    @JvmField val progressRingViewComponent = LazyFactory.create(ProgressRingViewComponent())
    @JvmField val toastMessageViewComponent = LazyFactory.create(ToastMessageViewComponent())
    @JvmField val chipGroupScrollerComponent = LazyFactory.create(ChipGroupScrollerComponent())
    @JvmField val avatarStackViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(267))
    @JvmField val ratingStarRowComponent = LazyFactory.create(RatingStarRowComponent())
    @JvmField val badgeOverlayViewComponent = LazyFactory.create(BadgeOverlayViewComponent())
    @JvmField val ribbonCornerViewComponent = LazyFactory.create(RibbonCornerViewComponent())
    @JvmField val cornerBadgeLabelComponent = LazyFactory.create(CornerBadgeLabelComponent())
    @JvmField val pageSwitcherBarComponent = LazyFactory.create(PageSwitcherBarComponent())
    @JvmField val gridSpacingItemComponent = LazyFactory.create(GridSpacingItemComponent())
    @JvmField val flowLayoutHostComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(297))
    @JvmField val overlayPanelViewComponent = LazyFactory.create(OverlayPanelViewComponent())
    @JvmField val sectionHeaderViewComponent = LazyFactory.create(SectionHeaderViewComponent())
    @JvmField val emptyHintViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(288))
    @JvmField val sortOptionRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(284))
    @JvmField val listFooterViewComponent = LazyFactory.create(ListFooterViewComponent())
    @JvmField val thumbnailOverlayComponent = LazyFactory.create(ThumbnailOverlayComponent())
    @JvmField val tagSelectorRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(317))
    @JvmField val segmentedControlComponent = LazyFactory.create(SegmentedControlComponent())
    @JvmField val pagerIndicatorStripComponent = LazyFactory.create(PagerIndicatorStripComponent())
    @JvmField val chipScrollViewComponent = LazyFactory.create(ChipScrollViewComponent())
    @JvmField val inlineBannerAdComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(283))
    @JvmField val searchHistoryListComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(296))
    @JvmField val toolbarActionMenuComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(292))
    @JvmField val checkboxItemViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(287))
    @JvmField val radioGroupRowComponent = LazyFactory.create(RadioGroupRowComponent())
    @JvmField val dropdownAnchorComponent = LazyFactory.create(DropdownAnchorComponent())
    @JvmField val filterDrawerPanelComponent = LazyFactory.create(FilterDrawerPanelComponent())
    @JvmField val sortDropdownViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(269))
    @JvmField val expandableCardViewComponent = LazyFactory.create(ExpandableCardViewComponent())
    @JvmField val cardFlipContainerComponent = LazyFactory.create(CardFlipContainerComponent())
    @JvmField val cardStackLayoutComponent = LazyFactory.create(CardStackLayoutComponent())
    @JvmField val pullToRefreshHeaderComponent = LazyFactory.create(PullToRefreshHeaderComponent())
    @JvmField val coachMarkOverlayComponent = LazyFactory.create(CoachMarkOverlayComponent())
    @JvmField val productBannerCarouselComponent = LazyFactory.create(ProductBannerCarouselComponent())
    @JvmField val bottomNavigationRowComponent = LazyFactory.create(BottomNavigationRowComponent())
    @JvmField val avatarGridViewComponent = LazyFactory.create(AvatarGridViewComponent())
    @JvmField val gestureOverlayLayerComponent = LazyFactory.create(GestureOverlayLayerComponent())
    @JvmField val cornerLabelViewComponent = LazyFactory.create(CornerLabelViewComponent())
    @JvmField val ribbonBadgeViewComponent = LazyFactory.create(RibbonBadgeViewComponent())
    @JvmField val shortcutIconRowComponent = LazyFactory.create(ShortcutIconRowComponent())
    @JvmField val tabletSidebarViewComponent = LazyFactory.create(TabletSidebarViewComponent())
    @JvmField val orientationToggleComponent = LazyFactory.create(OrientationToggleComponent())
    @JvmField val tooltipStripViewComponent = LazyFactory.create(TooltipStripViewComponent())
    @JvmField val shareButtonRowComponent = LazyFactory.create(ShareButtonRowComponent())
    @JvmField val dimmedBackdropComponent = LazyFactory.create(DimmedBackdropComponent())
    @JvmField val slideDeckViewComponent = LazyFactory.create(SlideDeckViewComponent())
    @JvmField val stickerGridItemComponent = LazyFactory.create(StickerGridItemComponent())
    @JvmField val timelineMarkerViewComponent = LazyFactory.create(TimelineMarkerViewComponent())
    @JvmField val chipLabelViewComponent = LazyFactory.create(ChipLabelViewComponent())
    @JvmField val toggleSwitchRowComponent = LazyFactory.create(ToggleSwitchRowComponent())
    @JvmField val breadcrumbBarComponent = LazyFactory.create(BreadcrumbBarComponent())
    @JvmField val menuDividerViewComponent = LazyFactory.create(MenuDividerViewComponent())
    @JvmField val inlineEditorViewComponent = LazyFactory.create(InlineEditorViewComponent())
    @JvmField val zoomControlPanelComponent = LazyFactory.create(ZoomControlPanelComponent())
    @JvmField val secondaryConfig = LazyFactory.create(SecondaryConfig())
    @JvmField val mediaCarouselViewComponent = LazyFactory.create(MediaCarouselViewComponent())
    @JvmField val progressLabelViewComponent = LazyFactory.create(ProgressLabelViewComponent())
    @JvmField val counterBadgeViewComponent = LazyFactory.create(CounterBadgeViewComponent())
    @JvmField val sideMenuPanelComponent = LazyFactory.create(SideMenuPanelComponent())
    @JvmField val videoOverlayButtonComponent = LazyFactory.create(VideoOverlayButtonComponent())
    @JvmField val gestureTrackerViewComponent = LazyFactory.create(GestureTrackerViewComponent())
    @JvmField val tipBubbleViewComponent = LazyFactory.create(TipBubbleViewComponent())
    @JvmField val stepIndicatorRowComponent = LazyFactory.create(StepIndicatorRowComponent())
    @JvmField val emptyCoverViewComponent = LazyFactory.create(EmptyCoverViewComponent())
    @JvmField val headerBannerViewComponent = LazyFactory.create(HeaderBannerViewComponent())
    @JvmField val waterfallLayoutHostComponent = LazyFactory.create(WaterfallLayoutHostComponent())
    @JvmField val ratingSummaryRowComponent = LazyFactory.create(RatingSummaryRowComponent())
    @JvmField val fullscreenPlayerViewComponent = LazyFactory.create(FullscreenPlayerViewComponent())
    @JvmField val stackedCardViewComponent = LazyFactory.create(StackedCardViewComponent())
    @JvmField val thumbnailGridItemComponent = LazyFactory.create(ThumbnailGridItemComponent())
    @JvmField val stepProgressViewComponent = LazyFactory.create(StepProgressViewComponent())
    @JvmField val ribbonStripViewComponent = LazyFactory.create(RibbonStripViewComponent())
    @JvmField val iconLabelRowComponent = LazyFactory.create(IconLabelRowComponent())
    @JvmField val avatarListItemComponent = LazyFactory.create(AvatarListItemComponent())
    @JvmField val scrollOffsetTrackerComponent = LazyFactory.create(ScrollOffsetTrackerComponent())
    @JvmField val cardSwipeContainerComponent = LazyFactory.create(CardSwipeContainerComponent())
    @JvmField val lineSeparatorViewComponent = LazyFactory.create(LineSeparatorViewComponent())
    @JvmField val badgeLayoutHostComponent = LazyFactory.create(BadgeLayoutHostComponent())
    @JvmField val tertiaryConfig = LazyFactory.create(TertiaryConfig())
    @JvmField val pillTabBarComponent = LazyFactory.create(PillTabBarComponent())
    @JvmField val chipGroupContainerComponent = LazyFactory.create(ChipGroupContainerComponent())
    @JvmField val pagingIndicatorViewComponent = LazyFactory.create(PagingIndicatorViewComponent())
    @JvmField val swipeDeleteHandlerComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(277))
    @JvmField val expandingTextBlockComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(272))
    @JvmField val bannerCarouselViewComponent = LazyFactory.create(BannerCarouselViewComponent())
    @JvmField val liveBadgeViewComponent = LazyFactory.create(LiveBadgeViewComponent())
    @JvmField val tagFilterRowComponent = LazyFactory.create(TagFilterRowComponent())
    @JvmField val topActionBarComponent = LazyFactory.create(TopActionBarComponent())
    @JvmField val radialMenuViewComponent = LazyFactory.create(RadialMenuViewComponent())
    @JvmField val iconGridViewComponent = LazyFactory.create(IconGridViewComponent())
    @JvmField val progressBarTrackComponent = LazyFactory.create(ProgressBarTrackComponent())
    @JvmField val quickActionRowComponent = LazyFactory.create(QuickActionRowComponent())
    @JvmField val previewCardViewComponent = LazyFactory.create(PreviewCardViewComponent())
    @JvmField val tabBarLayoutComponent = LazyFactory.create(TabBarLayoutComponent())
    @JvmField val navigationHostComponent = LazyFactory.create(NavigationHostComponent())
    @JvmField val sideDrawerViewComponent = LazyFactory.create(SideDrawerViewComponent())
    @JvmField val listHeaderViewComponent = LazyFactory.create(ListHeaderViewComponent())
    @JvmField val typeLabelViewComponent = LazyFactory.create(TypeLabelViewComponent())
    @JvmField val overflowMenuViewComponent = LazyFactory.create(OverflowMenuViewComponent())
    @JvmField val stackCarouselViewComponent = LazyFactory.create(StackCarouselViewComponent())
    @JvmField val sheetHandleViewComponent = LazyFactory.create(SheetHandleViewComponent())
    @JvmField val agentBarViewComponent = LazyFactory.create(AgentBarViewComponent())
    @JvmField val snackbarHostComponent = LazyFactory.create(SnackbarHostComponent())
    @JvmField val fabContainerComponent = LazyFactory.create(FabContainerComponent())
    @JvmField val infoBannerViewComponent = LazyFactory.create(InfoBannerViewComponent())
    @JvmField val fullWidthToolbarComponent = LazyFactory.create(FullWidthToolbarComponent())
    @JvmField val spotlightOverlayComponent = LazyFactory.create(SpotlightOverlayComponent())
    @JvmField val contextMenuViewComponent = LazyFactory.create(ContextMenuViewComponent())
    @JvmField val dragReorderListComponent = LazyFactory.create(DragReorderListComponent())
    @JvmField val floatingActionPanelComponent = LazyFactory.create(FloatingActionPanelComponent())
    @JvmField val tooltipBubbleViewComponent = LazyFactory.create(TooltipBubbleViewComponent())
    @JvmField val shareImageViewComponent = LazyFactory.create(ShareImageViewComponent())
    @JvmField val shareContainerViewComponent = LazyFactory.create(ShareContainerViewComponent())
    @JvmField val shareCountViewComponent = LazyFactory.create(ShareCountViewComponent())
    @JvmField val diggViewLayoutComponent = LazyFactory.create(DiggViewLayoutComponent())
    @JvmField val scrollLayoutComponent = LazyFactory.create(ScrollLayoutComponent())
    @JvmField val flexiblePanelCoordinatorComponent = LazyFactory.create(FlexiblePanelCoordinatorComponent())
    @JvmField val tabContainerViewComponent = LazyFactory.create(TabContainerViewComponent())
    @JvmField val adPhotoSlideGuideComponent = LazyFactory.create(AdPhotoSlideGuideComponent())
    @JvmField val tileImageContainerComponent = LazyFactory.create(TileImageContainerComponent())
    @JvmField val productTilesViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(300))
    @JvmField val feedAnchorMultiViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(295))

    @JvmField
    val sunshinePendantConfig = ThemeConfig(
        "SunshinePendantView/sunshine_pendant_view", "harper.quinn",
        Collections.singletonList(FeedScene.FYP), "the click of the sunshine pendant",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96
    )

    @JvmField val quickDmBoxContainerComponent = LazyFactory.create(QuickDmBoxContainerComponent())
    @JvmField val quickDmEmojiContainerComponent = LazyFactory.create(QuickDmEmojiContainerComponent())
    @JvmField val nextVideoButtonComponent = LazyFactory.create(NextVideoButtonComponent())
    @JvmField val pauseVideoButtonComponent = LazyFactory.create(PauseVideoButtonComponent())
    @JvmField val primaryConfig = LazyFactory.create(PrimaryConfig())

    @JvmField
    val searchVideoGuideContainerConfig = ThemeConfig(
        "ConstraintLayout/ec_search_no_cart_feed_video_guide_container", "devon.price",
        Collections.singletonList(FeedScene.FYP), "ec search feed video guide container",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), true, 64
    )

    @JvmField
    val searchVideoGuideButtonConfig = ThemeConfig(
        "FrameLayout/ec_search_no_cart_feed_video_guide_button_container", "devon.price",
        Collections.singletonList(FeedScene.FYP), "ec search feed video guide button container",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96
    )

    @JvmField val previousVideoButtonComponent = LazyFactory.create(PreviousVideoButtonComponent())

    @JvmField
    val hotSwapPaywallConfig = ThemeConfig(
        "FrameLayout/video_hot_swap_paywall_view", "morgan.hale",
        Collections.singletonList(FeedScene.DEFAULT_ALL_FEED), "CTA for video hot swap framework button",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96
    )

    @JvmField val bottomBarAdapterComponent = LazyFactory.create(BottomBarAdapterComponent())
    @JvmField val analyticsHelperComponent = LazyFactory.create(AnalyticsHelperComponent())
    @JvmField val selectionOverlayComponent = LazyFactory.create(SelectionOverlayComponent())
    @JvmField val deliveryTrackerComponent = LazyFactory.create(DeliveryTrackerComponent())
    @JvmField val multiSelectTrayComponent = LazyFactory.create(MultiSelectTrayComponent())
    @JvmField val pushNoticeBannerComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(306))
    @JvmField val skuPanelHeaderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(308))
    @JvmField val addressSetRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(310))
    @JvmField val pausedOverlayComponent = LazyFactory.create(PausedOverlayComponent())
    @JvmField val shopRowLayoutComponent = LazyFactory.create(ShopRowLayoutComponent())
    @JvmField val cacheRowComponent = LazyFactory.create(CacheRowComponent())
    @JvmField val voucherBadgeRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(276))
    @JvmField val playbackSpeedRowComponent = LazyFactory.create(PlaybackSpeedRowComponent())
    @JvmField val cacheVersionRowComponent = LazyFactory.create(CacheVersionRowComponent())
    @JvmField val voucherTagViewComponent = LazyFactory.create(VoucherTagViewComponent())
    @JvmField val referrerLabelViewComponent = LazyFactory.create(ReferrerLabelViewComponent())
    @JvmField val attachmentStripComponent = LazyFactory.create(AttachmentStripComponent())
    @JvmField val closeListenerHostComponent = LazyFactory.create(CloseListenerHostComponent())
    @JvmField val clickWrapperComponent = LazyFactory.create(ClickWrapperComponent())
    @JvmField val gestureBinderComponent = LazyFactory.create(GestureBinderComponent())
    @JvmField val categoryChipRowComponent = LazyFactory.create(CategoryChipRowComponent())
    @JvmField val flowStateHolderComponent = LazyFactory.create(FlowStateHolderComponent())
    @JvmField val dataBinderComponent = LazyFactory.create(DataBinderComponent())
    @JvmField val frameBufferHolderComponent = LazyFactory.create(FrameBufferHolderComponent())
    @JvmField val scaleAnimatorComponent = LazyFactory.create(ScaleAnimatorComponent())
    @JvmField val bridgeHolderComponent = LazyFactory.create(BridgeHolderComponent())
    @JvmField val selectionStateComponent = LazyFactory.create(SelectionStateComponent())
    @JvmField val dislikeHandlerComponent = LazyFactory.create(DislikeHandlerComponent())
    @JvmField val dialogStateHolderComponent = LazyFactory.create(DialogStateHolderComponent())
    @JvmField val mediaSearchHolderComponent = LazyFactory.create(MediaSearchHolderComponent())
    @JvmField val navigationManagerHolderComponent = LazyFactory.create(NavigationManagerHolderComponent())
    @JvmField val navigationStateHolderComponent = LazyFactory.create(NavigationStateHolderComponent())
    @JvmField val sheetHolderComponent = LazyFactory.create(SheetHolderComponent())
    @JvmField val viewStateHolderComponent = LazyFactory.create(ViewStateHolderComponent())
    @JvmField val currentIndexHolderComponent = LazyFactory.create(CurrentIndexHolderComponent())
    @JvmField val scrollPositionHolderComponent = LazyFactory.create(ScrollPositionHolderComponent())
    @JvmField val stickerRecorderHolderComponent = LazyFactory.create(StickerRecorderHolderComponent())
    @JvmField val viewTrackerHolderComponent = LazyFactory.create(ViewTrackerHolderComponent())
    @JvmField val pageLoaderHolderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(271))
    @JvmField val appearanceHolderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(278))
    @JvmField val commentExpandHolderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(273))
    @JvmField val shopBannerRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(293))
    @JvmField val liveCoverRowComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(298))
    @JvmField val commentListViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(280))
    @JvmField val shopRecommendationComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(303))
    @JvmField val exploreViewPagerHolderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(301))
    @JvmField val floatingAnchorViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(285))
    @JvmField val bottomSheetHolderComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(289))
    @JvmField val refreshRequestHolderComponent = LazyFactory.create(RefreshRequestHolderComponent())
    @JvmField val eventSourceHolderComponent = LazyFactory.create(EventSourceHolderComponent())
    @JvmField val contentLoaderHolderComponent = LazyFactory.create(ContentLoaderHolderComponent())
    @JvmField val pausedStateHolderComponent = LazyFactory.create(PausedStateHolderComponent())
    @JvmField val footerLoaderHolderComponent = LazyFactory.create(FooterLoaderHolderComponent())
    @JvmField val pageIndexBaseComponent = LazyFactory.create(PageIndexBaseComponent())
    @JvmField val postHandlerHolderComponent = LazyFactory.create(PostHandlerHolderComponent())
    @JvmField val playbackSpeedHolderComponent = LazyFactory.create(PlaybackSpeedHolderComponent())
    @JvmField val errorCountHolderComponent = LazyFactory.create(ErrorCountHolderComponent())
    @JvmField val charSequenceHolderComponent = LazyFactory.create(CharSequenceHolderComponent())
    @JvmField val tiktokCameraHolderComponent = LazyFactory.create(TiktokCameraHolderComponent())
    @JvmField val stageViewHolderComponent = LazyFactory.create(StageViewHolderComponent())
    @JvmField val optimizeRefreshHolderComponent = LazyFactory.create(OptimizeRefreshHolderComponent())
    @JvmField val gestureMonitorHolderComponent = LazyFactory.create(GestureMonitorHolderComponent())
    @JvmField val categoryHolderComponent = LazyFactory.create(CategoryHolderComponent())
    @JvmField val confirmationBannerComponent = LazyFactory.create(ConfirmationBannerComponent())
    @JvmField val feedFiltersComponent = LazyFactory.create(FeedFiltersComponent())
    @JvmField val liveRoomGiftButtonConfig = LazyFactory.create(LiveRoomGiftButtonConfig())
    @JvmField val shopCartButtonConfig = LazyFactory.create(ShopCartButtonConfig())
    @JvmField val secondaryPanelCloseConfig = LazyFactory.create(SecondaryPanelCloseConfig())
    @JvmField val secondaryPanelSecondCloseConfig = LazyFactory.create(SecondaryPanelSecondCloseConfig())
    @JvmField val swipeCardBrandFilterConfig = LazyFactory.create(SwipeCardBrandFilterConfig())
    @JvmField val sharedPlaybackSourceComponent = LazyFactory.create(SharedPlaybackSourceComponent())
    @JvmField val musicCoverViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(307))
    @JvmField val authorNameLabelComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(304))
    @JvmField val followButtonComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(294))
    @JvmField val likeCountLabelComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(302))
    @JvmField val soundDiscViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(299))

    @JvmField
    val feedShoppingBagCardConfig = ThemeConfig(
        "FeedShoppingBagCard/feed_shopping_bag_card", "riley.stone",
        Collections.singletonList(FeedScene.FYP), "click feed shopping list card view",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 64
    )

    @JvmField
    val seaFeedProductViewConfig = ThemeConfig(
        "SeaFeedProductViewLight/sea_feed_product_view_light", "casey.north",
        Collections.singletonList(FeedScene.FYP), "click sea feed product view",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 64
    )

    @JvmField
    val voucherButtonConfig = ThemeConfig(
        "TuxButton/ecommercelive_voucher_button", "jordan.vale",
        Collections.singletonList(FeedScene.FYP), "click sea feed voucher card button",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 64
    )

    @JvmField
    val feedTaskCardConfig = ThemeConfig(
        "FeedTaskCardView/feed_task_card_view", "casey.north",
        Collections.singletonList(FeedScene.FYP), "click feed task card view",
        Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 64
    )

    @JvmField val hashtagChipComponent = LazyFactory.create(HashtagChipComponent())
    @JvmField val locationTagViewComponent = LazyFactory.create(LocationTagViewComponent())
    @JvmField val duetEntryButtonComponent = LazyFactory.create(DuetEntryButtonComponent())
    @JvmField val stitchEntryButtonComponent = LazyFactory.create(StitchEntryButtonComponent())
    @JvmField val saveToFavoritesComponent = LazyFactory.create(SaveToFavoritesComponent())
    @JvmField val reportMenuItemComponent = LazyFactory.create(ReportMenuItemComponent())
    @JvmField val notInterestedItemComponent = LazyFactory.create(NotInterestedItemComponent())
    @JvmField val captionToggleComponent = LazyFactory.create(CaptionToggleComponent())
    @JvmField val qualitySelectorComponent = LazyFactory.create(QualitySelectorComponent())
    @JvmField val autoScrollToggleComponent = LazyFactory.create(AutoScrollToggleComponent())
    @JvmField val downloadButtonComponent = LazyFactory.create(DownloadButtonComponent())
    @JvmField val linkCopyButtonComponent = LazyFactory.create(LinkCopyButtonComponent())
    @JvmField val repostButtonComponent = LazyFactory.create(RepostButtonComponent())
    @JvmField val playlistEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(311))
    @JvmField val seriesBadgeComponent = LazyFactory.create(SeriesBadgeComponent())
    @JvmField val anchorLinkViewComponent = LazyFactory.create(AnchorLinkViewComponent())
    @JvmField val mentionChipComponent = LazyFactory.create(MentionChipComponent())
    @JvmField val translationToggleComponent = LazyFactory.create(TranslationToggleComponent())
    @JvmField val searchSuggestionRowComponent = LazyFactory.create(SearchSuggestionRowComponent())
    @JvmField val trendingLabelComponent = LazyFactory.create(TrendingLabelComponent())
    @JvmField val creatorBadgeComponent = LazyFactory.create(CreatorBadgeComponent())
    @JvmField val storyRingViewComponent = LazyFactory.create(StoryRingViewComponent())
    @JvmField val inboxEntryComponent = LazyFactory.create(InboxEntryComponent())
    @JvmField val friendsTabComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(315))
    @JvmField val profileTabComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(268))
    @JvmField val uploadEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(270))
    @JvmField val liveEntryButtonComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(282))
    @JvmField val effectIconViewComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(305))
    @JvmField val templateEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(309))
    @JvmField val photoModeToggleComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(274))
    @JvmField val pollStickerComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(279))
    @JvmField val questionStickerComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(281))
    @JvmField val countdownStickerComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(286))
    @JvmField val productAnchorComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(290))
    @JvmField val couponEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(275))
    @JvmField val walletEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(312))
    @JvmField val settingsEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(313))
    @JvmField val qrCodeEntryComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(314))
    @JvmField val nowPlayingBarComponent = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(316))

    @JvmStatic
    fun getPrimaryConfig(): ThemeConfig {
        return primaryConfig.value as ThemeConfig
    }

    @JvmStatic
    fun getSecondaryConfig(): ThemeConfig {
        return secondaryConfig.value as ThemeConfig
    }

    @JvmStatic
    fun getTertiaryConfig(): ThemeConfig {
        return tertiaryConfig.value as ThemeConfig
    }

    @JvmStatic
    fun registerConfig(config: ThemeConfig) {
        registeredConfigs[config.id] = config
    }
}
