/*
 * Translates layout names into the int values of fields in R.layout and back, using two long
 * chains of checks and a pair of shared caches. getLayoutId and getLayoutName are the cached entry
 * points. Each first reads its own map without locking; on a miss it takes that map's monitor,
 * checks again and runs the matching resolve method. A successful resolve writes the pair into
 * both maps, so a lookup in one direction also answers later lookups in the other. Misses (-1 or
 * null) are never stored, and the two resolve chains list the same pairs in the same order, so
 * they must be edited together.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LayoutIdRegistry: 布局资源 ID 与布局名称之间的双向映射
 * 提供线程安全的懒加载缓存以统一查询
 */
public final class LayoutIdRegistry {

    // 缓存的正向映射关系图 (名称 -> 资源ID)
    public static final Map<String, Integer> nameToId = new ConcurrentHashMap<>();
    // 缓存的逆向映射关系图 (资源ID -> 名称)
    public static final Map<Integer, String> idToName = new ConcurrentHashMap<>();

    /**
     * 获取布局资源 ID
     *
     * @param layoutName 布局文件名称
     * @return 资源 ID，未找到则为 -1；名称为 null 时返回 null
     */
    public static Integer getLayoutId(String layoutName) {
        // ConcurrentHashMap.get throws NullPointerException for a null key, so null has to be
        // screened out here, before the fast-path lookup on nameToId below.
        if (layoutName == null) {
            // A null name yields null rather than -1. Callers therefore see three outcomes: null
            // for null input, -1 for an unknown name, or the matched value. Unboxing this null
            // result straight into an int would throw NullPointerException.
            return null;
        }

        // 从缓存中快速抓取
        Integer id = nameToId.get(layoutName);
        // Fast path without locking. ConcurrentHashMap reads need no monitor and see pairs written
        // by puts that have already completed, so once a name is cached every later call for it
        // ends here.
        if (id != null) {
            // Example: after one successful getLayoutId("commerce_pdp_activity"), a second call
            // for the same name returns the stored value at this point. It never enters the
            // synchronized block or the resolve chain.
            return id;
        }

        // 缓存未命中：进入同步模块安全解析
        synchronized (nameToId) {
            // 双重校验锁
            id = nameToId.get(layoutName);
            // Another thread may have resolved and stored the same name while this one waited for
            // the nameToId monitor. Reading again avoids walking the whole chain a second time for
            // a name that is already cached.
            if (id != null) {
                // Returning the stored object keeps every caller's answer identical to what the
                // first resolver put into the map.
                return id;
            }

            // 按名称查表获取资源标识
            id = resolveLayoutId(layoutName);

            // -1 marks an unknown name and is kept out of both maps, so each lookup of an unknown
            // name takes the lock and walks the full chain again. id is an Integer here because
            // the int from resolveLayoutId was autoboxed; comparing it with the int literal -1
            // unboxes it, and it cannot be null at this point.
            if (id != -1) {
                // The forward pair is stored first because nameToId is the map read on the fast
                // path above. This put is what lets later calls for the same name skip the lock.
                nameToId.put(layoutName, id);
                // Filling the reverse map as well means getLayoutName for this value is answered
                // from cache without running resolveLayoutName. Example: after
                // getLayoutId("im_item_share") succeeds, getLayoutName with the value it returned
                // finds the name in idToName at once.
                idToName.put(id, layoutName);
            }
            // Returned for a fresh match and for a miss alike; on a miss the caller receives the
            // boxed -1, not null.
            return id;
        }
    }

    /**
     * 获取布局文件名称
     *
     * @param layoutId 布局 ID
     * @return 布局文件名称，如果不存在返回 null
     */
    public static String getLayoutName(int layoutId) {
        // 从缓存中快速抓取结果
        String name = idToName.get(layoutId);
        // idToName is keyed by Integer, so layoutId is autoboxed for this lookup. Since unknown
        // ids are never stored, this fast path only answers ids that resolved earlier, through
        // either this method or getLayoutId.
        if (name != null) {
            // A hit here may come from an earlier getLayoutId call, which writes this map too. In
            // that case resolveLayoutName never runs for that id.
            return name;
        }

        // 缓存未命中：进入同步模块安全解析
        synchronized (idToName) {
            // 双重校验锁
            name = idToName.get(layoutId);
            // Re-read under the idToName monitor, for the same reason as in getLayoutId. This
            // method locks idToName while getLayoutId locks nameToId, so the two do not block each
            // other and can resolve the same pair from opposite sides at the same moment.
            if (name != null) {
                // The value found on this second read is returned as is; the chain below is not
                // run again.
                return name;
            }

            // 按资源 ID 查表获取布局文件名称
            name = resolveLayoutName(layoutId);

            // ConcurrentHashMap rejects null values, so the null that an unmatched id produces
            // must not reach put. Skipping the puts also leaves misses uncached, so an unknown id
            // is rescanned on every call.
            if (name != null) {
                // Stored before the forward pair so that the map this method reads on its own fast
                // path is filled first.
                idToName.put(layoutId, name);
                // The name stored as a key is the literal returned by resolveLayoutName. It is the
                // same interned object that resolveLayoutId compares against, so a later
                // getLayoutId for this name finds it in the map and never runs the chain.
                nameToId.put(name, layoutId);
            }
            // null when no branch matched, that is, for any int equal to none of the R.layout
            // fields tested in resolveLayoutName.
            return name;
        }
    }

    /**
     * 按布局名称逐一比较解析资源 ID（名称先驻留后按引用 == 比较）
     *
     * @param layoutName 布局名称
     * @return 资源 ID，未找到则为 -1
     */
    public static int resolveLayoutId(String layoutName) {
        // intern() on null would throw NullPointerException, so a null name skips it. It then
        // fails every == test below, because no literal is null, and falls through to -1. The
        // method is public, so it guards itself rather than relying on getLayoutId's null check.
        if (layoutName != null) {
            // Interning is what lets the == tests below work for names built at runtime. String
            // literals are always interned, so after this call any string with the same characters
            // is the very same object. Example: new String("story_item_photo") ==
            // "story_item_photo" is false, but after intern() it is true and the story_item_photo
            // branch matches.
            layoutName = layoutName.intern();
        }
        // Each test is a reference comparison, not equals(). It succeeds only for the exact text,
        // with the same letter case and no extra spaces, and the chain returns at the first branch
        // that matches.
        if (layoutName == "av_layout_publish_header_add_extra") {
            return R.layout.sc;
        }

        // Names that share a prefix are unrelated entries. Matching is whole-string, so a name is
        // never caught by a shorter or longer neighbour, and the relative order of such neighbours
        // does not change any result.
        if (layoutName == "av_layout_publish_image_header_exp_opt") {
            return R.layout.sd;
        }

        // A name differing from a listed one by a single character, case or separator matches
        // nothing and reaches the -1 at the end. The chain does no trimming, lowercasing or
        // partial matching.
        if (layoutName == "av_layout_sticker_tab_guide") {
            return R.layout.sg;
        }

        // A branch for a base name does not catch its suffixed variants. Example:
        // "av_scene_layout_ep_preview_v2" is a different object from this literal, so it fails
        // here and is matched by the next test instead.
        if (layoutName == "av_scene_layout_ep_preview") {
            return R.layout.tf;
        }

        // Every versioned variant needs its own branch. A new "_v3" layout would need a test here
        // plus the mirrored test in resolveLayoutName, or only one direction would resolve.
        if (layoutName == "av_scene_layout_ep_preview_v2") {
            return R.layout.tg;
        }

        // The aweme_comment_ run starts here. Every branch returns, so if the same literal were
        // written twice, only the earlier branch could ever be reached.
        if (layoutName == "aweme_comment_add_as_post_button") {
            return R.layout.yb;
        }

        if (layoutName == "aweme_comment_comment_edit_layout_new") {
            return R.layout.yq;
        }

        if (layoutName == "aweme_comment_comment_page_action_bar") {
            return R.layout.ys;
        }

        if (layoutName == "aweme_comment_comment_page_header_anchor") {
            return R.layout.yt;
        }

        if (layoutName == "aweme_comment_design_layout_tab_icon") {
            return R.layout.yx;
        }

        if (layoutName == "aweme_comment_detail_feed_start_record") {
            return R.layout.z1;
        }

        if (layoutName == "aweme_comment_digg_dislike_layout") {
            return R.layout.z3;
        }

        // The list and page-list fragments are distinct literals. Each returns its own R.layout
        // field even though one name contains almost all of the other.
        if (layoutName == "aweme_comment_fragment_comment_list_v2") {
            return R.layout.z9;
        }

        if (layoutName == "aweme_comment_fragment_comment_page_list_v2") {
            return R.layout.z_;
        }

        if (layoutName == "aweme_comment_gift_selected_root") {
            return R.layout.zs;
        }

        if (layoutName == "aweme_comment_horizontal_emoji_mini_panel") {
            return R.layout.zv;
        }

        // This literal and the horizontal_emoji_mini_panel one above use the same words in a
        // different order. The chain treats them as unrelated strings with separate results.
        if (layoutName == "aweme_comment_horizontal_mini_emoji_v2") {
            return R.layout.zw;
        }

        if (layoutName == "aweme_comment_im_emoji_panel_v2") {
            return R.layout.zx;
        }

        if (layoutName == "aweme_comment_item_comment_new_style_for_reply") {
            return R.layout.a04;
        }

        if (layoutName == "aweme_comment_item_comment_reply") {
            return R.layout.a05;
        }

        if (layoutName == "aweme_comment_item_comment_reply_button") {
            return R.layout.a06;
        }

        if (layoutName == "aweme_comment_item_status_footer") {
            return R.layout.a0g;
        }

        if (layoutName == "aweme_comment_keyboard_fake_placeholder") {
            return R.layout.a0i;
        }

        // Only names written here resolve. Example: "aweme_comment_keyboard_fragment" without the
        // _v2 suffix has no branch, so it passes every test and getLayoutId returns -1 for it.
        if (layoutName == "aweme_comment_keyboard_fragment_v2") {
            return R.layout.a0j;
        }

        if (layoutName == "aweme_comment_keyboard_icon_group_view") {
            return R.layout.a0k;
        }

        if (layoutName == "aweme_comment_keyboard_input_panel_v2") {
            return R.layout.a0l;
        }

        if (layoutName == "aweme_comment_keyboard_multi_panel_v2") {
            return R.layout.a0m;
        }

        if (layoutName == "aweme_comment_list_fragment_emoji_view_stub") {
            return R.layout.a0v;
        }

        if (layoutName == "aweme_comment_new_translation_status_button") {
            return R.layout.a11;
        }

        // Last aweme_comment_ entry. A first lookup of any name further down already pays one
        // reference comparison for each branch above before it can match.
        if (layoutName == "aweme_comment_refactor_keyboard_panel") {
            return R.layout.a1k;
        }

        // The commerce_ run begins, the longest block of forward entries before common_feed_.
        // Because getLayoutId caches each successful result, a name deep in this run is scanned
        // for only once per process.
        if (layoutName == "commerce_address_info_cardv2") {
            return R.layout.afz;
        }

        if (layoutName == "commerce_bottom_nav_bar_skeleton_us") {
            return R.layout.ai2;
        }

        // Ordering against the skeleton entry just above does not matter. The two literals differ,
        // so neither can match the other's name.
        if (layoutName == "commerce_bottom_nav_bar_us") {
            return R.layout.ai3;
        }

        if (layoutName == "commerce_combined_sku_order_submit_payment") {
            return R.layout.aii;
        }

        // The _item suffix makes a separate key. "commerce_combined_sku_order_submit_payment"
        // stops at the previous branch and never reaches this one.
        if (layoutName == "commerce_combined_sku_order_submit_payment_item") {
            return R.layout.aij;
        }

        if (layoutName == "commerce_ec_subtitle_layout") {
            return R.layout.ajo;
        }

        if (layoutName == "commerce_express_checkout_payment_item") {
            return R.layout.ajv;
        }

        if (layoutName == "commerce_express_checkout_payment_section") {
            return R.layout.ajw;
        }

        if (layoutName == "commerce_global_order_submit_user_benefit_panel_module") {
            return R.layout.ak4;
        }

        if (layoutName == "commerce_global_order_submit_user_trust_item") {
            return R.layout.ak5;
        }

        if (layoutName == "commerce_global_order_submit_user_trust_module") {
            return R.layout.ak6;
        }

        // The module, item and sub_module names above and here share a long prefix but resolve
        // separately, each to its own field.
        if (layoutName == "commerce_global_order_submit_user_trust_sub_module") {
            return R.layout.ak7;
        }

        if (layoutName == "commerce_half_screen_header_shop_info_view") {
            return R.layout.ak_;
        }

        if (layoutName == "commerce_header_shop_info_view") {
            return R.layout.aka;
        }

        if (layoutName == "commerce_image_with_text_box_view") {
            return R.layout.ake;
        }

        if (layoutName == "commerce_mx_address_rfc_layout") {
            return R.layout.alp;
        }

        // Compare the commerce_osp_only_text_box_view branch further down: inserting osp_ creates
        // a different string, so the two names return different fields.
        if (layoutName == "commerce_only_text_box_view") {
            return R.layout.alw;
        }

        if (layoutName == "commerce_order_submit_address_card_rich") {
            return R.layout.aly;
        }

        if (layoutName == "commerce_order_submit_payment_group_item") {
            return R.layout.amd;
        }

        if (layoutName == "commerce_order_submit_payment_item") {
            return R.layout.ame;
        }

        if (layoutName == "commerce_order_submit_platform_discounts_vh") {
            return R.layout.amh;
        }

        if (layoutName == "commerce_order_submit_policy_vh") {
            return R.layout.ami;
        }

        // The commerce_osp_ run starts. Several of its names mirror plain commerce_ names that
        // appeared earlier, and each needs its own pair of branches in both chains.
        if (layoutName == "commerce_osp_aggregation_order_sku_image_view") {
            return R.layout.an1;
        }

        if (layoutName == "commerce_osp_delivery_instruction_item") {
            return R.layout.an2;
        }

        if (layoutName == "commerce_osp_image_with_text_box_view") {
            return R.layout.an4;
        }

        if (layoutName == "commerce_osp_only_text_box_view") {
            return R.layout.an6;
        }

        if (layoutName == "commerce_osp_sku_image_item") {
            return R.layout.an8;
        }

        if (layoutName == "commerce_osp_sku_item_view") {
            return R.layout.an9;
        }

        if (layoutName == "commerce_osp_sku_view_more_or_less") {
            return R.layout.ana;
        }

        if (layoutName == "commerce_osp_spec_layout_v2") {
            return R.layout.anc;
        }

        if (layoutName == "commerce_osp_user_right_panel") {
            return R.layout.ane;
        }

        if (layoutName == "commerce_osp_user_right_panel_item_view") {
            return R.layout.anf;
        }

        if (layoutName == "commerce_osp_user_right_panel_variant") {
            return R.layout.ang;
        }

        // The commerce_pdp_ run starts. commerce_pdp_activity is a complete name of its own and
        // does not match any of the longer commerce_pdp_ names after it.
        if (layoutName == "commerce_pdp_activity") {
            return R.layout.aoh;
        }

        if (layoutName == "commerce_pdp_ai_tryon_entrance_view") {
            return R.layout.aoi;
        }

        if (layoutName == "commerce_pdp_cell_container") {
            return R.layout.aot;
        }

        if (layoutName == "commerce_pdp_cell_divider") {
            return R.layout.aou;
        }

        if (layoutName == "commerce_pdp_component_card_promotion") {
            return R.layout.aox;
        }

        if (layoutName == "commerce_pdp_component_thumbnail") {
            return R.layout.aoy;
        }

        if (layoutName == "commerce_pdp_coupon_promotion_item") {
            return R.layout.aoz;
        }

        if (layoutName == "commerce_pdp_coupon_promotion_layout") {
            return R.layout.ap0;
        }

        if (layoutName == "commerce_pdp_coupon_promotion_layout_v2") {
            return R.layout.ap1;
        }

        if (layoutName == "commerce_pdp_creator_container") {
            return R.layout.ap3;
        }

        if (layoutName == "commerce_pdp_find_similar_us") {
            return R.layout.ap7;
        }

        if (layoutName == "commerce_pdp_fragment") {
            return R.layout.apa;
        }

        // "commerce_pdp_fragment" matched on the previous test, so only the exact "_container"
        // string gets here. The skeleton_global variant below is again a separate key.
        if (layoutName == "commerce_pdp_fragment_container") {
            return R.layout.apb;
        }

        if (layoutName == "commerce_pdp_fragment_skeleton_global") {
            return R.layout.apd;
        }

        if (layoutName == "commerce_pdp_header_nav_bar") {
            return R.layout.apl;
        }

        if (layoutName == "commerce_pdp_header_nav_bar_white") {
            return R.layout.apm;
        }

        if (layoutName == "commerce_pdp_header_pager_item_with_labels") {
            return R.layout.apn;
        }

        // The _mirror variant is its own entry. Without this branch, that name would fall through
        // to -1 even though the unsuffixed name resolves.
        if (layoutName == "commerce_pdp_header_pager_item_with_labels_mirror") {
            return R.layout.apo;
        }

        if (layoutName == "commerce_pdp_header_section_group_us") {
            return R.layout.apq;
        }

        if (layoutName == "commerce_pdp_icon_label_horizontal_view") {
            return R.layout.aq0;
        }

        if (layoutName == "commerce_pdp_icon_label_vertical_item_view") {
            return R.layout.aq1;
        }

        if (layoutName == "commerce_pdp_icon_label_vertical_view") {
            return R.layout.aq2;
        }

        if (layoutName == "commerce_pdp_image_viewer_section_us") {
            return R.layout.aq3;
        }

        if (layoutName == "commerce_pdp_list_details_video") {
            return R.layout.aq7;
        }

        if (layoutName == "commerce_pdp_product_measurements") {
            return R.layout.aqu;
        }

        if (layoutName == "commerce_pdp_product_recommend") {
            return R.layout.aqy;
        }

        // Skeleton variants such as this one are listed next to their base names but are matched
        // independently, so each needs its own mirrored test in resolveLayoutName.
        if (layoutName == "commerce_pdp_product_recommend_skeleton") {
            return R.layout.aqz;
        }

        if (layoutName == "commerce_pdp_promotion_container") {
            return R.layout.ar2;
        }

        if (layoutName == "commerce_pdp_purchase_method") {
            return R.layout.ar9;
        }

        if (layoutName == "commerce_pdp_purchase_method_item") {
            return R.layout.ar_;
        }

        if (layoutName == "commerce_pdp_range_price_layout") {
            return R.layout.arb;
        }

        if (layoutName == "commerce_pdp_single_price_layout") {
            return R.layout.as0;
        }

        if (layoutName == "commerce_pdp_skeleton_vh_global") {
            return R.layout.as4;
        }

        if (layoutName == "commerce_pdp_static_selling_point_global") {
            return R.layout.asc;
        }

        if (layoutName == "commerce_pdp_unify_waist_component") {
            return R.layout.asg;
        }

        if (layoutName == "commerce_pdp_us_ses_seller_module") {
            return R.layout.aso;
        }

        // _v3 is matched only as part of the whole literal. There is no fallback from
        // "…seller_module_v3" to the unsuffixed seller_module entry above.
        if (layoutName == "commerce_pdp_us_ses_seller_module_v3") {
            return R.layout.asq;
        }

        if (layoutName == "commerce_pdp_waist_countdown_with_prefix") {
            return R.layout.atb;
        }

        if (layoutName == "commerce_pdp_waist_universal") {
            return R.layout.atm;
        }

        if (layoutName == "commerce_product_counter_view") {
            return R.layout.atq;
        }

        if (layoutName == "commerce_product_desc_text_cell") {
            return R.layout.att;
        }

        if (layoutName == "commerce_product_half_counter_view") {
            return R.layout.atu;
        }

        // The commerce_sea_ run starts. Names such as commerce_sea_sku_panel_counter and the later
        // commerce_sku_panel_counter are different strings, and each returns its own field.
        if (layoutName == "commerce_sea_order_submit_bottom_widget") {
            return R.layout.avc;
        }

        if (layoutName == "commerce_sea_sku_header_top_label_container") {
            return R.layout.axn;
        }

        if (layoutName == "commerce_sea_sku_panel_bottom_promotion_include") {
            return R.layout.axo;
        }

        if (layoutName == "commerce_sea_sku_panel_counter") {
            return R.layout.axp;
        }

        if (layoutName == "commerce_sea_sku_panel_select_section") {
            return R.layout.axq;
        }

        if (layoutName == "commerce_sea_sku_panel_skc_header") {
            return R.layout.axr;
        }

        if (layoutName == "commerce_sea_sku_panel_top_outside_container") {
            return R.layout.axs;
        }

        // From here the plain commerce_sku_ and commerce_spec_ names follow. Any lookup reaching
        // this point has already failed every commerce_sea_ test.
        if (layoutName == "commerce_size_guide_entrance_v2") {
            return R.layout.ays;
        }

        if (layoutName == "commerce_sku_image_item") {
            return R.layout.ayw;
        }

        if (layoutName == "commerce_sku_image_spec_item_vertical_sea") {
            return R.layout.ayx;
        }

        if (layoutName == "commerce_sku_item_vertical") {
            return R.layout.ayz;
        }

        if (layoutName == "commerce_sku_panel_bottom_new") {
            return R.layout.az0;
        }

        if (layoutName == "commerce_sku_panel_bottom_promotion_include") {
            return R.layout.az1;
        }

        if (layoutName == "commerce_sku_panel_counter") {
            return R.layout.az2;
        }

        // The _new suffix belongs to this literal. A caller passing "commerce_sku_panel_fragment"
        // gets -1, because no branch holds that text.
        if (layoutName == "commerce_sku_panel_fragment_new") {
            return R.layout.az3;
        }

        if (layoutName == "commerce_sku_panel_header") {
            return R.layout.az4;
        }

        if (layoutName == "commerce_sku_panel_sku_sold_out_msg_include") {
            return R.layout.az6;
        }

        if (layoutName == "commerce_sku_panel_waist_banner") {
            return R.layout.az7;
        }

        if (layoutName == "commerce_sku_power_list_footer") {
            return R.layout.az8;
        }

        if (layoutName == "commerce_sku_product_info") {
            return R.layout.az9;
        }

        if (layoutName == "commerce_sku_skc_unified_fragment") {
            return R.layout.azb;
        }

        if (layoutName == "commerce_sku_skc_unified_lockup_header") {
            return R.layout.azc;
        }

        if (layoutName == "commerce_sku_skc_unified_panel_header") {
            return R.layout.azd;
        }

        if (layoutName == "commerce_sku_text_spec_item_sea") {
            return R.layout.azf;
        }

        if (layoutName == "commerce_sku_view_more_or_less") {
            return R.layout.azg;
        }

        if (layoutName == "commerce_spec_layout_common_v2") {
            return R.layout.azh;
        }

        if (layoutName == "commerce_spec_layout_v2") {
            return R.layout.azj;
        }

        if (layoutName == "commerce_sub_payment_container_view") {
            return R.layout.azw;
        }

        if (layoutName == "commerce_swipe_to_go_to_shop") {
            return R.layout.b07;
        }

        // The commerce_us_ run starts. Names that differ only in a middle word, such as
        // commerce_us_half_order_submit_address and commerce_us_order_submit_address, are
        // unrelated keys.
        if (layoutName == "commerce_us_combined_sku_order_submit_main_order_sku_cell") {
            return R.layout.b0p;
        }

        if (layoutName == "commerce_us_combined_sku_order_submit_shopify") {
            return R.layout.b0r;
        }

        if (layoutName == "commerce_us_half_order_submit_address") {
            return R.layout.b0w;
        }

        if (layoutName == "commerce_us_half_order_submit_digital_delivery") {
            return R.layout.b0x;
        }

        if (layoutName == "commerce_us_half_order_submit_logistics") {
            return R.layout.b0z;
        }

        if (layoutName == "commerce_us_half_order_submit_main_order_sku_vh") {
            return R.layout.b11;
        }

        if (layoutName == "commerce_us_half_order_submit_quantity_vh") {
            return R.layout.b13;
        }

        if (layoutName == "commerce_us_half_order_submit_virtual_info") {
            return R.layout.b15;
        }

        if (layoutName == "commerce_us_half_page_order_submit_summary_cell") {
            return R.layout.b17;
        }

        if (layoutName == "commerce_us_order_submit_addon_order_sku_vh") {
            return R.layout.b1r;
        }

        // This and the address_card branch below share a prefix. Whole-string matching keeps the
        // shorter name from swallowing the longer one.
        if (layoutName == "commerce_us_order_submit_address") {
            return R.layout.b1s;
        }

        if (layoutName == "commerce_us_order_submit_address_card") {
            return R.layout.b1t;
        }

        if (layoutName == "commerce_us_order_submit_aggregation_logistic") {
            return R.layout.b1w;
        }

        if (layoutName == "commerce_us_order_submit_aggregation_order_vh") {
            return R.layout.b1z;
        }

        if (layoutName == "commerce_us_order_submit_aggregation_single_vh") {
            return R.layout.b23;
        }

        if (layoutName == "commerce_us_order_submit_aggregation_sku_with_gift") {
            return R.layout.b28;
        }

        if (layoutName == "commerce_us_order_submit_bottom_widget") {
            return R.layout.b2b;
        }

        if (layoutName == "commerce_us_order_submit_main_order_sku_vh") {
            return R.layout.b2j;
        }

        if (layoutName == "commerce_us_order_submit_order_summary") {
            return R.layout.b2l;
        }

        if (layoutName == "commerce_us_order_submit_order_summary_promotions") {
            return R.layout.b2n;
        }

        // _skeleton, _promotions and the bare order_summary name are three separate entries,
        // returned by three consecutive tests.
        if (layoutName == "commerce_us_order_submit_order_summary_skeleton") {
            return R.layout.b2o;
        }

        if (layoutName == "commerce_us_order_submit_payment_card") {
            return R.layout.b2q;
        }

        if (layoutName == "commerce_us_order_submit_payment_item") {
            return R.layout.b2r;
        }

        if (layoutName == "commerce_us_order_submit_shop_info_vh") {
            return R.layout.b2x;
        }

        if (layoutName == "commerce_us_order_submit_shop_module_vh") {
            return R.layout.b2y;
        }

        if (layoutName == "commerce_us_order_submit_sku_container_layout") {
            return R.layout.b30;
        }

        if (layoutName == "commerce_us_order_submit_sku_layout") {
            return R.layout.b31;
        }

        if (layoutName == "commerce_us_order_submit_sku_skeleton") {
            return R.layout.b32;
        }

        if (layoutName == "commerce_us_pdp_about_product_header") {
            return R.layout.b36;
        }

        if (layoutName == "commerce_us_pdp_body_assem") {
            return R.layout.b37;
        }

        if (layoutName == "commerce_us_pdp_header_assem") {
            return R.layout.b39;
        }

        if (layoutName == "commerce_us_pdp_header_tab_bar_assem") {
            return R.layout.b3_;
        }

        if (layoutName == "commerce_us_shipping_layout") {
            return R.layout.b3h;
        }

        if (layoutName == "commerce_us_sku_layout") {
            return R.layout.b3i;
        }

        if (layoutName == "commerce_us_sku_loading_skeleton") {
            return R.layout.b3j;
        }

        if (layoutName == "commerce_us_sku_panel_bottom") {
            return R.layout.b3k;
        }

        if (layoutName == "commerce_us_sku_panel_payment_card") {
            return R.layout.b3m;
        }

        if (layoutName == "commerce_us_sku_single_prop") {
            return R.layout.b3n;
        }

        if (layoutName == "commerce_us_title") {
            return R.layout.b3r;
        }

        if (layoutName == "commerce_us_top_sku_layout") {
            return R.layout.b3s;
        }

        // The commerce_v2_ run starts. Here v2_ sits in the middle of the text and is matched
        // literally, like any other part of the name.
        if (layoutName == "commerce_v2_combine_payment_activity") {
            return R.layout.b3t;
        }

        if (layoutName == "commerce_v2_combined_sku_order_submit_add_note_module") {
            return R.layout.b3u;
        }

        if (layoutName == "commerce_v2_combined_sku_order_submit_fragment") {
            return R.layout.b3w;
        }

        if (layoutName == "commerce_v2_half_page_order_submit_fragment") {
            return R.layout.b3z;
        }

        if (layoutName == "commerce_v2_half_page_order_submit_user_trust_module") {
            return R.layout.b41;
        }

        if (layoutName == "commerce_v2_order_submit_add_address_new_view") {
            return R.layout.b46;
        }

        if (layoutName == "commerce_v2_order_submit_address_vh") {
            return R.layout.b4_;
        }

        if (layoutName == "commerce_v2_order_submit_bottom_widget") {
            return R.layout.b4c;
        }

        if (layoutName == "commerce_v2_order_submit_fragment") {
            return R.layout.b4d;
        }

        if (layoutName == "commerce_v2_order_submit_info_item") {
            return R.layout.b4f;
        }

        if (layoutName == "commerce_v2_order_submit_main_order_info_vh") {
            return R.layout.b4g;
        }

        // The trailing 2 is part of the literal. "commerce_v2_order_submit_payment_card" without
        // it has no branch and yields -1.
        if (layoutName == "commerce_v2_order_submit_payment_card2") {
            return R.layout.b4j;
        }

        if (layoutName == "commerce_v2_order_submit_product_info_seller_discount") {
            return R.layout.b4l;
        }

        if (layoutName == "commerce_v2_order_submit_product_info_sku_vh") {
            return R.layout.b4m;
        }

        if (layoutName == "commerce_v2_order_submit_shop_info_vh") {
            return R.layout.b4q;
        }

        if (layoutName == "commerce_v2_order_submit_summary_vh") {
            return R.layout.b4u;
        }

        if (layoutName == "commerce_v2_order_summary_sub_info_item") {
            return R.layout.b4v;
        }

        // The chain leaves the commerce names. A name matched from here on pays every commerce
        // comparison above on its first resolve only; later calls are answered from nameToId.
        if (layoutName == "common_feed_biz_bottom_area_feed") {
            return R.layout.b5r;
        }

        if (layoutName == "common_feed_biz_top_area_feed") {
            return R.layout.b5s;
        }

        if (layoutName == "common_feed_commerce_intro_area_layout") {
            return R.layout.b5z;
        }

        if (layoutName == "common_feed_fast_forward_rewind_layout") {
            return R.layout.b6z;
        }

        if (layoutName == "common_feed_info_area_feed") {
            return R.layout.b7s;
        }

        if (layoutName == "common_feed_interaction_area_feed") {
            return R.layout.b83;
        }

        if (layoutName == "common_feed_item_feed") {
            return R.layout.b89;
        }

        if (layoutName == "common_feed_item_survey_complex_choice") {
            return R.layout.b8r;
        }

        if (layoutName == "common_feed_layout_landscape_entrances") {
            return R.layout.b9j;
        }

        // The survey prompt and survey secondary option entries are distinct whole names. None of
        // the nearby survey-related literals is matched by a prefix of another.
        if (layoutName == "common_feed_layout_survey_prompt") {
            return R.layout.b_0;
        }

        if (layoutName == "common_feed_layout_survey_secondary_option") {
            return R.layout.b_1;
        }

        if (layoutName == "common_feed_prompt_feedback_secondary_option") {
            return R.layout.bai;
        }

        if (layoutName == "common_feed_prompt_feedback_survey") {
            return R.layout.baj;
        }

        if (layoutName == "common_feed_video_container_area_feed") {
            return R.layout.bc4;
        }

        if (layoutName == "common_feed_video_sticker_container_area_feed") {
            return R.layout.bc7;
        }

        if (layoutName == "common_feed_warning_info_view") {
            return R.layout.bco;
        }

        // A run with a single entry. Any name starting with "content_" but differing in the rest
        // still falls through.
        if (layoutName == "content_new_flag") {
            return R.layout.bgs;
        }

        // Three permission variants (legacy, new, new_v2) each carry their own branch. Passing a
        // name with a different infix returns -1.
        if (layoutName == "creative_media_selector_no_media_permission_legacy_layout") {
            return R.layout.bhd;
        }

        if (layoutName == "creative_media_selector_no_media_permission_new_layout") {
            return R.layout.bhe;
        }

        if (layoutName == "creative_media_selector_no_media_permission_new_v2_layout") {
            return R.layout.bhf;
        }

        if (layoutName == "detail_feed_story_normal_creator_bottom") {
            return R.layout.bmo;
        }

        if (layoutName == "draft_publish_view_viewstub") {
            return R.layout.bos;
        }

        // e_commerce_ and ecommerce_ are different prefixes. The caller must use exactly the
        // spelling of the branch it wants, since nothing normalizes underscores.
        if (layoutName == "e_commerce_base_icon_text_layout") {
            return R.layout.bp6;
        }

        if (layoutName == "e_commerce_base_text_icon_layout") {
            return R.layout.bp8;
        }

        if (layoutName == "ecommerce_activity_base_mix_container") {
            return R.layout.bq9;
        }

        if (layoutName == "ecommerce_mix_fragment_base_container") {
            return R.layout.br3;
        }

        if (layoutName == "ecommerce_showcase_fragment_lynx_tab") {
            return R.layout.btn;
        }

        if (layoutName == "ecommerce_store_skeleton") {
            return R.layout.bu0;
        }

        // edit_ and editor_ names are independent. "edit_toolbar_vertical" is the only edit_
        // entry.
        if (layoutName == "edit_toolbar_vertical") {
            return R.layout.bzy;
        }

        if (layoutName == "editor_pro_control_layout") {
            return R.layout.c1y;
        }

        if (layoutName == "editor_pro_nav_layout") {
            return R.layout.c32;
        }

        if (layoutName == "emoji_item_mini_system_emoji") {
            return R.layout.c5_;
        }

        // The _multi variant is tested after its base name. The base name returns at the previous
        // branch, so the order of these two does not affect either result.
        if (layoutName == "emoji_item_mini_system_emoji_multi") {
            return R.layout.c5a;
        }

        if (layoutName == "emoji_layout_choose_mini_emoji_panel") {
            return R.layout.c5i;
        }

        if (layoutName == "es_layout_effect_text_input") {
            return R.layout.c6p;
        }

        // Length does not change the cost of a test. After interning, each comparison is one
        // reference check however long the name is, so a long literal like this one costs no more
        // than a short one.
        if (layoutName == "fragment_short_video_recording_operation_panel_plan_c_small_icon") {
            return R.layout.ca9;
        }

        if (layoutName == "fragment_video_publish_component") {
            return R.layout.caj;
        }

        if (layoutName == "friends_tab_back_to_fyp_guide") {
            return R.layout.cbu;
        }

        // The im_ run starts. Its names come before the image_ names because the chain keeps each
        // prefix together.
        if (layoutName == "im_edit_fragment") {
            return R.layout.cis;
        }

        if (layoutName == "im_fragment_chatroom_assem") {
            return R.layout.cj2;
        }

        if (layoutName == "im_fragment_quick_chatroom_assem") {
            return R.layout.cjk;
        }

        if (layoutName == "im_item_msg_quoted_area") {
            return R.layout.cnr;
        }

        if (layoutName == "im_item_share") {
            return R.layout.cpi;
        }

        if (layoutName == "im_layout_dm_reaction_panel") {
            return R.layout.cqr;
        }

        if (layoutName == "im_layout_msg_notice") {
            return R.layout.cro;
        }

        if (layoutName == "im_layout_msg_username_send_merge") {
            return R.layout.crp;
        }

        if (layoutName == "im_layout_multi_share_send") {
            return R.layout.crr;
        }

        if (layoutName == "im_layout_multi_share_v2") {
            return R.layout.crs;
        }

        if (layoutName == "im_layout_scroll_to_bottom") {
            return R.layout.cs3;
        }

        if (layoutName == "im_layout_share_tip") {
            return R.layout.cs9;
        }

        if (layoutName == "im_layout_title_bar_group_title") {
            return R.layout.csy;
        }

        // Left and right title-bar layouts are separate literals on consecutive branches. Each
        // side needs its own mirrored entry in resolveLayoutName.
        if (layoutName == "im_layout_title_bar_left") {
            return R.layout.ct1;
        }

        if (layoutName == "im_layout_title_bar_right") {
            return R.layout.ct2;
        }

        if (layoutName == "im_layout_title_bar_single_title") {
            return R.layout.ct4;
        }

        // This _new variant and the plain single_title name above resolve independently. Neither
        // name reaches the other's branch.
        if (layoutName == "im_layout_title_bar_single_title_new") {
            return R.layout.ct5;
        }

        if (layoutName == "im_layout_title_bar_skeleton") {
            return R.layout.ct6;
        }

        if (layoutName == "im_share_panel_head_layout") {
            return R.layout.cuw;
        }

        if (layoutName == "im_share_panel_head_layout_v2") {
            return R.layout.cux;
        }

        if (layoutName == "im_share_panel_operation_layout") {
            return R.layout.cuy;
        }

        // The plain and _opt chooser items are adjacent but separate; _opt is never derived from
        // the base name.
        if (layoutName == "image_chooser_item") {
            return R.layout.cw4;
        }

        if (layoutName == "image_chooser_item_opt") {
            return R.layout.cw5;
        }

        if (layoutName == "include_layout_sticker_compliance") {
            return R.layout.cwb;
        }

        // The inner_push_ run starts, including one popup template per position. A position name
        // with no branch here resolves to -1.
        if (layoutName == "inner_push_follow_button") {
            return R.layout.cwk;
        }

        if (layoutName == "inner_push_layout") {
            return R.layout.cwl;
        }

        if (layoutName == "inner_push_popup_window_template_bottom") {
            return R.layout.cwm;
        }

        if (layoutName == "inner_push_popup_window_template_left") {
            return R.layout.cwn;
        }

        if (layoutName == "inner_push_popup_window_template_middle") {
            return R.layout.cwo;
        }

        if (layoutName == "inner_push_popup_window_template_right") {
            return R.layout.cwp;
        }

        if (layoutName == "inner_push_popup_window_template_top") {
            return R.layout.cwq;
        }

        if (layoutName == "inner_push_view") {
            return R.layout.cwr;
        }

        if (layoutName == "item_publish_multi_anchor") {
            return R.layout.d0y;
        }

        // The layout_ run starts. Its names begin with the word layout_, which is matched
        // literally here like any other text.
        if (layoutName == "layout_ai_meme_tip") {
            return R.layout.d5u;
        }

        if (layoutName == "layout_collapsable_sticker_info") {
            return R.layout.d6z;
        }

        if (layoutName == "layout_commerce_sticker_brand") {
            return R.layout.d75;
        }

        if (layoutName == "layout_commerce_sticker_goods") {
            return R.layout.d76;
        }

        if (layoutName == "layout_editor_console_bar") {
            return R.layout.d8d;
        }

        if (layoutName == "layout_option_template_disclosure_cell") {
            return R.layout.daj;
        }

        if (layoutName == "layout_public_screen_item_base_opt") {
            return R.layout.db4;
        }

        if (layoutName == "layout_skeleton_share_fragment") {
            return R.layout.dc8;
        }

        // This name extends the previous literal. Whole-string identity keeps
        // "layout_skeleton_share_fragment" from matching here.
        if (layoutName == "layout_skeleton_share_fragment_fl_secondary_container") {
            return R.layout.dc9;
        }

        if (layoutName == "layout_slash_fragment") {
            return R.layout.dcb;
        }

        if (layoutName == "layout_split_shoot") {
            return R.layout.dcj;
        }

        if (layoutName == "layout_sticker_designed_info") {
            return R.layout.dcl;
        }

        if (layoutName == "layout_sticker_normal_name_info") {
            return R.layout.dcu;
        }

        if (layoutName == "layout_tool_viewpager_choose_sticker_v2") {
            return R.layout.ddh;
        }

        if (layoutName == "layout_video_image_mixed_dock_auto_cut") {
            return R.layout.ddz;
        }

        // The live_ run starts. Names like live_live_preview_… repeat the word, and that
        // repetition must be present in the caller's string to match.
        if (layoutName == "live_bottomtab_fragment_layout") {
            return R.layout.dgg;
        }

        if (layoutName == "live_common_feed_item_feed_live_real_time_v3") {
            return R.layout.dgm;
        }

        if (layoutName == "live_live_preview_bc_toggle_info_widget_layout_stub") {
            return R.layout.dj9;
        }

        if (layoutName == "live_live_preview_live_info_widget_layout_stub") {
            return R.layout.dja;
        }

        if (layoutName == "live_live_preview_title_widget_layout") {
            return R.layout.djl;
        }

        if (layoutName == "live_preview_bottom_control_play_layer_with_stub") {
            return R.layout.dke;
        }

        if (layoutName == "live_preview_card_bottom_tips_stub") {
            return R.layout.dki;
        }

        if (layoutName == "live_preview_center_interact_layer") {
            return R.layout.dkj;
        }

        if (layoutName == "live_preview_top_mask_layer") {
            return R.layout.dkz;
        }

        if (layoutName == "live_toplive_follow_window_cell") {
            return R.layout.dmh;
        }

        if (layoutName == "live_toplive_hangout_item_cell_ktv_v2") {
            return R.layout.dmk;
        }

        if (layoutName == "live_toplive_hangout_item_cell_match_room") {
            return R.layout.dml;
        }

        if (layoutName == "live_toplive_hangout_item_cell_room") {
            return R.layout.dmm;
        }

        // A single-entry prefix. The name must match in full, like every other branch.
        if (layoutName == "mediabox_smart_image_cover_view") {
            return R.layout.dp9;
        }

        if (layoutName == "mix_feed_profile_item_play_list_entry") {
            return R.layout.ds6;
        }

        // The poi_ run starts. Any name with this prefix but missing from the list still passes
        // every remaining test and returns -1.
        if (layoutName == "poi_album_content") {
            return R.layout.e36;
        }

        if (layoutName == "poi_album_header") {
            return R.layout.e38;
        }

        if (layoutName == "poi_album_page_layout") {
            return R.layout.e3h;
        }

        if (layoutName == "poi_album_status_view") {
            return R.layout.e3i;
        }

        if (layoutName == "poi_detail_charts_name_layout") {
            return R.layout.e4k;
        }

        if (layoutName == "poi_detail_layout_header") {
            return R.layout.e50;
        }

        if (layoutName == "poi_fragment_all_reviews") {
            return R.layout.e6f;
        }

        if (layoutName == "poi_icon_tag_block") {
            return R.layout.e6n;
        }

        if (layoutName == "poi_item_review_cell") {
            return R.layout.e6s;
        }

        if (layoutName == "poi_item_reviews_cell") {
            return R.layout.e6v;
        }

        if (layoutName == "poi_layout_detail_reviews") {
            return R.layout.e8c;
        }

        if (layoutName == "poi_layout_detail_video_list") {
            return R.layout.e8i;
        }

        if (layoutName == "poi_layout_item_videolist") {
            return R.layout.e8s;
        }

        if (layoutName == "poi_map_fra_location_detail") {
            return R.layout.e9f;
        }

        if (layoutName == "poi_order_submit_slash_page") {
            return R.layout.e_g;
        }

        if (layoutName == "poi_publish_extension_cell") {
            return R.layout.e_w;
        }

        if (layoutName == "poi_review_summary_block_no_icon") {
            return R.layout.eap;
        }

        if (layoutName == "poi_review_summary_layout") {
            return R.layout.ear;
        }

        if (layoutName == "poi_third_review_summary_block") {
            return R.layout.ecg;
        }

        if (layoutName == "poi_view_publish_extension") {
            return R.layout.eci;
        }

        // The post_mode_ run starts. Only versioned detail fragments (_v2, _v4) and
        // detail_page_fragment are listed, so "post_mode_detail_fragment" alone yields -1.
        if (layoutName == "post_mode_comment_status") {
            return R.layout.ed2;
        }

        if (layoutName == "post_mode_detail_fragment_v2") {
            return R.layout.ed6;
        }

        if (layoutName == "post_mode_detail_fragment_v4") {
            return R.layout.ed8;
        }

        if (layoutName == "post_mode_detail_page_fragment") {
            return R.layout.ed_;
        }

        if (layoutName == "post_mode_layout_action_bar_v2") {
            return R.layout.edl;
        }

        if (layoutName == "post_mode_layout_description_v2") {
            return R.layout.edt;
        }

        if (layoutName == "post_mode_layout_header_bottom") {
            return R.layout.edw;
        }

        if (layoutName == "post_mode_layout_header_profile_v2") {
            return R.layout.ee0;
        }

        if (layoutName == "post_mode_layout_header_v2") {
            return R.layout.ee1;
        }

        if (layoutName == "post_mode_layout_header_v4") {
            return R.layout.ee2;
        }

        if (layoutName == "post_mode_layout_main_view_v2") {
            return R.layout.ee4;
        }

        // _v2 and _v3 main views are adjacent separate keys. Adding another version means adding a
        // branch in both chains.
        if (layoutName == "post_mode_layout_main_view_v3") {
            return R.layout.ee5;
        }

        if (layoutName == "post_mode_layout_post_time") {
            return R.layout.ee6;
        }

        if (layoutName == "post_mode_layout_rv_footer") {
            return R.layout.ee7;
        }

        if (layoutName == "post_mode_layout_title") {
            return R.layout.ee8;
        }

        if (layoutName == "post_mode_layout_translation_button") {
            return R.layout.ee_;
        }

        if (layoutName == "post_mode_photo_mode_icon") {
            return R.layout.eeg;
        }

        if (layoutName == "post_mode_photo_slides_item") {
            return R.layout.eeh;
        }

        if (layoutName == "post_mode_photos_item") {
            return R.layout.eel;
        }

        // Single publish_ entry, between the post_mode_ and scene_ runs.
        if (layoutName == "publish_item_publish_setting_tux") {
            return R.layout.eop;
        }

        // The scene_ run starts. scene_edit_root and scene_image_edit_root are distinct full names
        // despite sharing words.
        if (layoutName == "scene_edit_audio_editing_voice_change") {
            return R.layout.esm;
        }

        if (layoutName == "scene_edit_root") {
            return R.layout.eth;
        }

        if (layoutName == "scene_edit_story_bottom_1") {
            return R.layout.etj;
        }

        if (layoutName == "scene_edit_titlebar") {
            return R.layout.etl;
        }

        if (layoutName == "scene_image_edit_item") {
            return R.layout.ev2;
        }

        if (layoutName == "scene_image_edit_root") {
            return R.layout.ev3;
        }

        if (layoutName == "scene_lightening_record_control_progress_new") {
            return R.layout.evg;
        }

        if (layoutName == "scene_mv_choose_photo") {
            return R.layout.evl;
        }

        if (layoutName == "scene_mv_choose_photo_opt") {
            return R.layout.evm;
        }

        // The search_ run starts, the largest block near the end of the chain. A first resolve of
        // a name here has already compared against almost every earlier branch.
        if (layoutName == "search_activity_fragment_container") {
            return R.layout.ex2;
        }

        if (layoutName == "search_ad_bottom_layout_new") {
            return R.layout.ex7;
        }

        if (layoutName == "search_ad_single_anchor_layout") {
            return R.layout.exp;
        }

        if (layoutName == "search_ad_single_realtion_button_layout") {
            return R.layout.exq;
        }

        if (layoutName == "search_ad_transform_button_layout") {
            return R.layout.ey0;
        }

        // Card names with a common middle word are grouped here. Each still needs an exact,
        // case-identical match.
        if (layoutName == "search_biz_lemon8_photo_card") {
            return R.layout.eyb;
        }

        if (layoutName == "search_bottom_anchor_photo_comment") {
            return R.layout.eyf;
        }

        if (layoutName == "search_card_author_info_layout") {
            return R.layout.eyh;
        }

        if (layoutName == "search_card_bottom_recommend_info") {
            return R.layout.eyj;
        }

        if (layoutName == "search_card_component_dark_layer") {
            return R.layout.eyl;
        }

        if (layoutName == "search_card_component_media_player") {
            return R.layout.eyq;
        }

        if (layoutName == "search_card_component_media_player_sound_control") {
            return R.layout.eyu;
        }

        if (layoutName == "search_card_component_media_player_tag_text") {
            return R.layout.eyy;
        }

        if (layoutName == "search_card_lemon8_dark_layer_content") {
            return R.layout.ez2;
        }

        if (layoutName == "search_card_lemon8_image") {
            return R.layout.ez3;
        }

        if (layoutName == "search_card_lemon8_photo_icon") {
            return R.layout.ez6;
        }

        if (layoutName == "search_card_lemon8_source_text") {
            return R.layout.ez7;
        }

        // The answer-content entries come in a plain and a _new form. Both must be present to
        // resolve both names.
        if (layoutName == "search_card_llm_answer_content_layout") {
            return R.layout.ez_;
        }

        if (layoutName == "search_card_llm_answer_content_layout_new") {
            return R.layout.eza;
        }

        if (layoutName == "search_card_llm_fail_layout") {
            return R.layout.ezb;
        }

        if (layoutName == "search_card_llm_loading_assem") {
            return R.layout.ezc;
        }

        if (layoutName == "search_card_player_accessory_assem") {
            return R.layout.ezf;
        }

        if (layoutName == "search_card_tako_sug_list_component_layout") {
            return R.layout.ezi;
        }

        // The search_card_top1_ names follow. "…label_component_layout", "…label_component_old"
        // and the long with_sources variant are three unrelated keys.
        if (layoutName == "search_card_top1_interaction_component_layout") {
            return R.layout.ezp;
        }

        if (layoutName == "search_card_top1_label_component_layout") {
            return R.layout.ezq;
        }

        if (layoutName == "search_card_top1_label_component_old") {
            return R.layout.ezr;
        }

        if (layoutName == "search_card_top1_label_component_with_sources_opt_layout") {
            return R.layout.ezs;
        }

        if (layoutName == "search_card_top1_sliding_view_component_layout") {
            return R.layout.ezv;
        }

        if (layoutName == "search_card_top1_text_component_layout") {
            return R.layout.ezw;
        }

        if (layoutName == "search_card_top1_toolbar_component_layout") {
            return R.layout.ezx;
        }

        if (layoutName == "search_card_video_like_count_assem_layout") {
            return R.layout.ezz;
        }

        if (layoutName == "search_cell_bottom_publish_time") {
            return R.layout.f00;
        }

        if (layoutName == "search_click_search_stub") {
            return R.layout.f02;
        }

        if (layoutName == "search_coin_middle_floating_layout") {
            return R.layout.f05;
        }

        if (layoutName == "search_coin_sug_view") {
            return R.layout.f06;
        }

        if (layoutName == "search_coin_view") {
            return R.layout.f07;
        }

        if (layoutName == "search_common_bottom_item") {
            return R.layout.f0_;
        }

        if (layoutName == "search_component_anchor_out_of_cover") {
            return R.layout.f0c;
        }

        if (layoutName == "search_featured_answer_video_root_layout") {
            return R.layout.f14;
        }

        // search_fragment_search and its _container variant resolve separately. The shorter name
        // returns here, before the container test.
        if (layoutName == "search_fragment_search") {
            return R.layout.f1m;
        }

        if (layoutName == "search_fragment_search_container") {
            return R.layout.f1n;
        }

        if (layoutName == "search_history_clear_all_item") {
            return R.layout.f24;
        }

        if (layoutName == "search_history_item") {
            return R.layout.f25;
        }

        if (layoutName == "search_history_title_item") {
            return R.layout.f27;
        }

        if (layoutName == "search_history_view_more_item") {
            return R.layout.f28;
        }

        if (layoutName == "search_hub_header") {
            return R.layout.f2b;
        }

        if (layoutName == "search_hub_header_top_left_image") {
            return R.layout.f2d;
        }

        if (layoutName == "search_hub_header_top_right_image") {
            return R.layout.f2e;
        }

        if (layoutName == "search_item_markdown_with_multi_doc_cell") {
            return R.layout.f33;
        }

        if (layoutName == "search_item_middle_tako_custom_button") {
            return R.layout.f34;
        }

        if (layoutName == "search_item_pov_card_doc_cell") {
            return R.layout.f3l;
        }

        if (layoutName == "search_item_pure_markdown_layout") {
            return R.layout.f3p;
        }

        if (layoutName == "search_item_tab_item_layout") {
            return R.layout.f4h;
        }

        if (layoutName == "search_item_tab_list_layout") {
            return R.layout.f4i;
        }

        if (layoutName == "search_item_text_with_fold_doc_cell") {
            return R.layout.f4l;
        }

        if (layoutName == "search_item_text_with_multi_doc_cell") {
            return R.layout.f4m;
        }

        if (layoutName == "search_item_user") {
            return R.layout.f4v;
        }

        if (layoutName == "search_item_user_showcase_bar_new") {
            return R.layout.f4y;
        }

        if (layoutName == "search_item_video_doc_layout") {
            return R.layout.f52;
        }

        // The search_layout_ names start. The search_ prefix is only the start of the literal; the
        // rest must match exactly too.
        if (layoutName == "search_layout_aggregation_video_play") {
            return R.layout.f5i;
        }

        if (layoutName == "search_layout_aggregation_video_tag") {
            return R.layout.f5k;
        }

        if (layoutName == "search_layout_aladdin_scroll_card") {
            return R.layout.f5n;
        }

        if (layoutName == "search_layout_fix_ratio_follow_feed_content_video") {
            return R.layout.f5s;
        }

        if (layoutName == "search_layout_search_bot") {
            return R.layout.f5y;
        }

        if (layoutName == "search_layout_search_mix_for_user") {
            return R.layout.f5z;
        }

        if (layoutName == "search_layout_search_mix_head") {
            return R.layout.f60;
        }

        if (layoutName == "search_layout_video_create_timestamp") {
            return R.layout.f63;
        }

        if (layoutName == "search_layout_video_view") {
            return R.layout.f67;
        }

        if (layoutName == "search_music_play_layout") {
            return R.layout.f6h;
        }

        if (layoutName == "search_online_pov_fail") {
            return R.layout.f6k;
        }

        if (layoutName == "search_online_pov_loading") {
            return R.layout.f6m;
        }

        if (layoutName == "search_online_pov_root") {
            return R.layout.f6o;
        }

        if (layoutName == "search_online_pov_wrapper") {
            return R.layout.f6r;
        }

        if (layoutName == "search_photo_cell_bottom_anchors_layout") {
            return R.layout.f6u;
        }

        if (layoutName == "search_photo_cell_style_new") {
            return R.layout.f6v;
        }

        // _new and _new_optimized are separate entries. The optimized name is not reached through
        // the base _new branch above.
        if (layoutName == "search_photo_cell_style_new_optimized") {
            return R.layout.f6w;
        }

        if (layoutName == "search_photo_cell_when_pause_show_info_layout") {
            return R.layout.f6x;
        }

        if (layoutName == "search_photo_cell_when_play_show_control_layout") {
            return R.layout.f6y;
        }

        if (layoutName == "search_pov_card") {
            return R.layout.f71;
        }

        if (layoutName == "search_pov_source_and_brand_layout") {
            return R.layout.f72;
        }

        if (layoutName == "search_quote_assem_layout") {
            return R.layout.f7a;
        }

        if (layoutName == "search_relative_search_cover") {
            return R.layout.f7g;
        }

        if (layoutName == "search_tux_status_view_parent") {
            return R.layout.f8j;
        }

        if (layoutName == "search_user_video_holder") {
            return R.layout.f8o;
        }

        if (layoutName == "search_user_video_playlist") {
            return R.layout.f8r;
        }

        if (layoutName == "search_video_cell_anchor_intent_key_frame_content") {
            return R.layout.f8x;
        }

        if (layoutName == "search_video_cell_bottom_anchors_layout") {
            return R.layout.f8y;
        }

        if (layoutName == "search_video_cell_comment_content") {
            return R.layout.f8z;
        }

        if (layoutName == "search_video_cell_comment_title") {
            return R.layout.f90;
        }

        if (layoutName == "search_video_cell_duration_anchor") {
            return R.layout.f91;
        }

        if (layoutName == "search_video_cell_key_frame_content_new") {
            return R.layout.f93;
        }

        if (layoutName == "search_video_cell_style_opt") {
            return R.layout.f94;
        }

        // The trailing _2 makes a fourth distinct video cell style. "search_video_cell_style_opt"
        // stops at the previous branch.
        if (layoutName == "search_video_cell_style_opt_2") {
            return R.layout.f95;
        }

        if (layoutName == "search_video_cell_when_pause_show_info_layout") {
            return R.layout.f96;
        }

        if (layoutName == "search_video_cell_when_play_show_control_layout") {
            return R.layout.f97;
        }

        if (layoutName == "search_video_photo_cell_anchor_big_comment") {
            return R.layout.f9a;
        }

        if (layoutName == "search_x_layout_horizontal_list") {
            return R.layout.f9q;
        }

        // The search_x_ names start. x_ is part of the literal and needs no special handling.
        if (layoutName == "search_x_live_for_lynx") {
            return R.layout.f9r;
        }

        if (layoutName == "search_x_markdown_for_lynx") {
            return R.layout.f9s;
        }

        if (layoutName == "search_x_video_for_lynx") {
            return R.layout.f9t;
        }

        // The share_ run has two entries, both matched by exact identity.
        if (layoutName == "share_layout_publish_cell_item_v2") {
            return R.layout.fc4;
        }

        if (layoutName == "share_layout_radio_button") {
            return R.layout.fc5;
        }

        // The story_ run starts. Photo and video items are separate branches with separate
        // results.
        if (layoutName == "story_item_invisible_video") {
            return R.layout.fgx;
        }

        if (layoutName == "story_item_photo") {
            return R.layout.fh0;
        }

        if (layoutName == "story_item_video") {
            return R.layout.fh3;
        }

        if (layoutName == "story_layout_feed_list_player_view") {
            return R.layout.fhd;
        }

        if (layoutName == "story_layout_immersive_user_feed") {
            return R.layout.fhz;
        }

        if (layoutName == "story_uploading_progress_bar") {
            return R.layout.fjg;
        }

        // The next run of names starts. The "_e2e" and "_e2e_new_input" chat containers further
        // down extend the plain container name and are matched on their own branches.
        if (layoutName == "tako_assem_bottom_input_box") {
            return R.layout.fl6;
        }

        if (layoutName == "tako_assem_chat_list") {
            return R.layout.fl8;
        }

        if (layoutName == "tako_assem_loading_component") {
            return R.layout.flp;
        }

        if (layoutName == "tako_assem_video_item_cell") {
            return R.layout.fmv;
        }

        if (layoutName == "tako_assem_video_list_component") {
            return R.layout.fmw;
        }

        if (layoutName == "tako_cell_answer_nimble_container") {
            return R.layout.fn8;
        }

        if (layoutName == "tako_fragment_chat_container") {
            return R.layout.foo;
        }

        if (layoutName == "tako_fragment_chat_container_e2e") {
            return R.layout.fop;
        }

        if (layoutName == "tako_fragment_chat_container_e2e_new_input") {
            return R.layout.foq;
        }

        // tool_ and tools_ are different prefixes. A name using the wrong one falls through to -1.
        if (layoutName == "tool_layout_viewpager_choose_sticker") {
            return R.layout.ft6;
        }

        if (layoutName == "tools_layout_tab_item_dot") {
            return R.layout.fvh;
        }

        if (layoutName == "tools_layout_tab_item_view") {
            return R.layout.fvi;
        }

        if (layoutName == "track_pannel_layout") {
            return R.layout.fws;
        }

        // The ttlive_ run starts. The toolbar entries include a plain name and a _v1 variant that
        // resolve separately.
        if (layoutName == "ttlive_effect_item_live_sticker_composer") {
            return R.layout.ge5;
        }

        if (layoutName == "ttlive_effect_shortcut_item_live_sticker_composer") {
            return R.layout.gej;
        }

        if (layoutName == "ttlive_fragment_live_broadcast_preview") {
            return R.layout.ghw;
        }

        if (layoutName == "ttlive_layout_toolbar_icon_with_text") {
            return R.layout.h46;
        }

        if (layoutName == "ttlive_layout_toolbar_icon_with_text_v1") {
            return R.layout.h48;
        }

        if (layoutName == "ttlive_layout_toolbar_popup_arrow") {
            return R.layout.h4d;
        }

        if (layoutName == "ttlive_match_mvp_seat_view") {
            return R.layout.h69;
        }

        if (layoutName == "ttlive_preview_video_mode_container") {
            return R.layout.hg3;
        }

        if (layoutName == "ttlive_public_screen_item_common_layer_opt") {
            return R.layout.hhu;
        }

        if (layoutName == "ttlive_view_live_camera_focus") {
            return R.layout.hqw;
        }

        if (layoutName == "ttlive_widget_preview_title") {
            return R.layout.hzr;
        }

        // The upvote_ run starts. Each of its names is checked only after every earlier branch has
        // failed.
        if (layoutName == "upvote_fragment_panel") {
            return R.layout.i22;
        }

        if (layoutName == "upvote_fragment_profile_repost_tab") {
            return R.layout.i23;
        }

        if (layoutName == "upvote_layout_input_fragment") {
            return R.layout.i2_;
        }

        if (layoutName == "upvote_panel_list_item") {
            return R.layout.i2h;
        }

        if (layoutName == "upvote_view_white_bar_info_with_repost_button_opt") {
            return R.layout.i2s;
        }

        // The video_ run starts. The _new and _optimize_new choose-music scenes are separate keys.
        if (layoutName == "video_choose_music_scene_new") {
            return R.layout.i4g;
        }

        if (layoutName == "video_choose_music_scene_optimize_new") {
            return R.layout.i4h;
        }

        if (layoutName == "video_edit_choose_music_optimize") {
            return R.layout.i4i;
        }

        if (layoutName == "video_record_dock_scene_new") {
            return R.layout.i4x;
        }

        if (layoutName == "view_bottom_tool_item") {
            return R.layout.i5k;
        }

        // The view_stub_ run starts. Photo indicators exist only for v1, v2, v3 and v6, so
        // "view_stub_photo_item_indicator_v4" matches nothing and yields -1.
        if (layoutName == "view_stub_multiple_select_layout") {
            return R.layout.i76;
        }

        if (layoutName == "view_stub_photo_item_indicator_v1") {
            return R.layout.i79;
        }

        if (layoutName == "view_stub_photo_item_indicator_v2") {
            return R.layout.i7_;
        }

        if (layoutName == "view_stub_photo_item_indicator_v3") {
            return R.layout.i7a;
        }

        if (layoutName == "view_stub_photo_item_indicator_v6") {
            return R.layout.i7b;
        }

        if (layoutName == "view_stub_photo_item_multi_selected") {
            return R.layout.i7c;
        }

        if (layoutName == "view_stub_video_duration") {
            return R.layout.i7f;
        }

        // This is the last test, so the first resolve of "visual_search_ai_card" compares against
        // every branch before it. After that, getLayoutId serves it from nameToId.
        if (layoutName == "visual_search_ai_card") {
            return R.layout.i7o;
        }

        // Reached for null, unknown or differently spelled names. -1 is the sentinel getLayoutId
        // tests for and does not cache, so each such lookup repeats the whole scan.
        return -1;
    }

    /**
     * 按资源 ID 逐一比较解析布局名称
     *
     * @param layoutId 资源 ID
     * @return 布局名称，未找到则为 null
     */
    public static String resolveLayoutName(int layoutId) {
        // Plain int equality against the R.layout field values; no interning or null guard is
        // needed for a primitive. The branches list the same pairs in the same order as
        // resolveLayoutId, and the first match wins, so if two fields held the same value only the
        // earlier name could come back.
        if (layoutId == R.layout.sc) {
            // Each returned literal is interned by the language. The name handed to getLayoutName
            // is therefore the same object resolveLayoutId compares against, and getLayoutName
            // stores that object as the key in nameToId.
            return "av_layout_publish_header_add_extra";
        }

        if (layoutId == R.layout.sd) {
            return "av_layout_publish_image_header_exp_opt";
        }

        if (layoutId == R.layout.sg) {
            return "av_layout_sticker_tab_guide";
        }

        // The ep_preview pair mirrors the forward chain. Each id returns exactly one name, with no
        // suffix added or removed.
        if (layoutId == R.layout.tf) {
            return "av_scene_layout_ep_preview";
        }

        if (layoutId == R.layout.tg) {
            return "av_scene_layout_ep_preview_v2";
        }

        // Mirrors the aweme_comment_ run of the forward chain. Adding a forward branch without a
        // matching test here leaves getLayoutName returning null for that id until a getLayoutId
        // call caches the pair.
        if (layoutId == R.layout.yb) {
            return "aweme_comment_add_as_post_button";
        }

        if (layoutId == R.layout.yq) {
            return "aweme_comment_comment_edit_layout_new";
        }

        if (layoutId == R.layout.ys) {
            return "aweme_comment_comment_page_action_bar";
        }

        if (layoutId == R.layout.yt) {
            return "aweme_comment_comment_page_header_anchor";
        }

        if (layoutId == R.layout.yx) {
            return "aweme_comment_design_layout_tab_icon";
        }

        if (layoutId == R.layout.z1) {
            return "aweme_comment_detail_feed_start_record";
        }

        if (layoutId == R.layout.z3) {
            return "aweme_comment_digg_dislike_layout";
        }

        if (layoutId == R.layout.z9) {
            return "aweme_comment_fragment_comment_list_v2";
        }

        // Mirrors the page-list branch of the forward chain. Keeping both sides paired is what
        // lets either lookup direction fill the cache correctly for the other.
        if (layoutId == R.layout.z_) {
            return "aweme_comment_fragment_comment_page_list_v2";
        }

        if (layoutId == R.layout.zs) {
            return "aweme_comment_gift_selected_root";
        }

        if (layoutId == R.layout.zv) {
            return "aweme_comment_horizontal_emoji_mini_panel";
        }

        if (layoutId == R.layout.zw) {
            return "aweme_comment_horizontal_mini_emoji_v2";
        }

        if (layoutId == R.layout.zx) {
            return "aweme_comment_im_emoji_panel_v2";
        }

        if (layoutId == R.layout.a04) {
            return "aweme_comment_item_comment_new_style_for_reply";
        }

        if (layoutId == R.layout.a05) {
            return "aweme_comment_item_comment_reply";
        }

        if (layoutId == R.layout.a06) {
            return "aweme_comment_item_comment_reply_button";
        }

        if (layoutId == R.layout.a0g) {
            return "aweme_comment_item_status_footer";
        }

        if (layoutId == R.layout.a0i) {
            return "aweme_comment_keyboard_fake_placeholder";
        }

        if (layoutId == R.layout.a0j) {
            return "aweme_comment_keyboard_fragment_v2";
        }

        if (layoutId == R.layout.a0k) {
            return "aweme_comment_keyboard_icon_group_view";
        }

        if (layoutId == R.layout.a0l) {
            return "aweme_comment_keyboard_input_panel_v2";
        }

        if (layoutId == R.layout.a0m) {
            return "aweme_comment_keyboard_multi_panel_v2";
        }

        if (layoutId == R.layout.a0v) {
            return "aweme_comment_list_fragment_emoji_view_stub";
        }

        if (layoutId == R.layout.a11) {
            return "aweme_comment_new_translation_status_button";
        }

        if (layoutId == R.layout.a1k) {
            return "aweme_comment_refactor_keyboard_panel";
        }

        // Mirrors the commerce_ run. An id that resolves here also fills nameToId, so a later
        // getLayoutId for the returned name hits the cache even if it is never looked up forward
        // first.
        if (layoutId == R.layout.afz) {
            return "commerce_address_info_cardv2";
        }

        if (layoutId == R.layout.ai2) {
            return "commerce_bottom_nav_bar_skeleton_us";
        }

        if (layoutId == R.layout.ai3) {
            return "commerce_bottom_nav_bar_us";
        }

        if (layoutId == R.layout.aii) {
            return "commerce_combined_sku_order_submit_payment";
        }

        if (layoutId == R.layout.aij) {
            return "commerce_combined_sku_order_submit_payment_item";
        }

        if (layoutId == R.layout.ajo) {
            return "commerce_ec_subtitle_layout";
        }

        if (layoutId == R.layout.ajv) {
            return "commerce_express_checkout_payment_item";
        }

        if (layoutId == R.layout.ajw) {
            return "commerce_express_checkout_payment_section";
        }

        if (layoutId == R.layout.ak4) {
            return "commerce_global_order_submit_user_benefit_panel_module";
        }

        if (layoutId == R.layout.ak5) {
            return "commerce_global_order_submit_user_trust_item";
        }

        if (layoutId == R.layout.ak6) {
            return "commerce_global_order_submit_user_trust_module";
        }

        if (layoutId == R.layout.ak7) {
            return "commerce_global_order_submit_user_trust_sub_module";
        }

        // The half-screen and plain header shop-info ids return different names. Nothing here
        // groups related ids; each test is a single equality.
        if (layoutId == R.layout.ak_) {
            return "commerce_half_screen_header_shop_info_view";
        }

        if (layoutId == R.layout.aka) {
            return "commerce_header_shop_info_view";
        }

        if (layoutId == R.layout.ake) {
            return "commerce_image_with_text_box_view";
        }

        if (layoutId == R.layout.alp) {
            return "commerce_mx_address_rfc_layout";
        }

        if (layoutId == R.layout.alw) {
            return "commerce_only_text_box_view";
        }

        if (layoutId == R.layout.aly) {
            return "commerce_order_submit_address_card_rich";
        }

        if (layoutId == R.layout.amd) {
            return "commerce_order_submit_payment_group_item";
        }

        if (layoutId == R.layout.ame) {
            return "commerce_order_submit_payment_item";
        }

        if (layoutId == R.layout.amh) {
            return "commerce_order_submit_platform_discounts_vh";
        }

        if (layoutId == R.layout.ami) {
            return "commerce_order_submit_policy_vh";
        }

        // The commerce_osp_ ids follow, in the same order as their forward counterparts, so an
        // entry can be located at the same relative position in both chains.
        if (layoutId == R.layout.an1) {
            return "commerce_osp_aggregation_order_sku_image_view";
        }

        if (layoutId == R.layout.an2) {
            return "commerce_osp_delivery_instruction_item";
        }

        if (layoutId == R.layout.an4) {
            return "commerce_osp_image_with_text_box_view";
        }

        if (layoutId == R.layout.an6) {
            return "commerce_osp_only_text_box_view";
        }

        if (layoutId == R.layout.an8) {
            return "commerce_osp_sku_image_item";
        }

        if (layoutId == R.layout.an9) {
            return "commerce_osp_sku_item_view";
        }

        if (layoutId == R.layout.ana) {
            return "commerce_osp_sku_view_more_or_less";
        }

        if (layoutId == R.layout.anc) {
            return "commerce_osp_spec_layout_v2";
        }

        if (layoutId == R.layout.ane) {
            return "commerce_osp_user_right_panel";
        }

        if (layoutId == R.layout.anf) {
            return "commerce_osp_user_right_panel_item_view";
        }

        if (layoutId == R.layout.ang) {
            return "commerce_osp_user_right_panel_variant";
        }

        // Mirrors the commerce_pdp_ run. Removing a pair from only one chain would leave that
        // layout resolvable in one direction alone, until the other direction happened to be
        // cached.
        if (layoutId == R.layout.aoh) {
            return "commerce_pdp_activity";
        }

        if (layoutId == R.layout.aoi) {
            return "commerce_pdp_ai_tryon_entrance_view";
        }

        if (layoutId == R.layout.aot) {
            return "commerce_pdp_cell_container";
        }

        if (layoutId == R.layout.aou) {
            return "commerce_pdp_cell_divider";
        }

        if (layoutId == R.layout.aox) {
            return "commerce_pdp_component_card_promotion";
        }

        if (layoutId == R.layout.aoy) {
            return "commerce_pdp_component_thumbnail";
        }

        if (layoutId == R.layout.aoz) {
            return "commerce_pdp_coupon_promotion_item";
        }

        if (layoutId == R.layout.ap0) {
            return "commerce_pdp_coupon_promotion_layout";
        }

        if (layoutId == R.layout.ap1) {
            return "commerce_pdp_coupon_promotion_layout_v2";
        }

        if (layoutId == R.layout.ap3) {
            return "commerce_pdp_creator_container";
        }

        if (layoutId == R.layout.ap7) {
            return "commerce_pdp_find_similar_us";
        }

        if (layoutId == R.layout.apa) {
            return "commerce_pdp_fragment";
        }

        if (layoutId == R.layout.apb) {
            return "commerce_pdp_fragment_container";
        }

        if (layoutId == R.layout.apd) {
            return "commerce_pdp_fragment_skeleton_global";
        }

        if (layoutId == R.layout.apl) {
            return "commerce_pdp_header_nav_bar";
        }

        if (layoutId == R.layout.apm) {
            return "commerce_pdp_header_nav_bar_white";
        }

        if (layoutId == R.layout.apn) {
            return "commerce_pdp_header_pager_item_with_labels";
        }

        // The _mirror name comes back only for its own id. The base header_pager_item_with_labels
        // id returns at the branch above.
        if (layoutId == R.layout.apo) {
            return "commerce_pdp_header_pager_item_with_labels_mirror";
        }

        if (layoutId == R.layout.apq) {
            return "commerce_pdp_header_section_group_us";
        }

        if (layoutId == R.layout.aq0) {
            return "commerce_pdp_icon_label_horizontal_view";
        }

        if (layoutId == R.layout.aq1) {
            return "commerce_pdp_icon_label_vertical_item_view";
        }

        if (layoutId == R.layout.aq2) {
            return "commerce_pdp_icon_label_vertical_view";
        }

        if (layoutId == R.layout.aq3) {
            return "commerce_pdp_image_viewer_section_us";
        }

        if (layoutId == R.layout.aq7) {
            return "commerce_pdp_list_details_video";
        }

        if (layoutId == R.layout.aqu) {
            return "commerce_pdp_product_measurements";
        }

        if (layoutId == R.layout.aqy) {
            return "commerce_pdp_product_recommend";
        }

        if (layoutId == R.layout.aqz) {
            return "commerce_pdp_product_recommend_skeleton";
        }

        if (layoutId == R.layout.ar2) {
            return "commerce_pdp_promotion_container";
        }

        if (layoutId == R.layout.ar9) {
            return "commerce_pdp_purchase_method";
        }

        if (layoutId == R.layout.ar_) {
            return "commerce_pdp_purchase_method_item";
        }

        if (layoutId == R.layout.arb) {
            return "commerce_pdp_range_price_layout";
        }

        if (layoutId == R.layout.as0) {
            return "commerce_pdp_single_price_layout";
        }

        if (layoutId == R.layout.as4) {
            return "commerce_pdp_skeleton_vh_global";
        }

        if (layoutId == R.layout.asc) {
            return "commerce_pdp_static_selling_point_global";
        }

        if (layoutId == R.layout.asg) {
            return "commerce_pdp_unify_waist_component";
        }

        if (layoutId == R.layout.aso) {
            return "commerce_pdp_us_ses_seller_module";
        }

        if (layoutId == R.layout.asq) {
            return "commerce_pdp_us_ses_seller_module_v3";
        }

        if (layoutId == R.layout.atb) {
            return "commerce_pdp_waist_countdown_with_prefix";
        }

        if (layoutId == R.layout.atm) {
            return "commerce_pdp_waist_universal";
        }

        if (layoutId == R.layout.atq) {
            return "commerce_product_counter_view";
        }

        if (layoutId == R.layout.att) {
            return "commerce_product_desc_text_cell";
        }

        if (layoutId == R.layout.atu) {
            return "commerce_product_half_counter_view";
        }

        // Mirrors the commerce_sea_ run. Its ids and the later plain commerce_sku_ ids are tested
        // separately.
        if (layoutId == R.layout.avc) {
            return "commerce_sea_order_submit_bottom_widget";
        }

        if (layoutId == R.layout.axn) {
            return "commerce_sea_sku_header_top_label_container";
        }

        if (layoutId == R.layout.axo) {
            return "commerce_sea_sku_panel_bottom_promotion_include";
        }

        if (layoutId == R.layout.axp) {
            return "commerce_sea_sku_panel_counter";
        }

        if (layoutId == R.layout.axq) {
            return "commerce_sea_sku_panel_select_section";
        }

        if (layoutId == R.layout.axr) {
            return "commerce_sea_sku_panel_skc_header";
        }

        if (layoutId == R.layout.axs) {
            return "commerce_sea_sku_panel_top_outside_container";
        }

        if (layoutId == R.layout.ays) {
            return "commerce_size_guide_entrance_v2";
        }

        if (layoutId == R.layout.ayw) {
            return "commerce_sku_image_item";
        }

        if (layoutId == R.layout.ayx) {
            return "commerce_sku_image_spec_item_vertical_sea";
        }

        if (layoutId == R.layout.ayz) {
            return "commerce_sku_item_vertical";
        }

        if (layoutId == R.layout.az0) {
            return "commerce_sku_panel_bottom_new";
        }

        if (layoutId == R.layout.az1) {
            return "commerce_sku_panel_bottom_promotion_include";
        }

        if (layoutId == R.layout.az2) {
            return "commerce_sku_panel_counter";
        }

        // Returns the _new literal. The caller receives the full name exactly as written, suffix
        // included.
        if (layoutId == R.layout.az3) {
            return "commerce_sku_panel_fragment_new";
        }

        if (layoutId == R.layout.az4) {
            return "commerce_sku_panel_header";
        }

        if (layoutId == R.layout.az6) {
            return "commerce_sku_panel_sku_sold_out_msg_include";
        }

        if (layoutId == R.layout.az7) {
            return "commerce_sku_panel_waist_banner";
        }

        if (layoutId == R.layout.az8) {
            return "commerce_sku_power_list_footer";
        }

        if (layoutId == R.layout.az9) {
            return "commerce_sku_product_info";
        }

        if (layoutId == R.layout.azb) {
            return "commerce_sku_skc_unified_fragment";
        }

        if (layoutId == R.layout.azc) {
            return "commerce_sku_skc_unified_lockup_header";
        }

        if (layoutId == R.layout.azd) {
            return "commerce_sku_skc_unified_panel_header";
        }

        if (layoutId == R.layout.azf) {
            return "commerce_sku_text_spec_item_sea";
        }

        if (layoutId == R.layout.azg) {
            return "commerce_sku_view_more_or_less";
        }

        if (layoutId == R.layout.azh) {
            return "commerce_spec_layout_common_v2";
        }

        if (layoutId == R.layout.azj) {
            return "commerce_spec_layout_v2";
        }

        if (layoutId == R.layout.azw) {
            return "commerce_sub_payment_container_view";
        }

        if (layoutId == R.layout.b07) {
            return "commerce_swipe_to_go_to_shop";
        }

        // Mirrors the commerce_us_ run. Every id tested after this point has already failed all
        // earlier equality checks.
        if (layoutId == R.layout.b0p) {
            return "commerce_us_combined_sku_order_submit_main_order_sku_cell";
        }

        if (layoutId == R.layout.b0r) {
            return "commerce_us_combined_sku_order_submit_shopify";
        }

        if (layoutId == R.layout.b0w) {
            return "commerce_us_half_order_submit_address";
        }

        if (layoutId == R.layout.b0x) {
            return "commerce_us_half_order_submit_digital_delivery";
        }

        if (layoutId == R.layout.b0z) {
            return "commerce_us_half_order_submit_logistics";
        }

        if (layoutId == R.layout.b11) {
            return "commerce_us_half_order_submit_main_order_sku_vh";
        }

        if (layoutId == R.layout.b13) {
            return "commerce_us_half_order_submit_quantity_vh";
        }

        if (layoutId == R.layout.b15) {
            return "commerce_us_half_order_submit_virtual_info";
        }

        if (layoutId == R.layout.b17) {
            return "commerce_us_half_page_order_submit_summary_cell";
        }

        if (layoutId == R.layout.b1r) {
            return "commerce_us_order_submit_addon_order_sku_vh";
        }

        if (layoutId == R.layout.b1s) {
            return "commerce_us_order_submit_address";
        }

        if (layoutId == R.layout.b1t) {
            return "commerce_us_order_submit_address_card";
        }

        if (layoutId == R.layout.b1w) {
            return "commerce_us_order_submit_aggregation_logistic";
        }

        if (layoutId == R.layout.b1z) {
            return "commerce_us_order_submit_aggregation_order_vh";
        }

        if (layoutId == R.layout.b23) {
            return "commerce_us_order_submit_aggregation_single_vh";
        }

        if (layoutId == R.layout.b28) {
            return "commerce_us_order_submit_aggregation_sku_with_gift";
        }

        if (layoutId == R.layout.b2b) {
            return "commerce_us_order_submit_bottom_widget";
        }

        if (layoutId == R.layout.b2j) {
            return "commerce_us_order_submit_main_order_sku_vh";
        }

        if (layoutId == R.layout.b2l) {
            return "commerce_us_order_submit_order_summary";
        }

        if (layoutId == R.layout.b2n) {
            return "commerce_us_order_submit_order_summary_promotions";
        }

        // The summary skeleton and summary promotions ids give separate names, matching the
        // separate branches of the forward chain.
        if (layoutId == R.layout.b2o) {
            return "commerce_us_order_submit_order_summary_skeleton";
        }

        if (layoutId == R.layout.b2q) {
            return "commerce_us_order_submit_payment_card";
        }

        if (layoutId == R.layout.b2r) {
            return "commerce_us_order_submit_payment_item";
        }

        if (layoutId == R.layout.b2x) {
            return "commerce_us_order_submit_shop_info_vh";
        }

        if (layoutId == R.layout.b2y) {
            return "commerce_us_order_submit_shop_module_vh";
        }

        if (layoutId == R.layout.b30) {
            return "commerce_us_order_submit_sku_container_layout";
        }

        if (layoutId == R.layout.b31) {
            return "commerce_us_order_submit_sku_layout";
        }

        if (layoutId == R.layout.b32) {
            return "commerce_us_order_submit_sku_skeleton";
        }

        if (layoutId == R.layout.b36) {
            return "commerce_us_pdp_about_product_header";
        }

        if (layoutId == R.layout.b37) {
            return "commerce_us_pdp_body_assem";
        }

        if (layoutId == R.layout.b39) {
            return "commerce_us_pdp_header_assem";
        }

        if (layoutId == R.layout.b3_) {
            return "commerce_us_pdp_header_tab_bar_assem";
        }

        if (layoutId == R.layout.b3h) {
            return "commerce_us_shipping_layout";
        }

        if (layoutId == R.layout.b3i) {
            return "commerce_us_sku_layout";
        }

        if (layoutId == R.layout.b3j) {
            return "commerce_us_sku_loading_skeleton";
        }

        if (layoutId == R.layout.b3k) {
            return "commerce_us_sku_panel_bottom";
        }

        if (layoutId == R.layout.b3m) {
            return "commerce_us_sku_panel_payment_card";
        }

        if (layoutId == R.layout.b3n) {
            return "commerce_us_sku_single_prop";
        }

        if (layoutId == R.layout.b3r) {
            return "commerce_us_title";
        }

        if (layoutId == R.layout.b3s) {
            return "commerce_us_top_sku_layout";
        }

        // Mirrors the commerce_v2_ run, in which v2_ is an ordinary part of each returned string.
        if (layoutId == R.layout.b3t) {
            return "commerce_v2_combine_payment_activity";
        }

        if (layoutId == R.layout.b3u) {
            return "commerce_v2_combined_sku_order_submit_add_note_module";
        }

        if (layoutId == R.layout.b3w) {
            return "commerce_v2_combined_sku_order_submit_fragment";
        }

        if (layoutId == R.layout.b3z) {
            return "commerce_v2_half_page_order_submit_fragment";
        }

        if (layoutId == R.layout.b41) {
            return "commerce_v2_half_page_order_submit_user_trust_module";
        }

        if (layoutId == R.layout.b46) {
            return "commerce_v2_order_submit_add_address_new_view";
        }

        if (layoutId == R.layout.b4_) {
            return "commerce_v2_order_submit_address_vh";
        }

        if (layoutId == R.layout.b4c) {
            return "commerce_v2_order_submit_bottom_widget";
        }

        if (layoutId == R.layout.b4d) {
            return "commerce_v2_order_submit_fragment";
        }

        if (layoutId == R.layout.b4f) {
            return "commerce_v2_order_submit_info_item";
        }

        if (layoutId == R.layout.b4g) {
            return "commerce_v2_order_submit_main_order_info_vh";
        }

        if (layoutId == R.layout.b4j) {
            return "commerce_v2_order_submit_payment_card2";
        }

        if (layoutId == R.layout.b4l) {
            return "commerce_v2_order_submit_product_info_seller_discount";
        }

        if (layoutId == R.layout.b4m) {
            return "commerce_v2_order_submit_product_info_sku_vh";
        }

        if (layoutId == R.layout.b4q) {
            return "commerce_v2_order_submit_shop_info_vh";
        }

        if (layoutId == R.layout.b4u) {
            return "commerce_v2_order_submit_summary_vh";
        }

        if (layoutId == R.layout.b4v) {
            return "commerce_v2_order_summary_sub_info_item";
        }

        // The chain leaves the commerce ids. A first getLayoutName for ids from here on costs
        // every commerce comparison above; later calls hit idToName.
        if (layoutId == R.layout.b5r) {
            return "common_feed_biz_bottom_area_feed";
        }

        if (layoutId == R.layout.b5s) {
            return "common_feed_biz_top_area_feed";
        }

        if (layoutId == R.layout.b5z) {
            return "common_feed_commerce_intro_area_layout";
        }

        if (layoutId == R.layout.b6z) {
            return "common_feed_fast_forward_rewind_layout";
        }

        if (layoutId == R.layout.b7s) {
            return "common_feed_info_area_feed";
        }

        if (layoutId == R.layout.b83) {
            return "common_feed_interaction_area_feed";
        }

        if (layoutId == R.layout.b89) {
            return "common_feed_item_feed";
        }

        if (layoutId == R.layout.b8r) {
            return "common_feed_item_survey_complex_choice";
        }

        if (layoutId == R.layout.b9j) {
            return "common_feed_layout_landscape_entrances";
        }

        if (layoutId == R.layout.b_0) {
            return "common_feed_layout_survey_prompt";
        }

        if (layoutId == R.layout.b_1) {
            return "common_feed_layout_survey_secondary_option";
        }

        if (layoutId == R.layout.bai) {
            return "common_feed_prompt_feedback_secondary_option";
        }

        if (layoutId == R.layout.baj) {
            return "common_feed_prompt_feedback_survey";
        }

        if (layoutId == R.layout.bc4) {
            return "common_feed_video_container_area_feed";
        }

        if (layoutId == R.layout.bc7) {
            return "common_feed_video_sticker_container_area_feed";
        }

        if (layoutId == R.layout.bco) {
            return "common_feed_warning_info_view";
        }

        if (layoutId == R.layout.bgs) {
            return "content_new_flag";
        }

        // The three permission variants map back one to one. Each id yields its own literal.
        if (layoutId == R.layout.bhd) {
            return "creative_media_selector_no_media_permission_legacy_layout";
        }

        if (layoutId == R.layout.bhe) {
            return "creative_media_selector_no_media_permission_new_layout";
        }

        if (layoutId == R.layout.bhf) {
            return "creative_media_selector_no_media_permission_new_v2_layout";
        }

        if (layoutId == R.layout.bmo) {
            return "detail_feed_story_normal_creator_bottom";
        }

        if (layoutId == R.layout.bos) {
            return "draft_publish_view_viewstub";
        }

        // e_commerce_ and ecommerce_ names come back with their own exact spelling; the method
        // never rewrites a returned name.
        if (layoutId == R.layout.bp6) {
            return "e_commerce_base_icon_text_layout";
        }

        if (layoutId == R.layout.bp8) {
            return "e_commerce_base_text_icon_layout";
        }

        if (layoutId == R.layout.bq9) {
            return "ecommerce_activity_base_mix_container";
        }

        if (layoutId == R.layout.br3) {
            return "ecommerce_mix_fragment_base_container";
        }

        if (layoutId == R.layout.btn) {
            return "ecommerce_showcase_fragment_lynx_tab";
        }

        if (layoutId == R.layout.bu0) {
            return "ecommerce_store_skeleton";
        }

        if (layoutId == R.layout.bzy) {
            return "edit_toolbar_vertical";
        }

        if (layoutId == R.layout.c1y) {
            return "editor_pro_control_layout";
        }

        if (layoutId == R.layout.c32) {
            return "editor_pro_nav_layout";
        }

        if (layoutId == R.layout.c5_) {
            return "emoji_item_mini_system_emoji";
        }

        if (layoutId == R.layout.c5a) {
            return "emoji_item_mini_system_emoji_multi";
        }

        if (layoutId == R.layout.c5i) {
            return "emoji_layout_choose_mini_emoji_panel";
        }

        if (layoutId == R.layout.c6p) {
            return "es_layout_effect_text_input";
        }

        // Long names cost nothing extra here: the test is on the int id, and the string is only
        // returned, never compared.
        if (layoutId == R.layout.ca9) {
            return "fragment_short_video_recording_operation_panel_plan_c_small_icon";
        }

        if (layoutId == R.layout.caj) {
            return "fragment_video_publish_component";
        }

        if (layoutId == R.layout.cbu) {
            return "friends_tab_back_to_fyp_guide";
        }

        // Mirrors the im_ run. The title-bar left, right and title ids each have their own test
        // further down.
        if (layoutId == R.layout.cis) {
            return "im_edit_fragment";
        }

        if (layoutId == R.layout.cj2) {
            return "im_fragment_chatroom_assem";
        }

        if (layoutId == R.layout.cjk) {
            return "im_fragment_quick_chatroom_assem";
        }

        if (layoutId == R.layout.cnr) {
            return "im_item_msg_quoted_area";
        }

        if (layoutId == R.layout.cpi) {
            return "im_item_share";
        }

        if (layoutId == R.layout.cqr) {
            return "im_layout_dm_reaction_panel";
        }

        if (layoutId == R.layout.cro) {
            return "im_layout_msg_notice";
        }

        if (layoutId == R.layout.crp) {
            return "im_layout_msg_username_send_merge";
        }

        if (layoutId == R.layout.crr) {
            return "im_layout_multi_share_send";
        }

        if (layoutId == R.layout.crs) {
            return "im_layout_multi_share_v2";
        }

        if (layoutId == R.layout.cs3) {
            return "im_layout_scroll_to_bottom";
        }

        if (layoutId == R.layout.cs9) {
            return "im_layout_share_tip";
        }

        if (layoutId == R.layout.csy) {
            return "im_layout_title_bar_group_title";
        }

        if (layoutId == R.layout.ct1) {
            return "im_layout_title_bar_left";
        }

        if (layoutId == R.layout.ct2) {
            return "im_layout_title_bar_right";
        }

        if (layoutId == R.layout.ct4) {
            return "im_layout_title_bar_single_title";
        }

        if (layoutId == R.layout.ct5) {
            return "im_layout_title_bar_single_title_new";
        }

        if (layoutId == R.layout.ct6) {
            return "im_layout_title_bar_skeleton";
        }

        if (layoutId == R.layout.cuw) {
            return "im_share_panel_head_layout";
        }

        if (layoutId == R.layout.cux) {
            return "im_share_panel_head_layout_v2";
        }

        if (layoutId == R.layout.cuy) {
            return "im_share_panel_operation_layout";
        }

        // The base and _opt chooser ids map to separate names, as their forward branches do.
        if (layoutId == R.layout.cw4) {
            return "image_chooser_item";
        }

        if (layoutId == R.layout.cw5) {
            return "image_chooser_item_opt";
        }

        if (layoutId == R.layout.cwb) {
            return "include_layout_sticker_compliance";
        }

        // Mirrors the inner_push_ run, including each positional popup template.
        if (layoutId == R.layout.cwk) {
            return "inner_push_follow_button";
        }

        if (layoutId == R.layout.cwl) {
            return "inner_push_layout";
        }

        if (layoutId == R.layout.cwm) {
            return "inner_push_popup_window_template_bottom";
        }

        if (layoutId == R.layout.cwn) {
            return "inner_push_popup_window_template_left";
        }

        if (layoutId == R.layout.cwo) {
            return "inner_push_popup_window_template_middle";
        }

        if (layoutId == R.layout.cwp) {
            return "inner_push_popup_window_template_right";
        }

        if (layoutId == R.layout.cwq) {
            return "inner_push_popup_window_template_top";
        }

        if (layoutId == R.layout.cwr) {
            return "inner_push_view";
        }

        if (layoutId == R.layout.d0y) {
            return "item_publish_multi_anchor";
        }

        // Mirrors the layout_ run. Returned names keep the layout_ word at the front exactly as in
        // the forward chain.
        if (layoutId == R.layout.d5u) {
            return "layout_ai_meme_tip";
        }

        if (layoutId == R.layout.d6z) {
            return "layout_collapsable_sticker_info";
        }

        if (layoutId == R.layout.d75) {
            return "layout_commerce_sticker_brand";
        }

        if (layoutId == R.layout.d76) {
            return "layout_commerce_sticker_goods";
        }

        if (layoutId == R.layout.d8d) {
            return "layout_editor_console_bar";
        }

        if (layoutId == R.layout.daj) {
            return "layout_option_template_disclosure_cell";
        }

        if (layoutId == R.layout.db4) {
            return "layout_public_screen_item_base_opt";
        }

        if (layoutId == R.layout.dc8) {
            return "layout_skeleton_share_fragment";
        }

        if (layoutId == R.layout.dc9) {
            return "layout_skeleton_share_fragment_fl_secondary_container";
        }

        if (layoutId == R.layout.dcb) {
            return "layout_slash_fragment";
        }

        if (layoutId == R.layout.dcj) {
            return "layout_split_shoot";
        }

        if (layoutId == R.layout.dcl) {
            return "layout_sticker_designed_info";
        }

        if (layoutId == R.layout.dcu) {
            return "layout_sticker_normal_name_info";
        }

        if (layoutId == R.layout.ddh) {
            return "layout_tool_viewpager_choose_sticker_v2";
        }

        if (layoutId == R.layout.ddz) {
            return "layout_video_image_mixed_dock_auto_cut";
        }

        // Mirrors the live_ run. Each of its ids is reached only after all earlier tests fail.
        if (layoutId == R.layout.dgg) {
            return "live_bottomtab_fragment_layout";
        }

        if (layoutId == R.layout.dgm) {
            return "live_common_feed_item_feed_live_real_time_v3";
        }

        if (layoutId == R.layout.dj9) {
            return "live_live_preview_bc_toggle_info_widget_layout_stub";
        }

        if (layoutId == R.layout.dja) {
            return "live_live_preview_live_info_widget_layout_stub";
        }

        if (layoutId == R.layout.djl) {
            return "live_live_preview_title_widget_layout";
        }

        if (layoutId == R.layout.dke) {
            return "live_preview_bottom_control_play_layer_with_stub";
        }

        if (layoutId == R.layout.dki) {
            return "live_preview_card_bottom_tips_stub";
        }

        if (layoutId == R.layout.dkj) {
            return "live_preview_center_interact_layer";
        }

        if (layoutId == R.layout.dkz) {
            return "live_preview_top_mask_layer";
        }

        if (layoutId == R.layout.dmh) {
            return "live_toplive_follow_window_cell";
        }

        if (layoutId == R.layout.dmk) {
            return "live_toplive_hangout_item_cell_ktv_v2";
        }

        if (layoutId == R.layout.dml) {
            return "live_toplive_hangout_item_cell_match_room";
        }

        if (layoutId == R.layout.dmm) {
            return "live_toplive_hangout_item_cell_room";
        }

        if (layoutId == R.layout.dp9) {
            return "mediabox_smart_image_cover_view";
        }

        if (layoutId == R.layout.ds6) {
            return "mix_feed_profile_item_play_list_entry";
        }

        // Mirrors the poi_ run. An id with no test here gets null and, because null is not stored,
        // is rescanned on each getLayoutName call.
        if (layoutId == R.layout.e36) {
            return "poi_album_content";
        }

        if (layoutId == R.layout.e38) {
            return "poi_album_header";
        }

        if (layoutId == R.layout.e3h) {
            return "poi_album_page_layout";
        }

        if (layoutId == R.layout.e3i) {
            return "poi_album_status_view";
        }

        if (layoutId == R.layout.e4k) {
            return "poi_detail_charts_name_layout";
        }

        if (layoutId == R.layout.e50) {
            return "poi_detail_layout_header";
        }

        if (layoutId == R.layout.e6f) {
            return "poi_fragment_all_reviews";
        }

        if (layoutId == R.layout.e6n) {
            return "poi_icon_tag_block";
        }

        if (layoutId == R.layout.e6s) {
            return "poi_item_review_cell";
        }

        if (layoutId == R.layout.e6v) {
            return "poi_item_reviews_cell";
        }

        if (layoutId == R.layout.e8c) {
            return "poi_layout_detail_reviews";
        }

        if (layoutId == R.layout.e8i) {
            return "poi_layout_detail_video_list";
        }

        if (layoutId == R.layout.e8s) {
            return "poi_layout_item_videolist";
        }

        if (layoutId == R.layout.e9f) {
            return "poi_map_fra_location_detail";
        }

        if (layoutId == R.layout.e_g) {
            return "poi_order_submit_slash_page";
        }

        if (layoutId == R.layout.e_w) {
            return "poi_publish_extension_cell";
        }

        if (layoutId == R.layout.eap) {
            return "poi_review_summary_block_no_icon";
        }

        if (layoutId == R.layout.ear) {
            return "poi_review_summary_layout";
        }

        if (layoutId == R.layout.ecg) {
            return "poi_third_review_summary_block";
        }

        if (layoutId == R.layout.eci) {
            return "poi_view_publish_extension";
        }

        // Mirrors the post_mode_ run. Only the versioned detail fragment names exist to be
        // returned.
        if (layoutId == R.layout.ed2) {
            return "post_mode_comment_status";
        }

        if (layoutId == R.layout.ed6) {
            return "post_mode_detail_fragment_v2";
        }

        if (layoutId == R.layout.ed8) {
            return "post_mode_detail_fragment_v4";
        }

        if (layoutId == R.layout.ed_) {
            return "post_mode_detail_page_fragment";
        }

        if (layoutId == R.layout.edl) {
            return "post_mode_layout_action_bar_v2";
        }

        if (layoutId == R.layout.edt) {
            return "post_mode_layout_description_v2";
        }

        if (layoutId == R.layout.edw) {
            return "post_mode_layout_header_bottom";
        }

        if (layoutId == R.layout.ee0) {
            return "post_mode_layout_header_profile_v2";
        }

        if (layoutId == R.layout.ee1) {
            return "post_mode_layout_header_v2";
        }

        if (layoutId == R.layout.ee2) {
            return "post_mode_layout_header_v4";
        }

        if (layoutId == R.layout.ee4) {
            return "post_mode_layout_main_view_v2";
        }

        if (layoutId == R.layout.ee5) {
            return "post_mode_layout_main_view_v3";
        }

        if (layoutId == R.layout.ee6) {
            return "post_mode_layout_post_time";
        }

        if (layoutId == R.layout.ee7) {
            return "post_mode_layout_rv_footer";
        }

        if (layoutId == R.layout.ee8) {
            return "post_mode_layout_title";
        }

        if (layoutId == R.layout.ee_) {
            return "post_mode_layout_translation_button";
        }

        if (layoutId == R.layout.eeg) {
            return "post_mode_photo_mode_icon";
        }

        if (layoutId == R.layout.eeh) {
            return "post_mode_photo_slides_item";
        }

        if (layoutId == R.layout.eel) {
            return "post_mode_photos_item";
        }

        if (layoutId == R.layout.eop) {
            return "publish_item_publish_setting_tux";
        }

        // Mirrors the scene_ run, which holds the edit, image-edit and choose-photo entries.
        if (layoutId == R.layout.esm) {
            return "scene_edit_audio_editing_voice_change";
        }

        if (layoutId == R.layout.eth) {
            return "scene_edit_root";
        }

        if (layoutId == R.layout.etj) {
            return "scene_edit_story_bottom_1";
        }

        if (layoutId == R.layout.etl) {
            return "scene_edit_titlebar";
        }

        if (layoutId == R.layout.ev2) {
            return "scene_image_edit_item";
        }

        if (layoutId == R.layout.ev3) {
            return "scene_image_edit_root";
        }

        if (layoutId == R.layout.evg) {
            return "scene_lightening_record_control_progress_new";
        }

        if (layoutId == R.layout.evl) {
            return "scene_mv_choose_photo";
        }

        if (layoutId == R.layout.evm) {
            return "scene_mv_choose_photo_opt";
        }

        // Mirrors the search_ run, the largest block near the end. A first reverse lookup here
        // runs through nearly every earlier comparison.
        if (layoutId == R.layout.ex2) {
            return "search_activity_fragment_container";
        }

        if (layoutId == R.layout.ex7) {
            return "search_ad_bottom_layout_new";
        }

        if (layoutId == R.layout.exp) {
            return "search_ad_single_anchor_layout";
        }

        if (layoutId == R.layout.exq) {
            return "search_ad_single_realtion_button_layout";
        }

        if (layoutId == R.layout.ey0) {
            return "search_ad_transform_button_layout";
        }

        if (layoutId == R.layout.eyb) {
            return "search_biz_lemon8_photo_card";
        }

        if (layoutId == R.layout.eyf) {
            return "search_bottom_anchor_photo_comment";
        }

        if (layoutId == R.layout.eyh) {
            return "search_card_author_info_layout";
        }

        if (layoutId == R.layout.eyj) {
            return "search_card_bottom_recommend_info";
        }

        if (layoutId == R.layout.eyl) {
            return "search_card_component_dark_layer";
        }

        if (layoutId == R.layout.eyq) {
            return "search_card_component_media_player";
        }

        if (layoutId == R.layout.eyu) {
            return "search_card_component_media_player_sound_control";
        }

        if (layoutId == R.layout.eyy) {
            return "search_card_component_media_player_tag_text";
        }

        if (layoutId == R.layout.ez2) {
            return "search_card_lemon8_dark_layer_content";
        }

        if (layoutId == R.layout.ez3) {
            return "search_card_lemon8_image";
        }

        if (layoutId == R.layout.ez6) {
            return "search_card_lemon8_photo_icon";
        }

        if (layoutId == R.layout.ez7) {
            return "search_card_lemon8_source_text";
        }

        if (layoutId == R.layout.ez_) {
            return "search_card_llm_answer_content_layout";
        }

        if (layoutId == R.layout.eza) {
            return "search_card_llm_answer_content_layout_new";
        }

        if (layoutId == R.layout.ezb) {
            return "search_card_llm_fail_layout";
        }

        if (layoutId == R.layout.ezc) {
            return "search_card_llm_loading_assem";
        }

        if (layoutId == R.layout.ezf) {
            return "search_card_player_accessory_assem";
        }

        if (layoutId == R.layout.ezi) {
            return "search_card_tako_sug_list_component_layout";
        }

        if (layoutId == R.layout.ezp) {
            return "search_card_top1_interaction_component_layout";
        }

        if (layoutId == R.layout.ezq) {
            return "search_card_top1_label_component_layout";
        }

        if (layoutId == R.layout.ezr) {
            return "search_card_top1_label_component_old";
        }

        if (layoutId == R.layout.ezs) {
            return "search_card_top1_label_component_with_sources_opt_layout";
        }

        if (layoutId == R.layout.ezv) {
            return "search_card_top1_sliding_view_component_layout";
        }

        if (layoutId == R.layout.ezw) {
            return "search_card_top1_text_component_layout";
        }

        if (layoutId == R.layout.ezx) {
            return "search_card_top1_toolbar_component_layout";
        }

        if (layoutId == R.layout.ezz) {
            return "search_card_video_like_count_assem_layout";
        }

        if (layoutId == R.layout.f00) {
            return "search_cell_bottom_publish_time";
        }

        if (layoutId == R.layout.f02) {
            return "search_click_search_stub";
        }

        if (layoutId == R.layout.f05) {
            return "search_coin_middle_floating_layout";
        }

        if (layoutId == R.layout.f06) {
            return "search_coin_sug_view";
        }

        if (layoutId == R.layout.f07) {
            return "search_coin_view";
        }

        if (layoutId == R.layout.f0_) {
            return "search_common_bottom_item";
        }

        if (layoutId == R.layout.f0c) {
            return "search_component_anchor_out_of_cover";
        }

        if (layoutId == R.layout.f14) {
            return "search_featured_answer_video_root_layout";
        }

        if (layoutId == R.layout.f1m) {
            return "search_fragment_search";
        }

        if (layoutId == R.layout.f1n) {
            return "search_fragment_search_container";
        }

        if (layoutId == R.layout.f24) {
            return "search_history_clear_all_item";
        }

        if (layoutId == R.layout.f25) {
            return "search_history_item";
        }

        if (layoutId == R.layout.f27) {
            return "search_history_title_item";
        }

        if (layoutId == R.layout.f28) {
            return "search_history_view_more_item";
        }

        if (layoutId == R.layout.f2b) {
            return "search_hub_header";
        }

        if (layoutId == R.layout.f2d) {
            return "search_hub_header_top_left_image";
        }

        if (layoutId == R.layout.f2e) {
            return "search_hub_header_top_right_image";
        }

        if (layoutId == R.layout.f33) {
            return "search_item_markdown_with_multi_doc_cell";
        }

        if (layoutId == R.layout.f34) {
            return "search_item_middle_tako_custom_button";
        }

        if (layoutId == R.layout.f3l) {
            return "search_item_pov_card_doc_cell";
        }

        if (layoutId == R.layout.f3p) {
            return "search_item_pure_markdown_layout";
        }

        if (layoutId == R.layout.f4h) {
            return "search_item_tab_item_layout";
        }

        if (layoutId == R.layout.f4i) {
            return "search_item_tab_list_layout";
        }

        if (layoutId == R.layout.f4l) {
            return "search_item_text_with_fold_doc_cell";
        }

        if (layoutId == R.layout.f4m) {
            return "search_item_text_with_multi_doc_cell";
        }

        if (layoutId == R.layout.f4v) {
            return "search_item_user";
        }

        if (layoutId == R.layout.f4y) {
            return "search_item_user_showcase_bar_new";
        }

        if (layoutId == R.layout.f52) {
            return "search_item_video_doc_layout";
        }

        if (layoutId == R.layout.f5i) {
            return "search_layout_aggregation_video_play";
        }

        if (layoutId == R.layout.f5k) {
            return "search_layout_aggregation_video_tag";
        }

        if (layoutId == R.layout.f5n) {
            return "search_layout_aladdin_scroll_card";
        }

        if (layoutId == R.layout.f5s) {
            return "search_layout_fix_ratio_follow_feed_content_video";
        }

        if (layoutId == R.layout.f5y) {
            return "search_layout_search_bot";
        }

        if (layoutId == R.layout.f5z) {
            return "search_layout_search_mix_for_user";
        }

        if (layoutId == R.layout.f60) {
            return "search_layout_search_mix_head";
        }

        if (layoutId == R.layout.f63) {
            return "search_layout_video_create_timestamp";
        }

        if (layoutId == R.layout.f67) {
            return "search_layout_video_view";
        }

        if (layoutId == R.layout.f6h) {
            return "search_music_play_layout";
        }

        if (layoutId == R.layout.f6k) {
            return "search_online_pov_fail";
        }

        if (layoutId == R.layout.f6m) {
            return "search_online_pov_loading";
        }

        if (layoutId == R.layout.f6o) {
            return "search_online_pov_root";
        }

        if (layoutId == R.layout.f6r) {
            return "search_online_pov_wrapper";
        }

        if (layoutId == R.layout.f6u) {
            return "search_photo_cell_bottom_anchors_layout";
        }

        if (layoutId == R.layout.f6v) {
            return "search_photo_cell_style_new";
        }

        // The _optimized name comes back only for its own id, just as the forward chain resolves
        // it on its own branch.
        if (layoutId == R.layout.f6w) {
            return "search_photo_cell_style_new_optimized";
        }

        if (layoutId == R.layout.f6x) {
            return "search_photo_cell_when_pause_show_info_layout";
        }

        if (layoutId == R.layout.f6y) {
            return "search_photo_cell_when_play_show_control_layout";
        }

        if (layoutId == R.layout.f71) {
            return "search_pov_card";
        }

        if (layoutId == R.layout.f72) {
            return "search_pov_source_and_brand_layout";
        }

        if (layoutId == R.layout.f7a) {
            return "search_quote_assem_layout";
        }

        if (layoutId == R.layout.f7g) {
            return "search_relative_search_cover";
        }

        if (layoutId == R.layout.f8j) {
            return "search_tux_status_view_parent";
        }

        if (layoutId == R.layout.f8o) {
            return "search_user_video_holder";
        }

        if (layoutId == R.layout.f8r) {
            return "search_user_video_playlist";
        }

        if (layoutId == R.layout.f8x) {
            return "search_video_cell_anchor_intent_key_frame_content";
        }

        if (layoutId == R.layout.f8y) {
            return "search_video_cell_bottom_anchors_layout";
        }

        if (layoutId == R.layout.f8z) {
            return "search_video_cell_comment_content";
        }

        if (layoutId == R.layout.f90) {
            return "search_video_cell_comment_title";
        }

        if (layoutId == R.layout.f91) {
            return "search_video_cell_duration_anchor";
        }

        if (layoutId == R.layout.f93) {
            return "search_video_cell_key_frame_content_new";
        }

        if (layoutId == R.layout.f94) {
            return "search_video_cell_style_opt";
        }

        if (layoutId == R.layout.f95) {
            return "search_video_cell_style_opt_2";
        }

        if (layoutId == R.layout.f96) {
            return "search_video_cell_when_pause_show_info_layout";
        }

        if (layoutId == R.layout.f97) {
            return "search_video_cell_when_play_show_control_layout";
        }

        if (layoutId == R.layout.f9a) {
            return "search_video_photo_cell_anchor_big_comment";
        }

        if (layoutId == R.layout.f9q) {
            return "search_x_layout_horizontal_list";
        }

        if (layoutId == R.layout.f9r) {
            return "search_x_live_for_lynx";
        }

        if (layoutId == R.layout.f9s) {
            return "search_x_markdown_for_lynx";
        }

        if (layoutId == R.layout.f9t) {
            return "search_x_video_for_lynx";
        }

        // The two share_ ids follow the search_ block in both chains.
        if (layoutId == R.layout.fc4) {
            return "share_layout_publish_cell_item_v2";
        }

        if (layoutId == R.layout.fc5) {
            return "share_layout_radio_button";
        }

        // Mirrors the story_ run.
        if (layoutId == R.layout.fgx) {
            return "story_item_invisible_video";
        }

        if (layoutId == R.layout.fh0) {
            return "story_item_photo";
        }

        if (layoutId == R.layout.fh3) {
            return "story_item_video";
        }

        if (layoutId == R.layout.fhd) {
            return "story_layout_feed_list_player_view";
        }

        if (layoutId == R.layout.fhz) {
            return "story_layout_immersive_user_feed";
        }

        if (layoutId == R.layout.fjg) {
            return "story_uploading_progress_bar";
        }

        // Mirrors the run whose chat containers include the _e2e and _e2e_new_input variants. Each
        // variant is tested on its own id.
        if (layoutId == R.layout.fl6) {
            return "tako_assem_bottom_input_box";
        }

        if (layoutId == R.layout.fl8) {
            return "tako_assem_chat_list";
        }

        if (layoutId == R.layout.flp) {
            return "tako_assem_loading_component";
        }

        if (layoutId == R.layout.fmv) {
            return "tako_assem_video_item_cell";
        }

        if (layoutId == R.layout.fmw) {
            return "tako_assem_video_list_component";
        }

        if (layoutId == R.layout.fn8) {
            return "tako_cell_answer_nimble_container";
        }

        if (layoutId == R.layout.foo) {
            return "tako_fragment_chat_container";
        }

        if (layoutId == R.layout.fop) {
            return "tako_fragment_chat_container_e2e";
        }

        if (layoutId == R.layout.foq) {
            return "tako_fragment_chat_container_e2e_new_input";
        }

        if (layoutId == R.layout.ft6) {
            return "tool_layout_viewpager_choose_sticker";
        }

        if (layoutId == R.layout.fvh) {
            return "tools_layout_tab_item_dot";
        }

        if (layoutId == R.layout.fvi) {
            return "tools_layout_tab_item_view";
        }

        if (layoutId == R.layout.fws) {
            return "track_pannel_layout";
        }

        // Mirrors the ttlive_ run. The plain toolbar icon name and its _v1 variant are returned
        // for different ids.
        if (layoutId == R.layout.ge5) {
            return "ttlive_effect_item_live_sticker_composer";
        }

        if (layoutId == R.layout.gej) {
            return "ttlive_effect_shortcut_item_live_sticker_composer";
        }

        if (layoutId == R.layout.ghw) {
            return "ttlive_fragment_live_broadcast_preview";
        }

        if (layoutId == R.layout.h46) {
            return "ttlive_layout_toolbar_icon_with_text";
        }

        if (layoutId == R.layout.h48) {
            return "ttlive_layout_toolbar_icon_with_text_v1";
        }

        if (layoutId == R.layout.h4d) {
            return "ttlive_layout_toolbar_popup_arrow";
        }

        if (layoutId == R.layout.h69) {
            return "ttlive_match_mvp_seat_view";
        }

        if (layoutId == R.layout.hg3) {
            return "ttlive_preview_video_mode_container";
        }

        if (layoutId == R.layout.hhu) {
            return "ttlive_public_screen_item_common_layer_opt";
        }

        if (layoutId == R.layout.hqw) {
            return "ttlive_view_live_camera_focus";
        }

        if (layoutId == R.layout.hzr) {
            return "ttlive_widget_preview_title";
        }

        // Mirrors the upvote_ run.
        if (layoutId == R.layout.i22) {
            return "upvote_fragment_panel";
        }

        if (layoutId == R.layout.i23) {
            return "upvote_fragment_profile_repost_tab";
        }

        if (layoutId == R.layout.i2_) {
            return "upvote_layout_input_fragment";
        }

        if (layoutId == R.layout.i2h) {
            return "upvote_panel_list_item";
        }

        if (layoutId == R.layout.i2s) {
            return "upvote_view_white_bar_info_with_repost_button_opt";
        }

        if (layoutId == R.layout.i4g) {
            return "video_choose_music_scene_new";
        }

        if (layoutId == R.layout.i4h) {
            return "video_choose_music_scene_optimize_new";
        }

        if (layoutId == R.layout.i4i) {
            return "video_edit_choose_music_optimize";
        }

        if (layoutId == R.layout.i4x) {
            return "video_record_dock_scene_new";
        }

        if (layoutId == R.layout.i5k) {
            return "view_bottom_tool_item";
        }

        // Mirrors the view_stub_ run. As in the forward chain, only v1, v2, v3 and v6 photo
        // indicators are present.
        if (layoutId == R.layout.i76) {
            return "view_stub_multiple_select_layout";
        }

        if (layoutId == R.layout.i79) {
            return "view_stub_photo_item_indicator_v1";
        }

        if (layoutId == R.layout.i7_) {
            return "view_stub_photo_item_indicator_v2";
        }

        if (layoutId == R.layout.i7a) {
            return "view_stub_photo_item_indicator_v3";
        }

        if (layoutId == R.layout.i7b) {
            return "view_stub_photo_item_indicator_v6";
        }

        if (layoutId == R.layout.i7c) {
            return "view_stub_photo_item_multi_selected";
        }

        if (layoutId == R.layout.i7f) {
            return "view_stub_video_duration";
        }

        // The last test, mirroring the last forward branch. Any id tested here has failed every
        // earlier equality check.
        if (layoutId == R.layout.i7o) {
            return "visual_search_ai_card";
        }

        // No id matched, so null is returned. getLayoutName leaves it out of both maps, since
        // ConcurrentHashMap cannot hold null values.
        return null;
    }
}
