/*
 * Fills the static tables of SlashComponentRegistry. It maps string type keys, each wrapped in a
 * ComponentType8, to new component factory instances, then maps card domain names to binder
 * singletons in sDomainBinders, and last installs a LazyLogger as sFactory. A volatile flag makes
 * every call after the first return early.
 */
package app.ui;

import java.util.HashMap;

public final class PoiComponentRegistry {
  /**
   * Set to true before any entry is written; volatile, so a write on one thread is visible to
   * reads on other threads.
   */
  public static volatile boolean initialized;

  // Runs once; maps every POI slash component type key to its component.
  public static void register()
  {
    // Any later call, including a nested one made while the maps are still being filled, returns
    // here without touching the tables.
    if (initialized) {
      return;
    }
    initialized = true;
    // map aliases the static field itself, so each put below changes the shared registry rather
    // than a local table.
    HashMap<ComponentType8, SlashComponent> map = SlashComponentRegistry.sComponents;
    map.put(new ComponentType8("region_background_img"), new RegionBackgroundImageComponent());


    // Each put builds a fresh instance, so no two keys share a component object, even where they
    // share a class.
    map.put(new ComponentType8("category_background_album"), new PoiHeaderGalleryComponentProvider());
    map.put(new ComponentType8("poi_top_videos"), new PoiHeaderTopVideosComponent());
    map.put(new ComponentType8("poi_background_top_map"), new PoiBackgroundMapAssemSpec());
    map.put(new ComponentType8("poi_background_map"), new PoiBackgroundMapComponentSpec());
    map.put(new ComponentType8("poi_navigation_bar"), new PoiNavBarComponentFactory());
    map.put(new ComponentType8("poi_dynamic_navigation_bar"), new PoiDynamicNavBarComponent());
    map.put(new ComponentType8("slash_navigation_elevator"), new QuickNavComponent());
    map.put(new ComponentType8("poi_footer"), new PoiFooterComponent());
    map.put(new ComponentType8("poi_stable_bottom_bar"), new PoiStableBottomBarFactory());
    map.put(new ComponentType8("poi_dynamic_bottom_bar"), new PoiDynamicBottomBarFactory());
    map.put(new ComponentType8("poi_dynamic_scroll_bottom_bar"), new PoiScrollBottomBarFactory());
    map.put(new ComponentType8("poi_rectangle_bottom_bar"), new PoiRectangleBottomBarFactory());

    map.put(new ComponentType8("region_poi_transparent_header"), new PoiTransparentHeaderComponent());

    map.put(new ComponentType8("poi_head_info"), new PoiHeaderInfoComponent());
    map.put(new ComponentType8("poi_recommend_dish"), new PoiRecommendDishesComponent());
    map.put(new ComponentType8("poi_limited_video_list"), new PoiLimitedVideoListComponent());
    map.put(new ComponentType8("poi_write_review_entrance"), new PoiWriteReviewEntranceComponent());
    map.put(new ComponentType8("poi_review"), new PoiReviewsComponent());
    map.put(new ComponentType8("region_discovery"), new PoiDiscoveryComponent());
    map.put(new ComponentType8("poi_nearby"), new PoiNearbyComponent());
    map.put(new ComponentType8("poi_nearby_v2"), new PoiNearbyV2Component());
    map.put(new ComponentType8("poi_banner"), new PoiBannerComponent());

    map.put(new ComponentType8("lynx"), new PoiLynxComponentFactory());

    map.put(new ComponentType8("poi_guides_card"), new PoiGuidesCardComponent());
    map.put(new ComponentType8("poi_charts_card"), new PoiChartsCardComponent());
    // "poi_tab_charts" reuses the chart card component class, so both chart keys are served by the
    // same class through separate instances.
    map.put(new ComponentType8("poi_tab_charts"), new PoiChartsCardComponent());
    map.put(new ComponentType8("poi_charts_v3"), new PoiChartsV3Component());

    map.put(new ComponentType8("poi_vertical_limited_ymal"), new PoiVerticalLimitedYmalComponent());
    map.put(new ComponentType8("poi_horizontal_ymal"), new PoiHorizontalYmalComponent());
    map.put(new ComponentType8("poi_amenities"), new PoiAmenitiesComponent());
    map.put(new ComponentType8("poi_business_manage"), new PoiClaimComponent());
    map.put(new ComponentType8("poi_limited_post"), new PoiLimitedPostComponent());
    map.put(new ComponentType8("poi_bottom_space"), new PoiBottomSpaceComponent());

    map.put(new ComponentType8("poi_merged_list"), new PoiMergedListComponent());
    // "poi_video_list" is routed to the merged list component as well, sharing the class used for
    // "poi_merged_list".
    map.put(new ComponentType8("poi_video_list"), new PoiMergedListComponent());
    map.put(new ComponentType8("poi_vertical_infinite_ymal"), new PoiVerticalInfiniteYmalComponent());

    // The "osp_"-prefixed keys follow, registered into the same map as the POI keys.
    map.put(new ComponentType8("osp_payment_info"), new PoiOrderPaymentInfoComponent());
    map.put(new ComponentType8("osp_coupon_module"), new CouponComponentConfig());
    map.put(new ComponentType8("osp_footer"), new FooterComponentConfig());
    map.put(new ComponentType8("osp_navigation_bar"), new NavBarComponentConfig());
    map.put(new ComponentType8("osp_privacy"), new OspPrivacyComponent());
    map.put(new ComponentType8("osp_buy_sku_info"), new SkuComponentConfig());
    map.put(new ComponentType8("osp_exit_confirm_modal"), new ExitConfirmModalComponent());

    // Card binders are keyed by plain strings, not ComponentType8, and each value is the binder's
    // shared INSTANCE rather than a new object.
    HashMap<String, CardBinder> binders = SlashComponentRegistry.sDomainBinders;
    binders.put("poi_common_card", PoiCommonCardBinder.INSTANCE);
    binders.put("poi_hotel_card", PoiHotelCardBinder.INSTANCE);
    binders.put("poi_regional_card", PoiRegionalCardBinder.INSTANCE);

    // Installed last, after both tables are filled, replacing any factory already held in
    // sFactory.
    SlashComponentRegistry.sFactory = new LazyLogger();
  }
}
