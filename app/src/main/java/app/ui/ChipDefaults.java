/*
 * Catalog of public static CompositionKey constants, each built from one raw icon resource id in
 * the app's R class. The class has no methods, so the keys are only read. Fields with inline
 * initializers are created first, in declaration order, and the static block at the end assigns
 * the remaining fields afterwards. Reading any one field initializes the class and so constructs
 * every key in it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChipDefaults {
    /**
     * Field names are the resource name without its icon_ prefix, in camel case:
     * icon_a_rectangle_fill becomes aRectangleFill.
     */
    public static final CompositionKey aRectangle = new CompositionKey(R.raw.icon_a_rectangle);
    public static final CompositionKey aRectangleFill = new CompositionKey(R.raw.icon_a_rectangle_fill);
    public static final CompositionKey abRollFill = new CompositionKey(R.raw.icon_ab_roll_fill);
    public static final CompositionKey accessibility = new CompositionKey(R.raw.icon_accessibility);
    public static final CompositionKey accessibilityFill = new CompositionKey(R.raw.icon_accessibility_fill);
    public static final CompositionKey adjust = new CompositionKey(R.raw.icon_adjust);
    public static final CompositionKey aiSelf = new CompositionKey(R.raw.icon_ai_self);
    public static final CompositionKey aiVideo = new CompositionKey(R.raw.icon_ai_video);
    public static final CompositionKey ameAddLayer = new CompositionKey(R.raw.icon_ame_add_layer);
    public static final CompositionKey arrowClockwise = new CompositionKey(R.raw.icon_arrow_clockwise);
    public static final CompositionKey arrowCounterClockwiseFill = new CompositionKey(R.raw.icon_arrow_counter_clockwise_fill);
    public static final CompositionKey arrowDownCloud = new CompositionKey(R.raw.icon_arrow_down_cloud);
    public static final CompositionKey arrowDownToLine = new CompositionKey(R.raw.icon_arrow_down_to_line);
    public static final CompositionKey arrowLeftArrowRightFill = new CompositionKey(R.raw.icon_arrow_left_arrow_right_fill);
    public static final CompositionKey arrowLeftLtr = new CompositionKey(R.raw.icon_arrow_left_ltr);
    public static final CompositionKey arrowLeftRightCircle = new CompositionKey(R.raw.icon_arrow_left_right_circle);
    public static final CompositionKey arrowLeftRightCircleFill = new CompositionKey(R.raw.icon_arrow_left_right_circle_fill);
    public static final CompositionKey arrowRightFillLtr = new CompositionKey(R.raw.icon_arrow_right_fill_ltr);
    public static final CompositionKey arrowRightLtr = new CompositionKey(R.raw.icon_arrow_right_ltr);
    public static final CompositionKey arrowToLeft = new CompositionKey(R.raw.icon_arrow_to_left);
    public static final CompositionKey arrowToTop = new CompositionKey(R.raw.icon_arrow_to_top);
    public static final CompositionKey arrowTurnUpRight = new CompositionKey(R.raw.icon_arrow_turn_up_right);
    public static final CompositionKey arrowTurnUpRightFill = new CompositionKey(R.raw.icon_arrow_turn_up_right_fill);
    public static final CompositionKey arrowUpToLine = new CompositionKey(R.raw.icon_arrow_up_to_line);
    /**
     * The plain and _fill resources are separate keys, so at and atFill wrap two different
     * resource ids.
     */
    public static final CompositionKey at = new CompositionKey(R.raw.icon_at);
    public static final CompositionKey atFill = new CompositionKey(R.raw.icon_at_fill);
    public static final CompositionKey autocutClapperboard = new CompositionKey(R.raw.icon_autocut_clapperboard);
    public static final CompositionKey backspaceFillLtr = new CompositionKey(R.raw.icon_backspace_fill_ltr);
    public static final CompositionKey backspaceLtr = new CompositionKey(R.raw.icon_backspace_ltr);
    public static final CompositionKey beaker = new CompositionKey(R.raw.icon_beaker);
    public static final CompositionKey beakerFill = new CompositionKey(R.raw.icon_beaker_fill);
    public static final CompositionKey bell = new CompositionKey(R.raw.icon_bell);
    public static final CompositionKey bellFill = new CompositionKey(R.raw.icon_bell_fill);
    public static final CompositionKey billboardLtr = new CompositionKey(R.raw.icon_billboard_ltr);
    public static final CompositionKey block = new CompositionKey(R.raw.icon_block);
    public static final CompositionKey blockFill = new CompositionKey(R.raw.icon_block_fill);
    public static final CompositionKey blushFaceFill = new CompositionKey(R.raw.icon_blush_face_fill);
    public static final CompositionKey book = new CompositionKey(R.raw.icon_book);
    public static final CompositionKey bookFill = new CompositionKey(R.raw.icon_book_fill);
    public static final CompositionKey bookmark = new CompositionKey(R.raw.icon_bookmark);
    public static final CompositionKey bookmarkFill = new CompositionKey(R.raw.icon_bookmark_fill);
    public static final CompositionKey bubbleEllipsisRight = new CompositionKey(R.raw.icon_bubble_ellipsis_right);
    public static final CompositionKey calendar = new CompositionKey(R.raw.icon_calendar);
    public static final CompositionKey calendarFill = new CompositionKey(R.raw.icon_calendar_fill);
    public static final CompositionKey camera = new CompositionKey(R.raw.icon_camera);
    public static final CompositionKey cameraFill = new CompositionKey(R.raw.icon_camera_fill);
    public static final CompositionKey cellSite = new CompositionKey(R.raw.icon_cell_site);
    public static final CompositionKey chevronDown = new CompositionKey(R.raw.icon_chevron_down);
    public static final CompositionKey chevronDownFill = new CompositionKey(R.raw.icon_chevron_down_fill);
    public static final CompositionKey chevronDownSmallFill = new CompositionKey(R.raw.icon_chevron_down_small_fill);
    public static final CompositionKey chevronExpand = new CompositionKey(R.raw.icon_chevron_expand);
    public static final CompositionKey chevronLeftFillLtr = new CompositionKey(R.raw.icon_chevron_left_fill_ltr);
    public static final CompositionKey chevronLeftLtr = new CompositionKey(R.raw.icon_chevron_left_ltr);
    public static final CompositionKey chevronLeftOffsetLtr = new CompositionKey(R.raw.icon_chevron_left_offset_ltr);
    public static final CompositionKey chevronRightFillLtr = new CompositionKey(R.raw.icon_chevron_right_fill_ltr);
    public static final CompositionKey chevronRightLtr = new CompositionKey(R.raw.icon_chevron_right_ltr);
    public static final CompositionKey chevronRightOffsetFillLtr = new CompositionKey(R.raw.icon_chevron_right_offset_fill_ltr);
    public static final CompositionKey chevronRightOffsetLtr = new CompositionKey(R.raw.icon_chevron_right_offset_ltr);
    public static final CompositionKey chevronRightSlimThinLtr = new CompositionKey(R.raw.icon_chevron_right_slim_thin_ltr);
    public static final CompositionKey chevronRightSmallFillLtr = new CompositionKey(R.raw.icon_chevron_right_small_fill_ltr);
    public static final CompositionKey chevronRightThinLtr = new CompositionKey(R.raw.icon_chevron_right_thin_ltr);
    public static final CompositionKey chevronUp = new CompositionKey(R.raw.icon_chevron_up);
    public static final CompositionKey chevronUpDouble = new CompositionKey(R.raw.icon_chevron_up_double);
    public static final CompositionKey chevronUpDoubleFill = new CompositionKey(R.raw.icon_chevron_up_double_fill);
    public static final CompositionKey chevronUpFill = new CompositionKey(R.raw.icon_chevron_up_fill);
    public static final CompositionKey clock = new CompositionKey(R.raw.icon_clock);
    public static final CompositionKey clockFill = new CompositionKey(R.raw.icon_clock_fill);
    public static final CompositionKey cloudArrowDownFill = new CompositionKey(R.raw.icon_cloud_arrow_down_fill);
    public static final CompositionKey cloudPlay = new CompositionKey(R.raw.icon_cloud_play);
    public static final CompositionKey cloudPlayFill = new CompositionKey(R.raw.icon_cloud_play_fill);
    /**
     * Keys with the color prefix wrap icon_color_* resources and are separate from the plain keys
     * of the same name, so colorArrowDownToLine and arrowDownToLine wrap different ids.
     */
    public static final CompositionKey colorAiAliveNewTag = new CompositionKey(R.raw.icon_color_ai_alive_new_tag);
    public static final CompositionKey colorAiPriority = new CompositionKey(R.raw.icon_color_ai_priority);
    public static final CompositionKey colorAmeTemplate = new CompositionKey(R.raw.icon_color_ame_template);
    public static final CompositionKey colorArrowDownToLine = new CompositionKey(R.raw.icon_color_arrow_down_to_line);
    public static final CompositionKey colorArrowTurnUpRight = new CompositionKey(R.raw.icon_color_arrow_turn_up_right);
    public static final CompositionKey colorBookmarkShadowAlt1 = new CompositionKey(R.raw.icon_color_bookmark_shadow_alt_1);
    public static final CompositionKey colorBookmarkShadowAlt3 = new CompositionKey(R.raw.icon_color_bookmark_shadow_alt_3);
    public static final CompositionKey colorCameraPlus = new CompositionKey(R.raw.icon_color_camera_plus);
    public static final CompositionKey colorChevronUpFill = new CompositionKey(R.raw.icon_color_chevron_up_fill);
    public static final CompositionKey colorCrop = new CompositionKey(R.raw.icon_color_crop);
    public static final CompositionKey colorDefaultAvatar = new CompositionKey(R.raw.icon_color_default_avatar);
    public static final CompositionKey colorDefaultAvatarSquare = new CompositionKey(R.raw.icon_color_default_avatar_square);
    public static final CompositionKey colorFilter = new CompositionKey(R.raw.icon_color_filter);
    public static final CompositionKey colorFlash = new CompositionKey(R.raw.icon_color_flash);
    public static final CompositionKey colorFlashSlash = new CompositionKey(R.raw.icon_color_flash_slash);
    public static final CompositionKey colorGear = new CompositionKey(R.raw.icon_color_gear);
    public static final CompositionKey colorMic = new CompositionKey(R.raw.icon_color_mic);
    public static final CompositionKey colorMusic = new CompositionKey(R.raw.icon_color_music);
    public static final CompositionKey colorMusicTab = new CompositionKey(R.raw.icon_color_music_tab);
    public static final CompositionKey colorPersonStar = new CompositionKey(R.raw.icon_color_person_star);
    public static final CompositionKey colorPlay = new CompositionKey(R.raw.icon_color_play);
    public static final CompositionKey colorRightBottomCheckbox = new CompositionKey(R.raw.icon_color_right_bottom_checkbox);
    public static final CompositionKey colorRightBottomNone = new CompositionKey(R.raw.icon_color_right_bottom_none);
    public static final CompositionKey colorRightBottomPlus = new CompositionKey(R.raw.icon_color_right_bottom_plus);
    public static final CompositionKey colorStickerSquare = new CompositionKey(R.raw.icon_color_sticker_square);
    public static final CompositionKey colorTemplate = new CompositionKey(R.raw.icon_color_template);
    public static final CompositionKey colorTextLatin = new CompositionKey(R.raw.icon_color_text_latin);
    public static final CompositionKey colorTiktokCoin = new CompositionKey(R.raw.icon_color_tiktok_coin);
    public static final CompositionKey colorTwitter = new CompositionKey(R.raw.icon_color_twitter);
    public static final CompositionKey colorVerifiedBadge = new CompositionKey(R.raw.icon_color_verified_badge);
    public static final CompositionKey colorsFill = new CompositionKey(R.raw.icon_colors_fill);
    public static final CompositionKey commentFill = new CompositionKey(R.raw.icon_comment_fill);
    public static final CompositionKey contentReuse = new CompositionKey(R.raw.icon_content_reuse);
    public static final CompositionKey contentReuseFill = new CompositionKey(R.raw.icon_content_reuse_fill);
    public static final CompositionKey control = new CompositionKey(R.raw.icon_control);
    public static final CompositionKey crownFill = new CompositionKey(R.raw.icon_crown_fill);
    public static final CompositionKey danceFill = new CompositionKey(R.raw.icon_dance_fill);
    public static final CompositionKey discoBallFill = new CompositionKey(R.raw.icon_disco_ball_fill);
    public static final CompositionKey displayProfile = new CompositionKey(R.raw.icon_display_profile);
    public static final CompositionKey doubleTimerFill = new CompositionKey(R.raw.icon_double_timer_fill);
    public static final CompositionKey downloadFill = new CompositionKey(R.raw.icon_download_fill);
    public static final CompositionKey draftFill = new CompositionKey(R.raw.icon_draft_fill);
    public static final CompositionKey dropBolt = new CompositionKey(R.raw.icon_drop_bolt);
    public static final CompositionKey dropBoltFill = new CompositionKey(R.raw.icon_drop_bolt_fill);
    public static final CompositionKey effect = new CompositionKey(R.raw.icon_effect);
    public static final CompositionKey effectFill = new CompositionKey(R.raw.icon_effect_fill);
    public static final CompositionKey ellipsisHorizontal = new CompositionKey(R.raw.icon_ellipsis_horizontal);
    public static final CompositionKey ellipsisHorizontalFill = new CompositionKey(R.raw.icon_ellipsis_horizontal_fill);
    /**
     * The field keeps the resource's spelling: envelpoeFill wraps icon_envelpoe_fill.
     */
    public static final CompositionKey envelpoeFill = new CompositionKey(R.raw.icon_envelpoe_fill);
    public static final CompositionKey exclamationMarkCircleFill = new CompositionKey(R.raw.icon_exclamation_mark_circle_fill);
    public static final CompositionKey exclamationMarkTriangle = new CompositionKey(R.raw.icon_exclamation_mark_triangle);
    /**
     * The field name drops the inner icon_ segment of icon_exp_exp_01_icon_camera_fill, so the
     * name and the resource differ by more than the prefix.
     */
    public static final CompositionKey expExp01CameraFill = new CompositionKey(R.raw.icon_exp_exp_01_icon_camera_fill);
    public static final CompositionKey eye = new CompositionKey(R.raw.icon_eye);
    public static final CompositionKey eyeClose = new CompositionKey(R.raw.icon_eye_close);
    public static final CompositionKey eyeLash = new CompositionKey(R.raw.icon_eye_lash);
    public static final CompositionKey eyeLashFill = new CompositionKey(R.raw.icon_eye_lash_fill);
    public static final CompositionKey eyebrowsFill = new CompositionKey(R.raw.icon_eyebrows_fill);
    public static final CompositionKey eyelinerFill = new CompositionKey(R.raw.icon_eyeliner_fill);
    public static final CompositionKey family = new CompositionKey(R.raw.icon_family);
    public static final CompositionKey familyFill = new CompositionKey(R.raw.icon_family_fill);
    public static final CompositionKey featuredVideo = new CompositionKey(R.raw.icon_featured_video);
    public static final CompositionKey flag = new CompositionKey(R.raw.icon_flag);
    public static final CompositionKey flagFill = new CompositionKey(R.raw.icon_flag_fill);
    public static final CompositionKey flashAutoFill = new CompositionKey(R.raw.icon_flash_auto_fill);
    public static final CompositionKey flashFill = new CompositionKey(R.raw.icon_flash_fill);
    public static final CompositionKey flashSlashFill = new CompositionKey(R.raw.icon_flash_slash_fill);
    public static final CompositionKey follower = new CompositionKey(R.raw.icon_follower);
    public static final CompositionKey footprint = new CompositionKey(R.raw.icon_footprint);
    public static final CompositionKey footprintFill = new CompositionKey(R.raw.icon_footprint_fill);
    public static final CompositionKey gear = new CompositionKey(R.raw.icon_gear);
    public static final CompositionKey giftFill = new CompositionKey(R.raw.icon_gift_fill);
    public static final CompositionKey headphone = new CompositionKey(R.raw.icon_headphone);
    public static final CompositionKey headphoneFill = new CompositionKey(R.raw.icon_headphone_fill);
    public static final CompositionKey headset = new CompositionKey(R.raw.icon_headset);
    public static final CompositionKey headsetFill = new CompositionKey(R.raw.icon_headset_fill);
    public static final CompositionKey heartBroken = new CompositionKey(R.raw.icon_heart_broken);
    public static final CompositionKey heartCircleLoop = new CompositionKey(R.raw.icon_heart_circle_loop);
    public static final CompositionKey hornFill = new CompositionKey(R.raw.icon_horn_fill);
    public static final CompositionKey hornLtr = new CompositionKey(R.raw.icon_horn_ltr);
    public static final CompositionKey hourglass = new CompositionKey(R.raw.icon_hourglass);
    public static final CompositionKey hourglassFill = new CompositionKey(R.raw.icon_hourglass_fill);
    public static final CompositionKey imageAlt1 = new CompositionKey(R.raw.icon_image_alt_1);
    public static final CompositionKey imageAlt1Fill = new CompositionKey(R.raw.icon_image_alt_1_fill);
    public static final CompositionKey infoCircle = new CompositionKey(R.raw.icon_info_circle);
    public static final CompositionKey infoCircleFill = new CompositionKey(R.raw.icon_info_circle_fill);
    public static final CompositionKey largeBookmark = new CompositionKey(R.raw.icon_large_bookmark);
    public static final CompositionKey largeMagnifyGlass = new CompositionKey(R.raw.icon_large_magnify_glass);
    public static final CompositionKey largeRefresh = new CompositionKey(R.raw.icon_large_refresh);
    public static final CompositionKey largeWifiSlash = new CompositionKey(R.raw.icon_large_wifi_slash);
    public static final CompositionKey like = new CompositionKey(R.raw.icon_like);
    public static final CompositionKey likeFill = new CompositionKey(R.raw.icon_like_fill);
    public static final CompositionKey lineChart = new CompositionKey(R.raw.icon_line_chart);
    public static final CompositionKey lineChartFill = new CompositionKey(R.raw.icon_line_chart_fill);
    public static final CompositionKey linesHorizontalDecreaseAlt = new CompositionKey(R.raw.icon_lines_horizontal_decrease_alt);
    public static final CompositionKey linesHorizontalDecreaseRectangleFillLtr = new CompositionKey(R.raw.icon_lines_horizontal_decrease_rectangle_fill_ltr);
    public static final CompositionKey link = new CompositionKey(R.raw.icon_link);
    public static final CompositionKey linkFill = new CompositionKey(R.raw.icon_link_fill);
    public static final CompositionKey lipsFill = new CompositionKey(R.raw.icon_lips_fill);
    public static final CompositionKey listAdd = new CompositionKey(R.raw.icon_list_add);
    public static final CompositionKey live = new CompositionKey(R.raw.icon_live);
    public static final CompositionKey livePhoto = new CompositionKey(R.raw.icon_live_photo);
    public static final CompositionKey livePhotoAi = new CompositionKey(R.raw.icon_live_photo_ai);
    public static final CompositionKey livePhotoSlash = new CompositionKey(R.raw.icon_live_photo_slash);
    public static final CompositionKey liveTvFill = new CompositionKey(R.raw.icon_live_tv_fill);
    public static final CompositionKey liveWallpaper = new CompositionKey(R.raw.icon_live_wallpaper);
    public static final CompositionKey liveWallpaperFill = new CompositionKey(R.raw.icon_live_wallpaper_fill);
    public static final CompositionKey lock = new CompositionKey(R.raw.icon_lock);
    public static final CompositionKey lockFill = new CompositionKey(R.raw.icon_lock_fill);
    public static final CompositionKey lockLargeFill = new CompositionKey(R.raw.icon_lock_large_fill);
    public static final CompositionKey lockSmall = new CompositionKey(R.raw.icon_lock_small);
    public static final CompositionKey logoutFill = new CompositionKey(R.raw.icon_logout_fill);
    public static final CompositionKey magnifyingGlass = new CompositionKey(R.raw.icon_magnifying_glass);
    public static final CompositionKey messageFill = new CompositionKey(R.raw.icon_message_fill);
    public static final CompositionKey messageSmile = new CompositionKey(R.raw.icon_message_smile);
    public static final CompositionKey messageSmileFill = new CompositionKey(R.raw.icon_message_smile_fill);
    public static final CompositionKey moon = new CompositionKey(R.raw.icon_moon);
    public static final CompositionKey moonFill = new CompositionKey(R.raw.icon_moon_fill);
    public static final CompositionKey musicNoteSAlt = new CompositionKey(R.raw.icon_music_note_s_alt);
    public static final CompositionKey musicNoteSAltFill = new CompositionKey(R.raw.icon_music_note_s_alt_fill);
    public static final CompositionKey nSharelink = new CompositionKey(R.raw.icon_n_sharelink);
    public static final CompositionKey navi = new CompositionKey(R.raw.icon_navi);
    public static final CompositionKey nowDual = new CompositionKey(R.raw.icon_now_dual);
    public static final CompositionKey nowDualFill = new CompositionKey(R.raw.icon_now_dual_fill);
    public static final CompositionKey paperplane = new CompositionKey(R.raw.icon_paperplane);
    public static final CompositionKey paperplaneFill = new CompositionKey(R.raw.icon_paperplane_fill);
    public static final CompositionKey pauseFill = new CompositionKey(R.raw.icon_pause_fill);
    /**
     * pauseFill1 wraps icon_pause_fill1, a different resource from the icon_pause_fill wrapped one
     * line above.
     */
    public static final CompositionKey pauseFill1 = new CompositionKey(R.raw.icon_pause_fill1);
    public static final CompositionKey pen = new CompositionKey(R.raw.icon_pen);
    public static final CompositionKey penFill = new CompositionKey(R.raw.icon_pen_fill);
    public static final CompositionKey penOnDocFill = new CompositionKey(R.raw.icon_pen_on_doc_fill);
    public static final CompositionKey person = new CompositionKey(R.raw.icon_person);
    public static final CompositionKey personArrowLeftRight = new CompositionKey(R.raw.icon_person_arrow_left_right);
    public static final CompositionKey personArrowLeftRightFill = new CompositionKey(R.raw.icon_person_arrow_left_right_fill);
    public static final CompositionKey personFill = new CompositionKey(R.raw.icon_person_fill);
    public static final CompositionKey personGearFill = new CompositionKey(R.raw.icon_person_gear_fill);
    public static final CompositionKey personMapPinFill = new CompositionKey(R.raw.icon_person_map_pin_fill);
    public static final CompositionKey personStar = new CompositionKey(R.raw.icon_person_star);
    public static final CompositionKey personTickFill = new CompositionKey(R.raw.icon_person_tick_fill);
    public static final CompositionKey personalization = new CompositionKey(R.raw.icon_personalization);
    public static final CompositionKey pin = new CompositionKey(R.raw.icon_pin);
    public static final CompositionKey pinFill = new CompositionKey(R.raw.icon_pin_fill);
    public static final CompositionKey playFill = new CompositionKey(R.raw.icon_play_fill);
    public static final CompositionKey playRectangleFill = new CompositionKey(R.raw.icon_play_rectangle_fill);
    public static final CompositionKey playSmall = new CompositionKey(R.raw.icon_play_small);
    /**
     * The digit in icon_playlist_2 is folded into the camel-case name, so the field is playlist2.
     */
    public static final CompositionKey playlist2 = new CompositionKey(R.raw.icon_playlist_2);
    public static final CompositionKey playlist2Fill = new CompositionKey(R.raw.icon_playlist_2_fill);
    public static final CompositionKey plus = new CompositionKey(R.raw.icon_plus);
    public static final CompositionKey plusSmall = new CompositionKey(R.raw.icon_plus_small);
    public static final CompositionKey plusTinyFill = new CompositionKey(R.raw.icon_plus_tiny_fill);
    public static final CompositionKey qrCode = new CompositionKey(R.raw.icon_qr_code);
    public static final CompositionKey qrCodeFill = new CompositionKey(R.raw.icon_qr_code_fill);
    public static final CompositionKey questionMarkCircleLtr = new CompositionKey(R.raw.icon_question_mark_circle_ltr);
    public static final CompositionKey rocket = new CompositionKey(R.raw.icon_rocket);
    public static final CompositionKey rocketFill = new CompositionKey(R.raw.icon_rocket_fill);
    public static final CompositionKey scan = new CompositionKey(R.raw.icon_scan);
    public static final CompositionKey scissorsFill = new CompositionKey(R.raw.icon_scissors_fill);
    public static final CompositionKey shield = new CompositionKey(R.raw.icon_shield);
    /**
     * The field keeps the resource's _filled ending (icon_shield_exclamation_filled), unlike the
     * _fill ending of its neighbours.
     */
    public static final CompositionKey shieldExclamationFilled = new CompositionKey(R.raw.icon_shield_exclamation_filled);
    public static final CompositionKey shieldFill = new CompositionKey(R.raw.icon_shield_fill);
    public static final CompositionKey shieldPlus = new CompositionKey(R.raw.icon_shield_plus);
    public static final CompositionKey shieldPlusFill = new CompositionKey(R.raw.icon_shield_plus_fill);
    public static final CompositionKey shieldTick = new CompositionKey(R.raw.icon_shield_tick);
    public static final CompositionKey shieldTickFill = new CompositionKey(R.raw.icon_shield_tick_fill);
    public static final CompositionKey shoppingBagTick = new CompositionKey(R.raw.icon_shopping_bag_tick);
    public static final CompositionKey shoppingBagTickFill = new CompositionKey(R.raw.icon_shopping_bag_tick_fill);
    public static final CompositionKey snow = new CompositionKey(R.raw.icon_snow);
    public static final CompositionKey spinnerFill = new CompositionKey(R.raw.icon_spinner_fill);
    public static final CompositionKey spinnerNormal = new CompositionKey(R.raw.icon_spinner_normal);
    public static final CompositionKey spinnerThin = new CompositionKey(R.raw.icon_spinner_thin);
    public static final CompositionKey star = new CompositionKey(R.raw.icon_star);
    public static final CompositionKey starFill = new CompositionKey(R.raw.icon_star_fill);
    public static final CompositionKey starRingFill = new CompositionKey(R.raw.icon_star_ring_fill);
    public static final CompositionKey storyRevealFill = new CompositionKey(R.raw.icon_story_reveal_fill);
    public static final CompositionKey storyStar = new CompositionKey(R.raw.icon_story_star);
    public static final CompositionKey tabArrowCounterClockwiseFill = new CompositionKey(R.raw.icon_tab_arrow_counter_clockwise_fill);
    public static final CompositionKey tabBottomFriendsFill = new CompositionKey(R.raw.icon_tab_bottom_friends_fill);
    public static final CompositionKey tabBottomProfileFill = new CompositionKey(R.raw.icon_tab_bottom_profile_fill);
    public static final CompositionKey tako = new CompositionKey(R.raw.icon_tako);
    public static final CompositionKey takoNew = new CompositionKey(R.raw.icon_tako_new);
    public static final CompositionKey takoSmall = new CompositionKey(R.raw.icon_tako_small);
    public static final CompositionKey takoSmallAi = new CompositionKey(R.raw.icon_tako_small_ai);
    public static final CompositionKey templatesCards = new CompositionKey(R.raw.icon_templates_cards);
    public static final CompositionKey textLatin = new CompositionKey(R.raw.icon_text_latin);
    public static final CompositionKey thoughtFill = new CompositionKey(R.raw.icon_thought_fill);
    public static final CompositionKey threePersonFill = new CompositionKey(R.raw.icon_three_person_fill);
    public static final CompositionKey thumbsDownFill = new CompositionKey(R.raw.icon_thumbs_down_fill);
    public static final CompositionKey tick = new CompositionKey(R.raw.icon_tick);
    public static final CompositionKey tickCircle = new CompositionKey(R.raw.icon_tick_circle);
    public static final CompositionKey tickCircleFill = new CompositionKey(R.raw.icon_tick_circle_fill);
    public static final CompositionKey tickFill = new CompositionKey(R.raw.icon_tick_fill);
    public static final CompositionKey tickFillSmall = new CompositionKey(R.raw.icon_tick_fill_small);
    public static final CompositionKey tickTinyFill = new CompositionKey(R.raw.icon_tick_tiny_fill);
    public static final CompositionKey tiktokPlus = new CompositionKey(R.raw.icon_tiktok_plus);
    public static final CompositionKey tiktokPlusBullet = new CompositionKey(R.raw.icon_tiktok_plus_bullet);
    public static final CompositionKey trashBin = new CompositionKey(R.raw.icon_trash_bin);
    public static final CompositionKey trashBinFill = new CompositionKey(R.raw.icon_trash_bin_fill);
    public static final CompositionKey twoPerson = new CompositionKey(R.raw.icon_two_person);
    /**
     * This key has an inline initializer, so it is created before any of the fields below, even
     * though it follows them in name order.
     */
    public static final CompositionKey videoViewHistoryFill = new CompositionKey(R.raw.icon_video_view_history_fill);
    /**
     * These fields are blank finals: the compiler requires the static block below to assign each
     * of them exactly once.
     */
    public static final CompositionKey twoPersonLargeFill;
    public static final CompositionKey updateFill;
    public static final CompositionKey video;
    public static final CompositionKey videoFill;
    public static final CompositionKey videoStackFill;
    public static final CompositionKey wallet;
    public static final CompositionKey walletFill;
    public static final CompositionKey watchHistory;
    public static final CompositionKey watchHistoryFill;
    public static final CompositionKey xMark;
    public static final CompositionKey xMarkCircle;
    public static final CompositionKey xMarkCircleFill;
    public static final CompositionKey xMarkFillSmall;
    public static final CompositionKey xMarkSmall;

    static {
        // Constructed but not kept in any field.
        new CompositionKey(R.raw.icon_two_person_fill);
        // These assignments run after every inline initializer above, in the order written here.
        twoPersonLargeFill = new CompositionKey(R.raw.icon_two_person_large_fill);
        updateFill = new CompositionKey(R.raw.icon_update_fill);
        video = new CompositionKey(R.raw.icon_video);
        videoFill = new CompositionKey(R.raw.icon_video_fill);
        videoStackFill = new CompositionKey(R.raw.icon_video_stack_fill);
        wallet = new CompositionKey(R.raw.icon_wallet);
        walletFill = new CompositionKey(R.raw.icon_wallet_fill);
        watchHistory = new CompositionKey(R.raw.icon_watch_history);
        watchHistoryFill = new CompositionKey(R.raw.icon_watch_history_fill);
        xMark = new CompositionKey(R.raw.icon_x_mark);
        xMarkCircle = new CompositionKey(R.raw.icon_x_mark_circle);
        xMarkCircleFill = new CompositionKey(R.raw.icon_x_mark_circle_fill);
        xMarkFillSmall = new CompositionKey(R.raw.icon_x_mark_fill_small);
        xMarkSmall = new CompositionKey(R.raw.icon_x_mark_small);
    }
}
