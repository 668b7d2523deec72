/*
 * Translates an icon name string into the id of a raw Android resource, and returns null for any
 * name it does not list. The single static method switches on the name's String.hashCode() to find
 * at most one candidate case, then confirms it with an exact, case-sensitive equals before
 * returning the boxed R.raw id. Several resources can be reached under more than one spelling,
 * usually a lowercase alias, and two spellings share one return placed after the switch. The class
 * keeps no state, so a result depends only on the argument; its only other member is a public zero
 * constant.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Maps icon name strings to raw resource IDs.
 */
public final class IconResolver2 {

    /**
     * Zero is Android's reserved "no resource" id (Resources.ID_NULL), and no R.raw field has that
     * value. getIconResId never returns this constant: a miss comes back as null. A caller that
     * needs a primitive int has to map null to this value itself, for example Integer id =
     * getIconResId(name); int raw = id != null ? id : DEFAULT_VALUE. Unboxing the null directly
     * would throw.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the boxed R.raw id whose case spelling equals iconName exactly, or null when no case
     * matches. The argument must be non-null, because iconName.hashCode() runs first and a null
     * throws NullPointerException before any comparison. Matching does no trimming or case
     * folding, so "IconBell " with a trailing space and "ICONBELL" both miss. Because the return
     * type is Integer, assigning a miss to an int throws NullPointerException where the unboxing
     * happens, not inside this method.
     */
    public static Integer getIconResId(String iconName) {
        // The lookup has two steps: the hash selects at most one case, and equals then confirms
        // it. String.hashCode() computes s[0]*31^(n-1) + ... + s[n-1] in wrapping int arithmetic;
        // for "Ab" that is 65*31 + 98 = 2113. Different strings can share a hash, so a matching
        // label proves nothing by itself. The equals check inside each case makes an unlisted
        // string with a colliding hash return null instead of another icon's id.
        switch (iconName.hashCode()) {
            // From here to the last case, the labels run in ascending numeric order. The order
            // does not change behaviour, because a switch jumps straight to the one label equal to
            // the hash, but it makes the slot for a new hash easy to find. Java rejects two
            // identical case labels at compile time, so two names with equal hashes could not each
            // have their own case. They would have to share one case that holds a second equals
            // branch.
            case -2126483187:
                // Returning null on a mismatch gives the right answer and is not only a shortcut.
                // This label is this spelling's hash, and no other case can carry the same label.
                // So a string that reached this case but is not "IconPenOnPaper" cannot match any
                // other entry either. The same reasoning covers the identical null returns in each
                // case below.
                if (!iconName.equals("IconPenOnPaper")) {
                    return null;
                }
                // R.raw ids are int constants. Returning one from a method declared to return
                // Integer autoboxes it, so a hit is never null. Nothing is opened, read or decoded
                // here: the method only hands back the id that names the resource.
                return R.raw.icon_pen_on_paper;
            case -2110195461:
                // Short names need no special handling. The hash covers every character whatever
                // the length, so "IconTv" is dispatched exactly like the long entries. A prefix or
                // extension such as "IconT" or "IconTvFill" cannot match this case, because equals
                // compares the full string.
                if (!iconName.equals("IconTv")) {
                    return null;
                }
                return R.raw.icon_tv;
            case -2107796193:
                // The Icon3pt names are keys separate from the plain ones. "Icon3ptSticker" and
                // "IconSticker" (further down) resolve to different resources, icon_3pt_sticker
                // and icon_sticker. No prefix is stripped or added at run time, so a 3pt name
                // without a case of its own returns null and does not fall back to the plain icon.
                if (!iconName.equals("Icon3ptSticker")) {
                    return null;
                }
                return R.raw.icon_3pt_sticker;
            case -2106665645:
                if (!iconName.equals("IconArrowLeftLTR")) {
                    return null;
                }
                // This resource has a second, all-lowercase spelling, "iconarrowleftltr", which
                // sits in the positive hash range. Lowercasing changes many characters, so the
                // alias gets its own label far from this one, and both cases return
                // icon_arrow_left_ltr. A mixed spelling such as "iconArrowLeftLTR" matches neither
                // case and returns null.
                return R.raw.icon_arrow_left_ltr;
            case -2089532974:
                if (!iconName.equals("IconExpProfileExpIconCollectionFill")) {
                    return null;
                }
                // Names are matched as whole, opaque strings, and segments inside them mean
                // nothing to the lookup. "IconExpProfileExpIconCollectionFill" and the plain
                // "IconCollection" are unrelated keys with separate resources. Adding or removing
                // either case leaves the other untouched.
                return R.raw.icon_exp_profile_exp_icon_collection_fill;
            case -2086055571:
                if (!iconName.equals("IconBadminton")) {
                    return null;
                }
                return R.raw.icon_badminton;
            case -2085413624:
                // Each string is paired with its R.raw field by hand, and nothing converts camel
                // case to the underscore form at run time. A new entry therefore needs both the
                // exact lookup string and an existing R.raw field. A misspelt field name fails to
                // compile, while a misspelt string compiles and simply makes that name return
                // null.
                if (!iconName.equals("IconColorProfileGetQuoteFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_get_quote_fill;
            case -2075168075:
                if (!iconName.equals("IconSparkleRightDownSparkle")) {
                    return null;
                }
                return R.raw.icon_sparkle_right_down_sparkle;
            case -2054938993:
                if (!iconName.equals("IconVerticalBars")) {
                    return null;
                }
                return R.raw.icon_vertical_bars;
            case -2054633533:
                if (!iconName.equals("IconVerticalLine")) {
                    return null;
                }
                return R.raw.icon_vertical_line;
            case -2040519044:
                if (!iconName.equals("IconColorProfileBusinessSuiteFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_business_suite_fill;
            case -2024767069:
                if (!iconName.equals("IconArrowDownCloud")) {
                    return null;
                }
                return R.raw.icon_arrow_down_cloud;
            case -2022836955:
                if (!iconName.equals("IconPlayRectangleFill")) {
                    return null;
                }
                return R.raw.icon_play_rectangle_fill;
            case -1990029605:
                if (!iconName.equals("IconColorProfileGroupChatFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_group_chat_fill;
            // Digits are part of the key. "IconPlaylist2" maps to icon_playlist_2, and a bare
            // "IconPlaylist" has no case in this method, so it returns null.
            case -1945910265:
                if (!iconName.equals("IconPlaylist2")) {
                    return null;
                }
                return R.raw.icon_playlist_2;
            case -1938119274:
                if (!iconName.equals("IconLaurelLeadingLTR")) {
                    return null;
                }
                return R.raw.icon_laurel_leading_ltr;
            case -1927387828:
                if (!iconName.equals("IconSeriesDollar")) {
                    return null;
                }
                return R.raw.icon_series_dollar;
            // The order of suffixes is significant. "IconTickFillSmall" is listed, while
            // "IconTickSmallFill" has a different hash, finds no case and returns null. The
            // underscored resource name keeps the same order as the string, fill before small.
            case -1920337906:
                if (!iconName.equals("IconTickFillSmall")) {
                    return null;
                }
                return R.raw.icon_tick_fill_small;
            case -1916421304:
                if (!iconName.equals("IconStorePerformance")) {
                    return null;
                }
                return R.raw.icon_store_performance;
            case -1902371919:
                if (!iconName.equals("IconLineChart")) {
                    return null;
                }
                return R.raw.icon_line_chart;
            case -1900378140:
                if (!iconName.equals("IconColorProfilePromoteFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_promote_fill;
            case -1855902710:
                if (!iconName.equals("IconLemon8Smile")) {
                    return null;
                }
                return R.raw.icon_lemon8_smile;
            case -1833158088:
                if (!iconName.equals("IconDocumentUmbrella")) {
                    return null;
                }
                return R.raw.icon_document_umbrella;
            case -1833054397:
                if (!iconName.equals("IconColorHeartsBubble")) {
                    return null;
                }
                return R.raw.icon_color_hearts_bubble;
            case -1832201514:
                if (!iconName.equals("Icon3ptLockKeyhole")) {
                    return null;
                }
                return R.raw.icon_3pt_lock_keyhole;
            case -1822653568:
                if (!iconName.equals("Icon3ptBookmarkEyeSlash")) {
                    return null;
                }
                return R.raw.icon_3pt_bookmark_eye_slash;
            case -1816862542:
                if (!iconName.equals("IconCameraStickerRoundFill")) {
                    return null;
                }
                return R.raw.icon_camera_sticker_round_fill;
            // The IconPerson family shows how variants are keyed. "IconPerson", "IconPersonFill",
            // "IconPersonPlus", "IconPersonStar", "IconPersonStarFill" and others each have their
            // own case. A style suffix such as Fill is never derived from a base name, so a
            // combination that has no case, such as "IconPersonPlusFill", returns null. The
            // similar-looking "IconPlusPersonFill" is a different key.
            case -1804291087:
                if (!iconName.equals("IconPersonFill")) {
                    return null;
                }
                return R.raw.icon_person_fill;
            case -1803990008:
                if (!iconName.equals("IconPersonPlus")) {
                    return null;
                }
                return R.raw.icon_person_plus;
            case -1803893568:
                if (!iconName.equals("IconPersonStar")) {
                    return null;
                }
                return R.raw.icon_person_star;
            // Names that differ only in a final segment of the same length get labels a fixed
            // distance apart. "Star" against "Tick" gives ('T'-'S')*31^3 + ('i'-'t')*31^2 +
            // ('c'-'a')*31 + ('k'-'r') = 29791 - 10571 + 62 - 7 = 19275. That is exactly
            // -1803874293 minus -1803893568, the gap between this case and "IconPersonStar".
            case -1803874293:
                if (!iconName.equals("IconPersonTick")) {
                    return null;
                }
                return R.raw.icon_person_tick;
            case -1771762689:
                if (!iconName.equals("IconImageSquare")) {
                    return null;
                }
                return R.raw.icon_image_square;
            case -1760979997:
                if (!iconName.equals("IconStartWithUppercase")) {
                    return null;
                }
                return R.raw.icon_start_with_uppercase;
            case -1755394498:
                if (!iconName.equals("IconBasketball")) {
                    return null;
                }
                return R.raw.icon_basketball;
            case -1712911398:
                if (!iconName.equals("IconAiInsightFill")) {
                    return null;
                }
                return R.raw.icon_ai_insight_fill;
            // This entry also has the lowercase alias "iconchevrondown" near the end, and both
            // return icon_chevron_down. The Fill variant, "IconChevronDownFill", is a separate key
            // with its own resource and no lowercase alias.
            case -1709875420:
                if (!iconName.equals("IconChevronDown")) {
                    return null;
                }
                return R.raw.icon_chevron_down;
            case -1706902598:
                if (!iconName.equals("IconAddShoppingCartLTR")) {
                    return null;
                }
                return R.raw.icon_add_shopping_cart_ltr;
            case -1698951154:
                if (!iconName.equals("IconArrowDoubleDirectionCircle")) {
                    return null;
                }
                return R.raw.icon_arrow_double_direction_circle;
            case -1698054209:
                if (!iconName.equals("IconHandAndCard")) {
                    return null;
                }
                return R.raw.icon_hand_and_card;
            // Only this all-lowercase form and "IconCalendarStar" reach icon_calendar_star. Other
            // casings such as "iconCalendarStar" hash differently, find no case and return null.
            // Changing the case of one letter at position k in an n-character name shifts the hash
            // by 32*31^(n-1-k), wrapped to int. That is why the two accepted spellings land far
            // apart in the switch.
            case -1691450999:
                if (!iconName.equals("iconcalendarstar")) {
                    return null;
                }
                return R.raw.icon_calendar_star;
            case -1674850717:
                if (!iconName.equals("IconPersonStarFill")) {
                    return null;
                }
                return R.raw.icon_person_star_fill;
            case -1674376791:
                if (!iconName.equals("IconPencilFill")) {
                    return null;
                }
                return R.raw.icon_pencil_fill;
            case -1671080521:
                if (!iconName.equals("IconAiInsight")) {
                    return null;
                }
                return R.raw.icon_ai_insight;
            case -1661622756:
                if (!iconName.equals("IconShieldPlus")) {
                    return null;
                }
                return R.raw.icon_shield_plus;
            case -1661507041:
                if (!iconName.equals("IconShieldTick")) {
                    return null;
                }
                return R.raw.icon_shield_tick;
            case -1647499636:
                if (!iconName.equals("IconGiftFill")) {
                    return null;
                }
                return R.raw.icon_gift_fill;
            // "IconCoupondeducted" must be passed with the lowercase d exactly as written.
            // "IconCouponDeducted" has a different hash and returns null. The field uses the
            // underscored form icon_coupon_deducted, so the string and the field name do not
            // mirror each other letter for letter.
            case -1623567423:
                if (!iconName.equals("IconCoupondeducted")) {
                    return null;
                }
                return R.raw.icon_coupon_deducted;
            case -1612064133:
                if (!iconName.equals("IconDiamond")) {
                    return null;
                }
                return R.raw.icon_diamond;
            case -1605859681:
                if (!iconName.equals("IconGameVideoCreatorFill")) {
                    return null;
                }
                return R.raw.icon_game_video_creator_fill;
            // "IconXMarkCircleFill" spells XMark with a capital M, while "IconChatXmarkFill"
            // further down uses Xmark. Neither form is accepted in place of the other, so
            // "IconXmarkCircleFill" returns null.
            case -1604058657:
                if (!iconName.equals("IconXMarkCircleFill")) {
                    return null;
                }
                return R.raw.icon_x_mark_circle_fill;
            case -1598808315:
                if (!iconName.equals("IconPersonWalkingStick")) {
                    return null;
                }
                return R.raw.icon_person_walking_stick;
            case -1591272409:
                if (!iconName.equals("IconBubbleArrowFill")) {
                    return null;
                }
                return R.raw.icon_bubble_arrow_fill;
            case -1565810445:
                if (!iconName.equals("IconQuotation")) {
                    return null;
                }
                return R.raw.icon_quotation;
            case -1540995144:
                if (!iconName.equals("IconExpProfileExpIconHeartFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_heart_fill;
            case -1529159593:
                if (!iconName.equals("IconPedestrianFill")) {
                    return null;
                }
                return R.raw.icon_pedestrian_fill;
            case -1488717787:
                if (!iconName.equals("IconMultipleSelect")) {
                    return null;
                }
                return R.raw.icon_multiple_select;
            case -1488126865:
                if (!iconName.equals("IconColorProfileShowcaseFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_showcase_fill;
            case -1480327300:
                if (!iconName.equals("Icon3ptCollection")) {
                    return null;
                }
                return R.raw.icon_3pt_collection;
            case -1443812403:
                // Capitalised segments in a key map to lowercase resource names, so
                // "IconLIVEInteraction" returns icon_live_interaction. A lookup must use the
                // upper-case LIVE; "IconLiveInteraction" has no case and returns null. Other
                // entries mix the two styles, for example "IconLiveWave" and "IconLIVERewards", so
                // each spelling has to be copied from its own case.
                if (!iconName.equals("IconLIVEInteraction")) {
                    return null;
                }
                return R.raw.icon_live_interaction;
            case -1394880007:
                if (!iconName.equals("IconColorProfileSeriesFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_series_fill;
            case -1394593867:
                if (!iconName.equals("IconColorCashbackCoin")) {
                    return null;
                }
                return R.raw.icon_color_cashback_coin;
            case -1394089613:
                if (!iconName.equals("IconLikeFill")) {
                    return null;
                }
                return R.raw.icon_like_fill;
            case -1389968859:
                if (!iconName.equals("IconMagnifyingGlassFill")) {
                    return null;
                }
                return R.raw.icon_magnifying_glass_fill;
            case -1375669690:
                if (!iconName.equals("IconTickCircle")) {
                    return null;
                }
                return R.raw.icon_tick_circle;
            case -1374505357:
                if (!iconName.equals("IconTiktokOne")) {
                    return null;
                }
                return R.raw.icon_tiktok_one;
            // This is the lowercase alias of "IconStore" in the positive range, and both return
            // icon_store. The Fill and 3pt variants, "IconStoreFill" and "Icon3ptStore", have
            // their own cases but no lowercase aliases, so "iconstorefill" returns null.
            case -1371955192:
                if (!iconName.equals("iconstore")) {
                    return null;
                }
                return R.raw.icon_store;
            case -1371321530:
                if (!iconName.equals("IconExpProfileExpIconPlaylistFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_playlist_fill;
            case -1367515491:
                if (!iconName.equals("IconPlayCircle")) {
                    return null;
                }
                return R.raw.icon_play_circle;
            case -1363144018:
                if (!iconName.equals("IconTwoSamePerson")) {
                    return null;
                }
                return R.raw.icon_two_same_person;
            case -1351336425:
                if (!iconName.equals("IconExpProfileExpIconMusicFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_music_fill;
            case -1346796068:
                if (!iconName.equals("IconLaurelTrailingLTR")) {
                    return null;
                }
                return R.raw.icon_laurel_trailing_ltr;
            case -1343192296:
                if (!iconName.equals("IconScooter")) {
                    return null;
                }
                return R.raw.icon_scooter;
            case -1302661034:
                if (!iconName.equals("IconLinkFill")) {
                    return null;
                }
                return R.raw.icon_link_fill;
            case -1279777897:
                if (!iconName.equals("IconArrowTurnUpRightFill")) {
                    return null;
                }
                return R.raw.icon_arrow_turn_up_right_fill;
            case -1272536034:
                if (!iconName.equals("IconBubbleLeftLTR")) {
                    return null;
                }
                return R.raw.icon_bubble_left_ltr;
            case -1266678520:
                if (!iconName.equals("Icon3ptPrivateAccount")) {
                    return null;
                }
                return R.raw.icon_3pt_private_account;
            case -1259468721:
                if (!iconName.equals("IconPollFillLTR")) {
                    return null;
                }
                return R.raw.icon_poll_fill_ltr;
            // "Icon3LinesHorizontal2" and its lowercase alias "icon3lineshorizontal2" both return
            // icon_3_lines_horizontal_2. Digits have no case, so the two spellings differ only in
            // their letters, yet those few changed characters still put their labels far apart.
            case -1239925015:
                if (!iconName.equals("Icon3LinesHorizontal2")) {
                    return null;
                }
                return R.raw.icon_3_lines_horizontal_2;
            case -1214391774:
                if (!iconName.equals("IconExclamationMarkTriangleInline")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark_triangle_inline;
            case -1214330501:
                if (!iconName.equals("IconCameraPlusFill")) {
                    return null;
                }
                return R.raw.icon_camera_plus_fill;
            case -1208612262:
                if (!iconName.equals("IconLockLargeFill")) {
                    return null;
                }
                return R.raw.icon_lock_large_fill;
            case -1197290781:
                if (!iconName.equals("IconLocalPicksFill")) {
                    return null;
                }
                return R.raw.icon_local_picks_fill;
            case -1193017024:
                if (!iconName.equals("IconLocalPicks")) {
                    return null;
                }
                return R.raw.icon_local_picks;
            case -1180998994:
                if (!iconName.equals("IconStarFill")) {
                    return null;
                }
                return R.raw.icon_star_fill;
            case -1180917362:
                if (!iconName.equals("IconColorProfileLIVEFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_live_fill;
            case -1180641445:
                if (!iconName.equals("IconStarRing")) {
                    return null;
                }
                return R.raw.icon_star_ring;
            case -1178513268:
                if (!iconName.equals("IconArchitecture")) {
                    return null;
                }
                return R.raw.icon_architecture;
            case -1155771328:
                if (!iconName.equals("IconTabBottomShopFill")) {
                    return null;
                }
                return R.raw.icon_tab_bottom_shop_fill;
            case -1114012727:
                if (!iconName.equals("IconColorProfileLocalPicksFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_local_picks_fill;
            case -1113972226:
                if (!iconName.equals("IconHouseBuildingFill")) {
                    return null;
                }
                return R.raw.icon_house_building_fill;
            case -1111623005:
                if (!iconName.equals("IconMicrophone")) {
                    return null;
                }
                return R.raw.icon_microphone;
            case -1078669890:
                if (!iconName.equals("IconLiveWave")) {
                    return null;
                }
                return R.raw.icon_live_wave;
            case -1078007770:
                if (!iconName.equals("IconCirclePlusFill")) {
                    return null;
                }
                return R.raw.icon_circle_plus_fill;
            case -1056748897:
                if (!iconName.equals("IconExpProfileExpIconLockFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_lock_fill;
            case -1053852626:
                if (!iconName.equals("IconPersonTickFill")) {
                    return null;
                }
                return R.raw.icon_person_tick_fill;
            // Every chevron-right entry carries a further segment or an LTR suffix:
            // "IconChevronRightSlimThinLTR", "IconChevronRightOffsetLTR", "IconChevronRightLTR"
            // and "IconChevronRightSlimLTR". A plain "IconChevronRight" has no case and returns
            // null.
            case -1042077094:
                if (!iconName.equals("IconChevronRightSlimThinLTR")) {
                    return null;
                }
                return R.raw.icon_chevron_right_slim_thin_ltr;
            case -1024820404:
                if (!iconName.equals("IconExclamationMarkTriangleFill")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark_triangle_fill;
            case -1021350397:
                if (!iconName.equals("IconLockSmall")) {
                    return null;
                }
                return R.raw.icon_lock_small;
            case -1015506408:
                if (!iconName.equals("IconClockFill")) {
                    return null;
                }
                return R.raw.icon_clock_fill;
            case -999647545:
                if (!iconName.equals("IconChevronDownFill")) {
                    return null;
                }
                return R.raw.icon_chevron_down_fill;
            case -999125596:
                if (!iconName.equals("IconStoryStar2")) {
                    return null;
                }
                return R.raw.icon_story_star_2;
            case -998171778:
                if (!iconName.equals("IconStarRingFill")) {
                    return null;
                }
                return R.raw.icon_star_ring_fill;
            case -991567697:
                if (!iconName.equals("IconBag")) {
                    return null;
                }
                return R.raw.icon_bag;
            // Names of the same length that share a prefix get nearby hashes, which is why this
            // run of three-letter icons sits together. "IconBag" and "IconBed" differ in their
            // last two characters: ('e'-'a')*31 + ('d'-'g') = 124 - 3 = 121, which is -991567576
            // minus -991567697. Likewise "IconBus" lies 20*31 + 12 = 632 above "IconBag".
            // Closeness carries no meaning beyond sort order.
            case -991567576:
                if (!iconName.equals("IconBed")) {
                    return null;
                }
                return R.raw.icon_bed;
            case -991567065:
                if (!iconName.equals("IconBus")) {
                    return null;
                }
                return R.raw.icon_bus;
            case -991566725:
                if (!iconName.equals("IconCar")) {
                    return null;
                }
                return R.raw.icon_car;
            case -991566107:
                if (!iconName.equals("IconCup")) {
                    return null;
                }
                return R.raw.icon_cup;
            case -991554227:
                if (!iconName.equals("IconPaw")) {
                    return null;
                }
                return R.raw.icon_paw;
            case -991554112:
                if (!iconName.equals("IconPen")) {
                    return null;
                }
                return R.raw.icon_pen;
            case -991552000:
                // "IconSMS" matches only in upper case and returns icon_sms; "IconSms" returns
                // null.
                if (!iconName.equals("IconSMS")) {
                    return null;
                }
                return R.raw.icon_sms;
            case -991550733:
                if (!iconName.equals("IconSun")) {
                    return null;
                }
                return R.raw.icon_sun;
            case -974912989:
                if (!iconName.equals("IconProjector")) {
                    return null;
                }
                return R.raw.icon_projector;
            case -958808310:
                if (!iconName.equals("IconImageAlt1")) {
                    return null;
                }
                return R.raw.icon_image_alt_1;
            case -929489775:
                if (!iconName.equals("IconThumbsUp")) {
                    return null;
                }
                return R.raw.icon_thumbs_up;
            case -924534721:
                if (!iconName.equals("IconColorLemon8Circle")) {
                    return null;
                }
                return R.raw.icon_color_lemon8_circle;
            case -922376703:
                if (!iconName.equals("IconMedalGoldFill")) {
                    return null;
                }
                return R.raw.icon_medal_gold_fill;
            case -892678580:
                if (!iconName.equals("IconShoppingLiveGiveaway")) {
                    return null;
                }
                return R.raw.icon_shopping_live_giveaway;
            case -887855729:
                if (!iconName.equals("IconAdvertisementFill")) {
                    return null;
                }
                return R.raw.icon_advertisement_fill;
            case -886719380:
                if (!iconName.equals("IconBubbleAnnouncement")) {
                    return null;
                }
                return R.raw.icon_bubble_announcement;
            case -882950456:
                if (!iconName.equals("IconFlagFill")) {
                    return null;
                }
                return R.raw.icon_flag_fill;
            case -882552937:
                if (!iconName.equals("IconFlagStar")) {
                    return null;
                }
                return R.raw.icon_flag_star;
            case -881547681:
                if (!iconName.equals("IconColorProfileSubscriptionFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_subscription_fill;
            case -869287333:
                if (!iconName.equals("IconStation")) {
                    return null;
                }
                return R.raw.icon_station;
            case -862403996:
                if (!iconName.equals("IconSticker")) {
                    return null;
                }
                return R.raw.icon_sticker;
            case -862277409:
                // "IconBellFill" is independent of "IconBell" and "iconbell". The lowercase alias
                // exists only for the outline form, so "iconbellfill" returns null.
                if (!iconName.equals("IconBellFill")) {
                    return null;
                }
                return R.raw.icon_bell_fill;
            case -826918666:
                if (!iconName.equals("IconSupport")) {
                    return null;
                }
                return R.raw.icon_support;
            case -822802343:
                if (!iconName.equals("IconVideoPlayFill")) {
                    return null;
                }
                return R.raw.icon_video_play_fill;
            case -818145764:
                if (!iconName.equals("IconPenOnDocFill")) {
                    return null;
                }
                return R.raw.icon_pen_on_doc_fill;
            case -811102539:
                if (!iconName.equals("IconDollarSignFill")) {
                    return null;
                }
                return R.raw.icon_dollar_sign_fill;
            // Only the Fill form of the hourglass icon has an entry. "IconHourglass" returns null
            // and does not fall back to this resource, because no case derives one key from
            // another.
            case -807748190:
                if (!iconName.equals("IconHourglassFill")) {
                    return null;
                }
                return R.raw.icon_hourglass_fill;
            case -779296717:
                if (!iconName.equals("IconMusicNoteStarFill")) {
                    return null;
                }
                return R.raw.icon_music_note_star_fill;
            case -767142867:
                if (!iconName.equals("IconEffectFill")) {
                    return null;
                }
                return R.raw.icon_effect_fill;
            case -766796692:
                if (!iconName.equals("IconVerticalBarsSlim")) {
                    return null;
                }
                return R.raw.icon_vertical_bars_slim;
            case -765035100:
                if (!iconName.equals("IconColorProfileTikTokGoFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_tiktok_go_fill;
            case -754162124:
                // Both "IconQ&AFillLTR" and "IconQ_38_AFillLTR" (positive range) return
                // icon_qa_fill_ltr from their own cases. The non-Fill pair instead leaves the
                // switch and shares the return placed after it. Either pattern gives the same
                // result, as long as each spelling ends up at the right id.
                if (!iconName.equals("IconQ&AFillLTR")) {
                    return null;
                }
                return R.raw.icon_qa_fill_ltr;
            case -751888343:
                if (!iconName.equals("IconColorHighlights")) {
                    return null;
                }
                return R.raw.icon_color_highlights;
            case -740622764:
                if (!iconName.equals("IconExclamationMarkCircleFill")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark_circle_fill;
            case -737948868:
                if (!iconName.equals("IconShoppingBagStarFill")) {
                    return null;
                }
                return R.raw.icon_shopping_bag_star_fill;
            case -737514244:
                // This is the lowercase alias of "IconBell", whose case comes a few entries below,
                // and both return icon_bell. The two labels are nowhere near each other
                // numerically, because the lowercase spelling differs from "IconBell" in two
                // characters.
                if (!iconName.equals("iconbell")) {
                    return null;
                }
                return R.raw.icon_bell;
            case -734150582:
                if (!iconName.equals("IconGameControllerFill")) {
                    return null;
                }
                return R.raw.icon_game_controller_fill;
            case -716581900:
                if (!iconName.equals("IconArrowTurnUpRight")) {
                    return null;
                }
                return R.raw.icon_arrow_turn_up_right;
            case -706607418:
                if (!iconName.equals("IconColorLiveCircle")) {
                    return null;
                }
                return R.raw.icon_color_live_circle;
            case -701581109:
                if (!iconName.equals("IconQuestionMarkCircleFillLTR")) {
                    return null;
                }
                return R.raw.icon_question_mark_circle_fill_ltr;
            case -694763194:
                if (!iconName.equals("IconBubbleEllipsisRight")) {
                    return null;
                }
                return R.raw.icon_bubble_ellipsis_right;
            case -688236034:
                if (!iconName.equals("IconLabelFill")) {
                    return null;
                }
                return R.raw.icon_label_fill;
            case -686449787:
                if (!iconName.equals("IconTikTokOneStar")) {
                    return null;
                }
                return R.raw.icon_tiktok_one_star;
            case -673823428:
                if (!iconName.equals("IconBell")) {
                    return null;
                }
                return R.raw.icon_bell;
            case -673783935:
                if (!iconName.equals("IconCook")) {
                    return null;
                }
                return R.raw.icon_cook;
            case -673700241:
                if (!iconName.equals("IconFire")) {
                    return null;
                }
                return R.raw.icon_fire;
            case -673697883:
                if (!iconName.equals("IconFlag")) {
                    return null;
                }
                return R.raw.icon_flag;
            case -673674808:
                if (!iconName.equals("IconGear")) {
                    return null;
                }
                return R.raw.icon_gear;
            case -673670807:
                if (!iconName.equals("IconGift")) {
                    return null;
                }
                return R.raw.icon_gift;
            // The four-letter names from "IconBell" to "IconWifi" share "Icon" and a length, so
            // their labels cluster in a narrow band. "IconLike" and "IconLink" differ by
            // ('n'-'k')*31 + ('k'-'e') = 93 + 6 = 99, exactly the gap between -673521712 and
            // -673521613. Adding a second case with a label already used here fails to compile
            // rather than matching the wrong name.
            case -673521712:
                if (!iconName.equals("IconLike")) {
                    return null;
                }
                return R.raw.icon_like;
            case -673521613:
                if (!iconName.equals("IconLink")) {
                    return null;
                }
                return R.raw.icon_link;
            case -673516188:
                if (!iconName.equals("IconLock")) {
                    return null;
                }
                return R.raw.icon_lock;
            case -673499355:
                if (!iconName.equals("IconMask")) {
                    return null;
                }
                return R.raw.icon_mask;
            case -673491675:
                if (!iconName.equals("IconMisc")) {
                    return null;
                }
                return R.raw.icon_misc;
            case -673486022:
                if (!iconName.equals("IconMoon")) {
                    return null;
                }
                return R.raw.icon_moon;
            case -673399955:
                if (!iconName.equals("IconPlay")) {
                    return null;
                }
                return R.raw.icon_play;
            case -673399341:
                if (!iconName.equals("IconPlus")) {
                    return null;
                }
                return R.raw.icon_plus;
            case -673396519:
                if (!iconName.equals("IconPost")) {
                    return null;
                }
                return R.raw.icon_post;
            case -673319242:
                if (!iconName.equals("IconScan")) {
                    return null;
                }
                return R.raw.icon_scan;
            case -673302901:
                if (!iconName.equals("IconStar")) {
                    return null;
                }
                return R.raw.icon_star;
            case -673274921:
                if (!iconName.equals("IconTree")) {
                    return null;
                }
                return R.raw.icon_tree;
            case -673194162:
                if (!iconName.equals("IconWifi")) {
                    return null;
                }
                return R.raw.icon_wifi;
            case -672952430:
                if (!iconName.equals("IconBankCardTime")) {
                    return null;
                }
                return R.raw.icon_bank_card_time;
            case -660511911:
                if (!iconName.equals("IconFurniture")) {
                    return null;
                }
                return R.raw.icon_furniture;
            // "IconPlay", "IconPlayFill", "IconPlayCircle", "IconPlayCircleFill" and
            // "IconPlayRectangleFill" each map to their own resource. This method chooses among
            // them only by exact string match and never substitutes one variant for another.
            case -618092912:
                if (!iconName.equals("IconPlayFill")) {
                    return null;
                }
                return R.raw.icon_play_fill;
            case -617377714:
                if (!iconName.equals("IconEllipsisHorizontal")) {
                    return null;
                }
                return R.raw.icon_ellipsis_horizontal;
            case -617054101:
                if (!iconName.equals("IconColorVerifiedInline")) {
                    return null;
                }
                return R.raw.icon_color_verified_inline;
            case -601141290:
                if (!iconName.equals("IconColorAiPriority")) {
                    return null;
                }
                return R.raw.icon_color_ai_priority;
            case -594557764:
                if (!iconName.equals("IconWorkWithArtists")) {
                    return null;
                }
                return R.raw.icon_work_with_artists;
            case -569973169:
                if (!iconName.equals("IconBitmapTakoNewLight")) {
                    return null;
                }
                return R.raw.icon_bitmap_tako_new_light;
            case -565448682:
                if (!iconName.equals("IconTwoPersonLargeFill")) {
                    return null;
                }
                return R.raw.icon_two_person_large_fill;
            case -563226643:
                if (!iconName.equals("IconHeartSplit")) {
                    return null;
                }
                return R.raw.icon_heart_split;
            case -562740787:
                if (!iconName.equals("IconWallRoller")) {
                    return null;
                }
                return R.raw.icon_wall_roller;
            case -553855813:
                if (!iconName.equals("IconArrowRightFillLTR")) {
                    return null;
                }
                return R.raw.icon_arrow_right_fill_ltr;
            case -541240259:
                if (!iconName.equals("IconAnchorMapThumbtack")) {
                    return null;
                }
                return R.raw.icon_anchor_map_thumbtack;
            case -538659928:
                if (!iconName.equals("IconMapThumbtack")) {
                    return null;
                }
                return R.raw.icon_map_thumbtack;
            case -535403618:
                if (!iconName.equals("iconcolortiktokplus")) {
                    return null;
                }
                return R.raw.icon_color_tiktok_plus;
            case -516677514:
                if (!iconName.equals("IconTakoNew")) {
                    return null;
                }
                return R.raw.icon_tako_new;
            case -512452329:
                if (!iconName.equals("IconFlagStarSlimFill")) {
                    return null;
                }
                return R.raw.icon_flag_star_slim_fill;
            case -506345872:
                if (!iconName.equals("IconCloudPlay")) {
                    return null;
                }
                return R.raw.icon_cloud_play;
            case -491056913:
                if (!iconName.equals("IconBookmark")) {
                    return null;
                }
                return R.raw.icon_bookmark;
            case -488210054:
                if (!iconName.equals("IconShieldPersonFill")) {
                    return null;
                }
                return R.raw.icon_shield_person_fill;
            case -473729401:
                if (!iconName.equals("IconExpProfileExpIconRepostFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_repost_fill;
            case -460128085:
                if (!iconName.equals("IconPlusPersonFill")) {
                    return null;
                }
                return R.raw.icon_plus_person_fill;
            case -443509356:
                if (!iconName.equals("Icon3ptBookmark")) {
                    return null;
                }
                return R.raw.icon_3pt_bookmark;
            case -442310731:
                if (!iconName.equals("IconColorProfileSupportingFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_supporting_fill;
            case -417814846:
                if (!iconName.equals("IconBookmarkEye")) {
                    return null;
                }
                return R.raw.icon_bookmark_eye;
            // "IconFire3Fill" resolves to icon_fire_3_fill and "IconFire3" to icon_fire_3. Both
            // are separate from "IconFire" and "IconFireFill"; the digit is simply part of each
            // key.
            case -408314041:
                if (!iconName.equals("IconFire3Fill")) {
                    return null;
                }
                return R.raw.icon_fire_3_fill;
            case -404542094:
                if (!iconName.equals("IconEllipsisSingle")) {
                    return null;
                }
                return R.raw.icon_ellipsis_single;
            case -404270651:
                if (!iconName.equals("IconBeautyBrush")) {
                    return null;
                }
                return R.raw.icon_beauty_brush;
            case -393027337:
                if (!iconName.equals("IconTicketStar")) {
                    return null;
                }
                return R.raw.icon_ticket_star;
            // A mismatch still returns null here, as in every other case; only a successful equals
            // reaches the break below.
            case -389722340:
                if (!iconName.equals("IconQ_38_ALTR")) {
                    return null;
                }
                // Of all the cases, only this one and the "IconQ&ALTR" case end in break; each
                // other hit returns inside the switch. Any case later written to end in break
                // instead of return would likewise come out as icon_qa_ltr.
                break;
            case -378119710:
                // This is the lowercase alias of "IconMagnifyingGlass", and both return
                // icon_magnifying_glass. "IconMagnifyingGlassFill" has no lowercase alias, so
                // "iconmagnifyingglassfill" returns null.
                if (!iconName.equals("iconmagnifyingglass")) {
                    return null;
                }
                return R.raw.icon_magnifying_glass;
            case -358410056:
                if (!iconName.equals("IconColorProfilePurchasedContentFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_purchased_content_fill;
            case -336242782:
                if (!iconName.equals("IconDumbbell")) {
                    return null;
                }
                return R.raw.icon_dumbbell;
            case -329601867:
                if (!iconName.equals("IconNoticeboard")) {
                    return null;
                }
                return R.raw.icon_noticeboard;
            case -321433797:
                if (!iconName.equals("IconTiktokGo")) {
                    return null;
                }
                return R.raw.icon_tiktok_go;
            case -304211497:
                if (!iconName.equals("IconChatXmarkFill")) {
                    return null;
                }
                return R.raw.icon_chat_xmark_fill;
            case -284798954:
                if (!iconName.equals("IconTruckMovingLTR")) {
                    return null;
                }
                return R.raw.icon_truck_moving_ltr;
            case -250250359:
                if (!iconName.equals("IconEnvelope")) {
                    return null;
                }
                return R.raw.icon_envelope;
            case -234591192:
                if (!iconName.equals("IconTwoPerson")) {
                    return null;
                }
                return R.raw.icon_two_person;
            case -227049966:
                if (!iconName.equals("IconDollarSign")) {
                    return null;
                }
                return R.raw.icon_dollar_sign;
            case -224979526:
                if (!iconName.equals("IconFlagStarFill")) {
                    return null;
                }
                return R.raw.icon_flag_star_fill;
            case -204723857:
                if (!iconName.equals("Icon3ptEffect")) {
                    return null;
                }
                return R.raw.icon_3pt_effect;
            case -200117311:
                if (!iconName.equals("IconCameraFill")) {
                    return null;
                }
                return R.raw.icon_camera_fill;
            case -173527845:
                if (!iconName.equals("IconUpdateToTopFill")) {
                    return null;
                }
                return R.raw.icon_update_to_top_fill;
            case -171736413:
                if (!iconName.equals("IconTickOnDoc")) {
                    return null;
                }
                return R.raw.icon_tick_on_doc;
            case -151393918:
                if (!iconName.equals("IconMagnifyingGlass")) {
                    return null;
                }
                return R.raw.icon_magnifying_glass;
            case -144477006:
                if (!iconName.equals("IconColorProfileOrderFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_order_fill;
            case -121940749:
                if (!iconName.equals("IconAnchorBed")) {
                    return null;
                }
                return R.raw.icon_anchor_bed;
            case -91664070:
                if (!iconName.equals("IconPersonArrowLeftRight")) {
                    return null;
                }
                return R.raw.icon_person_arrow_left_right;
            case -81283852:
                if (!iconName.equals("IconArrowBrokenLineUp")) {
                    return null;
                }
                return R.raw.icon_arrow_broken_line_up;
            case -61086939:
                if (!iconName.equals("IconBankCard")) {
                    return null;
                }
                return R.raw.icon_bank_card;
            case -51178727:
                if (!iconName.equals("IconInstagram")) {
                    return null;
                }
                return R.raw.icon_instagram;
            case -42458760:
                if (!iconName.equals("IconAirConditioning")) {
                    return null;
                }
                return R.raw.icon_air_conditioning;
            case -42081694:
                if (!iconName.equals("IconArrowUpLineFill")) {
                    return null;
                }
                return R.raw.icon_arrow_up_line_fill;
            case -31286699:
                if (!iconName.equals("IconStarSlashFill")) {
                    return null;
                }
                return R.raw.icon_star_slash_fill;
            case -18957817:
                if (!iconName.equals("IconColorProfileWatchHistoryFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_watch_history_fill;
            case -18631907:
                if (!iconName.equals("IconBitmapTakoNewDark")) {
                    return null;
                }
                return R.raw.icon_bitmap_tako_new_dark;
            case -15304043:
                if (!iconName.equals("IconWalletFill")) {
                    return null;
                }
                return R.raw.icon_wallet_fill;
            // The sign of a label carries no meaning. String.hashCode() wraps on int overflow, so
            // a name's label can be negative, and a small-magnitude value like -254806 is as
            // ordinary as one near the int limits. The table moves from negative to positive
            // labels after this case only because of the numeric sort.
            case -254806:
                if (!iconName.equals("IconExpProfileExpIconBookmarkFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_bookmark_fill;
            // This is the first non-negative label. There is no case 0, and the empty string
            // hashes to 0, so "" goes to default and returns null.
            case 29459370:
                if (!iconName.equals("IconColorPaperplaneCircle")) {
                    return null;
                }
                return R.raw.icon_color_paperplane_circle;
            case 30607967:
                if (!iconName.equals("IconLIVERewards")) {
                    return null;
                }
                return R.raw.icon_live_rewards;
            case 36103242:
                if (!iconName.equals("IconYoutube")) {
                    return null;
                }
                return R.raw.icon_youtube;
            case 52280704:
                if (!iconName.equals("IconColorAmeEffect")) {
                    return null;
                }
                return R.raw.icon_color_ame_effect;
            case 69061593:
                if (!iconName.equals("IconBitmapTako")) {
                    return null;
                }
                return R.raw.icon_bitmap_tako;
            case 70502633:
                if (!iconName.equals("IconTickCircleFill")) {
                    return null;
                }
                return R.raw.icon_tick_circle_fill;
            // This resource can be reached only through the spelling "iconChevronUp", with a
            // lowercase i. "IconChevronUp", which follows the pattern of the other chevron
            // entries, hashes to a different value. It finds no matching case and returns null.
            case 70767037:
                if (!iconName.equals("iconChevronUp")) {
                    return null;
                }
                return R.raw.icon_chevron_up;
            case 71110679:
                if (!iconName.equals("IconCollection")) {
                    return null;
                }
                return R.raw.icon_collection;
            case 72515530:
                if (!iconName.equals("IconArrowToTop")) {
                    return null;
                }
                return R.raw.icon_arrow_to_top;
            case 77165569:
                if (!iconName.equals("IconHotspring")) {
                    return null;
                }
                return R.raw.icon_hotspring;
            case 96306327:
                if (!iconName.equals("IconArrowBrokenLineUpFill")) {
                    return null;
                }
                return R.raw.icon_arrow_broken_line_up_fill;
            // Case inside a key varies between entries: "IconPersonPhDFill" and "IconPersonPhD"
            // use PhD, while "IconPersonPhdTick" uses Phd. Each must be passed exactly as its own
            // case spells it, so "IconPersonPhDTick" returns null.
            case 98441153:
                if (!iconName.equals("IconPersonPhDFill")) {
                    return null;
                }
                return R.raw.icon_person_phd_fill;
            case 100180830:
                if (!iconName.equals("IconTiktokGoFill")) {
                    return null;
                }
                return R.raw.icon_tiktok_go_fill;
            case 104287279:
                if (!iconName.equals("IconArrowClockwiseClockFill")) {
                    return null;
                }
                return R.raw.icon_arrow_clockwise_clock_fill;
            case 104297153:
                if (!iconName.equals("IconMicSound")) {
                    return null;
                }
                return R.raw.icon_mic_sound;
            case 111502234:
                if (!iconName.equals("IconTwitter")) {
                    return null;
                }
                return R.raw.icon_twitter;
            case 113020184:
                if (!iconName.equals("IconThumbsDown")) {
                    return null;
                }
                return R.raw.icon_thumbs_down;
            case 114003421:
                if (!iconName.equals("IconPersonArrowLeftRightFill")) {
                    return null;
                }
                return R.raw.icon_person_arrow_left_right_fill;
            case 120023059:
                if (!iconName.equals("IconHeartGrid")) {
                    return null;
                }
                return R.raw.icon_heart_grid;
            case 128410619:
                if (!iconName.equals("IconPersonPhdTick")) {
                    return null;
                }
                return R.raw.icon_person_phd_tick;
            case 134679720:
                if (!iconName.equals("Icon3ptHeart")) {
                    return null;
                }
                return R.raw.icon_3pt_heart;
            case 139781660:
                if (!iconName.equals("IconQuotationSourceLTR")) {
                    return null;
                }
                return R.raw.icon_quotation_source_ltr;
            case 145298755:
                if (!iconName.equals("Icon3ptStore")) {
                    return null;
                }
                return R.raw.icon_3pt_store;
            case 166839601:
                if (!iconName.equals("Icon3ptRepost")) {
                    return null;
                }
                return R.raw.icon_3pt_repost;
            case 191297868:
                if (!iconName.equals("IconTrophyFill")) {
                    return null;
                }
                return R.raw.icon_trophy_fill;
            case 195256859:
                if (!iconName.equals("IconDocTextFillLTR")) {
                    return null;
                }
                return R.raw.icon_doc_text_fill_ltr;
            case 217231758:
                if (!iconName.equals("IconBirthdayCake")) {
                    return null;
                }
                return R.raw.icon_birthday_cake;
            case 220310203:
                if (!iconName.equals("IconThumbsDownFill")) {
                    return null;
                }
                return R.raw.icon_thumbs_down_fill;
            case 234646751:
                if (!iconName.equals("IconParking")) {
                    return null;
                }
                return R.raw.icon_parking;
            case 250330001:
                if (!iconName.equals("IconColorVerifiedBadge")) {
                    return null;
                }
                return R.raw.icon_color_verified_badge;
            case 253256785:
                if (!iconName.equals("IconTiktokLogoCircleFill")) {
                    return null;
                }
                return R.raw.icon_tiktok_logo_circle_fill;
            case 268111887:
                if (!iconName.equals("IconBubbleAnnouncementFill")) {
                    return null;
                }
                return R.raw.icon_bubble_announcement_fill;
            case 272745524:
                if (!iconName.equals("IconCircleSlash")) {
                    return null;
                }
                return R.raw.icon_circle_slash;
            case 281514909:
                if (!iconName.equals("IconChevronRightOffsetLTR")) {
                    return null;
                }
                return R.raw.icon_chevron_right_offset_ltr;
            case 283928388:
                if (!iconName.equals("IconLipstickBrush")) {
                    return null;
                }
                return R.raw.icon_lipstick_brush;
            case 310440055:
                if (!iconName.equals("IconGlobeFill")) {
                    return null;
                }
                return R.raw.icon_globe_fill;
            case 330749916:
                if (!iconName.equals("IconRemembering")) {
                    return null;
                }
                return R.raw.icon_remembering;
            case 334493132:
                if (!iconName.equals("IconColorCoinSmall")) {
                    return null;
                }
                return R.raw.icon_color_coin_small;
            case 344366947:
                if (!iconName.equals("IconPenFill")) {
                    return null;
                }
                return R.raw.icon_pen_fill;
            case 348684148:
                if (!iconName.equals("IconVerticalBarsInSquareFill")) {
                    return null;
                }
                return R.raw.icon_vertical_bars_in_square_fill;
            case 358558566:
                if (!iconName.equals("IconImageStack")) {
                    return null;
                }
                return R.raw.icon_image_stack;
            case 371511049:
                if (!iconName.equals("IconTikTokPlatformFill")) {
                    return null;
                }
                return R.raw.icon_tiktok_platform_fill;
            case 390092295:
                if (!iconName.equals("IconEffectRectangleAltFill")) {
                    return null;
                }
                return R.raw.icon_effect_rectangle_alt_fill;
            // This is the lowercase alias of "Icon3LinesHorizontal2", and it returns the same
            // icon_3_lines_horizontal_2. Two keys returning one id is allowed, because only case
            // labels must be unique, not return values.
            case 403243785:
                if (!iconName.equals("icon3lineshorizontal2")) {
                    return null;
                }
                return R.raw.icon_3_lines_horizontal_2;
            case 416618749:
                if (!iconName.equals("IconUmbrella")) {
                    return null;
                }
                return R.raw.icon_umbrella;
            case 432540080:
                if (!iconName.equals("IconChevronRightLTR")) {
                    return null;
                }
                return R.raw.icon_chevron_right_ltr;
            case 453144627:
                if (!iconName.equals("IconChevronRightSlimLTR")) {
                    return null;
                }
                return R.raw.icon_chevron_right_slim_ltr;
            case 489332064:
                if (!iconName.equals("IconAutoLanguage")) {
                    return null;
                }
                return R.raw.icon_auto_language;
            case 498190663:
                if (!iconName.equals("IconColorTwoPersonCircle")) {
                    return null;
                }
                return R.raw.icon_color_two_person_circle;
            case 507313918:
                if (!iconName.equals("IconM10nFill")) {
                    return null;
                }
                return R.raw.icon_m10n_fill;
            case 527152279:
                if (!iconName.equals("IconInfoCircle")) {
                    return null;
                }
                return R.raw.icon_info_circle;
            case 554216514:
                if (!iconName.equals("IconShieldTickFill")) {
                    return null;
                }
                return R.raw.icon_shield_tick_fill;
            case 562079437:
                if (!iconName.equals("IconExpProfileExpIconBookmarkEyeFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_bookmark_eye_fill;
            case 575906888:
                if (!iconName.equals("IconMiscFill")) {
                    return null;
                }
                return R.raw.icon_misc_fill;
            // "Icon3ptBag" is unrelated to "IconBag" and "IconBagFill", and each of the three
            // returns its own id.
            case 576669930:
                if (!iconName.equals("Icon3ptBag")) {
                    return null;
                }
                return R.raw.icon_3pt_bag;
            case 580910583:
                if (!iconName.equals("IconQuotationLTR")) {
                    return null;
                }
                return R.raw.icon_quotation_ltr;
            case 586521460:
                if (!iconName.equals("IconBlock")) {
                    return null;
                }
                return R.raw.icon_block;
            case 586700580:
                if (!iconName.equals("IconBroom")) {
                    return null;
                }
                return R.raw.icon_broom;
            case 587444981:
                if (!iconName.equals("IconClock")) {
                    return null;
                }
                return R.raw.icon_clock;
            // "IconClock" and "IconCloud" share their first three letters after "Icon" and differ
            // in the last two. ('u'-'c')*31 + ('d'-'k') = 558 - 7 = 551, which is 587445532 minus
            // 587444981, the gap between the two labels.
            case 587445532:
                if (!iconName.equals("IconCloud")) {
                    return null;
                }
                return R.raw.icon_cloud;
            case 589322029:
                if (!iconName.equals("IconEmoji")) {
                    return null;
                }
                return R.raw.icon_emoji;
            case 590129060:
                if (!iconName.equals("IconFire3")) {
                    return null;
                }
                return R.raw.icon_fire_3;
            case 590483057:
                if (!iconName.equals("IconFunny")) {
                    return null;
                }
                return R.raw.icon_funny;
            case 591139028:
                if (!iconName.equals("IconGlobe")) {
                    return null;
                }
                return R.raw.icon_globe;
            case 592158215:
                if (!iconName.equals("IconHouse")) {
                    return null;
                }
                return R.raw.icon_house;
            case 594514996:
                if (!iconName.equals("IconKayak")) {
                    return null;
                }
                return R.raw.icon_kayak;
            case 595851414:
                if (!iconName.equals("IconLotus")) {
                    return null;
                }
                return R.raw.icon_lotus;
            case 596590051:
                if (!iconName.equals("IconMinis")) {
                    return null;
                }
                return R.raw.icon_minis;
            case 596776471:
                if (!iconName.equals("IconMovie")) {
                    return null;
                }
                return R.raw.icon_movie;
            case 599331925:
                if (!iconName.equals("IconPhone")) {
                    return null;
                }
                return R.raw.icon_phone;
            case 601375057:
                if (!iconName.equals("IconRobot")) {
                    return null;
                }
                return R.raw.icon_robot;
            case 601393456:
                if (!iconName.equals("IconRoute")) {
                    return null;
                }
                return R.raw.icon_route;
            case 601899713:
                if (!iconName.equals("IconSauna")) {
                    return null;
                }
                return R.raw.icon_sauna;
            // This is the outline store entry; the lowercase "iconstore" case returns the same id.
            case 602460104:
                if (!iconName.equals("IconStore")) {
                    return null;
                }
                return R.raw.icon_store;
            case 604892002:
                if (!iconName.equals("IconVideo")) {
                    return null;
                }
                return R.raw.icon_video;
            case 625558141:
                if (!iconName.equals("IconColorProfileBusinessInsightsFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_business_insights_fill;
            case 629914834:
                if (!iconName.equals("IconPollLTR")) {
                    return null;
                }
                return R.raw.icon_poll_ltr;
            case 637245449:
                if (!iconName.equals("IconColorProfileMusicFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_music_fill;
            case 673515660:
                if (!iconName.equals("IconArrowClockwiseClock")) {
                    return null;
                }
                return R.raw.icon_arrow_clockwise_clock;
            case 682162431:
                if (!iconName.equals("IconExpProfileExpIconHeartEyeFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_heart_eye_fill;
            case 683236050:
                if (!iconName.equals("IconBagFill")) {
                    return null;
                }
                return R.raw.icon_bag_fill;
            case 688991574:
                if (!iconName.equals("IconBalloon")) {
                    return null;
                }
                return R.raw.icon_balloon;
            case 696265557:
                if (!iconName.equals("IconBathtub")) {
                    return null;
                }
                return R.raw.icon_bathtub;
            case 701446147:
                if (!iconName.equals("IconCirclePlus")) {
                    return null;
                }
                return R.raw.icon_circle_plus;
            case 705517193:
                if (!iconName.equals("IconPersonComputer")) {
                    return null;
                }
                return R.raw.icon_person_computer;
            case 734635707:
                if (!iconName.equals("IconUnblock")) {
                    return null;
                }
                return R.raw.icon_unblock;
            case 742981126:
                if (!iconName.equals("IconMinisFill")) {
                    return null;
                }
                return R.raw.icon_minis_fill;
            case 755304429:
                if (!iconName.equals("IconXMarkOnDoc")) {
                    return null;
                }
                return R.raw.icon_x_mark_on_doc;
            case 758996507:
                if (!iconName.equals("IconXMarkSmall")) {
                    return null;
                }
                return R.raw.icon_x_mark_small;
            case 773090590:
                if (!iconName.equals("IconPersonPhD")) {
                    return null;
                }
                return R.raw.icon_person_phd;
            case 803501453:
                if (!iconName.equals("IconBellhop")) {
                    return null;
                }
                return R.raw.icon_bellhop;
            case 806726868:
                if (!iconName.equals("IconFeaturedVideo")) {
                    return null;
                }
                return R.raw.icon_featured_video;
            case 833882443:
                if (!iconName.equals("IconMapThumbtackFill")) {
                    return null;
                }
                return R.raw.icon_map_thumbtack_fill;
            case 836343089:
                if (!iconName.equals("IconExclamationMarkCircle")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark_circle;
            case 887680978:
                if (!iconName.equals("IconSwimmingPool")) {
                    return null;
                }
                return R.raw.icon_swimming_pool;
            case 896969597:
                if (!iconName.equals("IconAiLibraryFill")) {
                    return null;
                }
                return R.raw.icon_ai_library_fill;
            case 906017242:
                if (!iconName.equals("IconColorProfileSellerHubFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_seller_hub_fill;
            case 908411869:
                if (!iconName.equals("IconCocktail")) {
                    return null;
                }
                return R.raw.icon_cocktail;
            case 915444653:
                if (!iconName.equals("IconImageAlt1Fill")) {
                    return null;
                }
                return R.raw.icon_image_alt_1_fill;
            case 919604046:
                if (!iconName.equals("IconQuestionMarkCircleLTR")) {
                    return null;
                }
                return R.raw.icon_question_mark_circle_ltr;
            // This is the lowercase alias of "IconArrowTurnUpRight", and both return
            // icon_arrow_turn_up_right. "IconArrowTurnUpRightFill" has its own resource and no
            // lowercase alias.
            case 920718356:
                if (!iconName.equals("iconarrowturnupright")) {
                    return null;
                }
                return R.raw.icon_arrow_turn_up_right;
            case 922174552:
                if (!iconName.equals("IconNonSmoking")) {
                    return null;
                }
                return R.raw.icon_non_smoking;
            case 926437343:
                if (!iconName.equals("IconPersonSectorDiagram")) {
                    return null;
                }
                return R.raw.icon_person_sector_diagram;
            case 926610230:
                if (!iconName.equals("IconRoundStackFill")) {
                    return null;
                }
                return R.raw.icon_round_stack_fill;
            // "IconImageAlt", "IconImageAlt1" and "IconImageAlt1Fill" are three separate keys.
            // There is no "IconImageAltFill", so that name returns null, not the Alt1 fill icon.
            case 938902023:
                if (!iconName.equals("IconImageAlt")) {
                    return null;
                }
                return R.raw.icon_image_alt;
            case 941041364:
                if (!iconName.equals("IconLocationNorthEast")) {
                    return null;
                }
                return R.raw.icon_location_north_east;
            case 953199658:
                if (!iconName.equals("IconHouseFill")) {
                    return null;
                }
                return R.raw.icon_house_fill;
            case 970094446:
                if (!iconName.equals("IconAiText")) {
                    return null;
                }
                return R.raw.icon_ai_text;
            case 1005232063:
                if (!iconName.equals("IconBottle")) {
                    return null;
                }
                return R.raw.icon_bottle;
            case 1020425766:
                if (!iconName.equals("IconCactus")) {
                    return null;
                }
                return R.raw.icon_cactus;
            case 1020709150:
                if (!iconName.equals("IconCamera")) {
                    return null;
                }
                return R.raw.icon_camera;
            case 1020737798:
                if (!iconName.equals("IconCandle")) {
                    return null;
                }
                return R.raw.icon_candle;
            case 1028244169:
                if (!iconName.equals("IconCircle")) {
                    return null;
                }
                return R.raw.icon_circle;
            case 1030816568:
                if (!iconName.equals("IconCouponLabelFill")) {
                    return null;
                }
                return R.raw.icon_coupon_label_fill;
            case 1033887263:
                if (!iconName.equals("IconCoupon")) {
                    return null;
                }
                return R.raw.icon_coupon;
            case 1040200009:
                if (!iconName.equals("IconLightBulbFill")) {
                    return null;
                }
                return R.raw.icon_light_bulb_fill;
            case 1055707491:
                if (!iconName.equals("IconColorProfileBulletinBoardFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_bulletin_board_fill;
            case 1056998314:
                if (!iconName.equals("IconDiving")) {
                    return null;
                }
                return R.raw.icon_diving;
            case 1061820393:
                if (!iconName.equals("IconBubbleEllipsisRightFill")) {
                    return null;
                }
                return R.raw.icon_bubble_ellipsis_right_fill;
            case 1070583136:
                if (!iconName.equals("IconColorProfileMinisFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_minis_fill;
            case 1071083240:
                if (!iconName.equals("IconSeaMountainView")) {
                    return null;
                }
                return R.raw.icon_sea_mountain_view;
            case 1082376074:
                if (!iconName.equals("IconEffect")) {
                    return null;
                }
                return R.raw.icon_effect;
            case 1092707737:
                // This is the second spelling of the Q&A Fill LTR name. It returns
                // icon_qa_fill_ltr directly, the same id as the "IconQ&AFillLTR" case, so the two
                // keys give the same result.
                if (!iconName.equals("IconQ_38_AFillLTR")) {
                    return null;
                }
                return R.raw.icon_qa_fill_ltr;
            case 1095721808:
                if (!iconName.equals("IconPersonMagnifyingGlassFill")) {
                    return null;
                }
                return R.raw.icon_person_magnifying_glass_fill;
            case 1101763716:
                if (!iconName.equals("IconBubbleArrow")) {
                    return null;
                }
                return R.raw.icon_bubble_arrow;
            case 1106600285:
                if (!iconName.equals("IconFamily")) {
                    return null;
                }
                return R.raw.icon_family;
            case 1116831828:
                if (!iconName.equals("IconFlower")) {
                    return null;
                }
                return R.raw.icon_flower;
            case 1131996648:
                if (!iconName.equals("IconStarOnRectangleFill")) {
                    return null;
                }
                return R.raw.icon_star_on_rectangle_fill;
            case 1142176000:
                if (!iconName.equals("IconColorProfileBalanceFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_balance_fill;
            case 1145274827:
                if (!iconName.equals("IconTwoPersonFill")) {
                    return null;
                }
                return R.raw.icon_two_person_fill;
            case 1147017728:
                if (!iconName.equals("IconBubblesStar")) {
                    return null;
                }
                return R.raw.icon_bubbles_star;
            case 1153738388:
                if (!iconName.equals("Icon3ptHeartEyeSlash")) {
                    return null;
                }
                return R.raw.icon_3pt_heart_eye_slash;
            case 1157339070:
                if (!iconName.equals("IconPersonCircle")) {
                    return null;
                }
                return R.raw.icon_person_circle;
            case 1163886232:
                if (!iconName.equals("IconHanger")) {
                    return null;
                }
                return R.raw.icon_hanger;
            case 1164740944:
                if (!iconName.equals("IconBubbleLeftRight")) {
                    return null;
                }
                return R.raw.icon_bubble_left_right;
            case 1199368916:
                if (!iconName.equals("IconComputer")) {
                    return null;
                }
                return R.raw.icon_computer;
            case 1201954881:
                if (!iconName.equals("IconLikeEye")) {
                    return null;
                }
                return R.raw.icon_like_eye;
            // This is the lowercase alias of "IconArrowLeftLTR", and it returns the same
            // icon_arrow_left_ltr. Only these two spellings are accepted for that resource.
            case 1202135379:
                if (!iconName.equals("iconarrowleftltr")) {
                    return null;
                }
                return R.raw.icon_arrow_left_ltr;
            case 1207595265:
                if (!iconName.equals("IconExclamationMark")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark;
            case 1209785418:
                if (!iconName.equals("IconListAdd")) {
                    return null;
                }
                return R.raw.icon_list_add;
            // This is the lowercase alias of "IconExclamationMarkCircleFill", and it returns the
            // same icon_exclamation_mark_circle_fill. The outline "IconExclamationMarkCircle" has
            // no lowercase alias.
            case 1222054452:
                if (!iconName.equals("iconexclamationmarkcirclefill")) {
                    return null;
                }
                return R.raw.icon_exclamation_mark_circle_fill;
            case 1234354322:
                if (!iconName.equals("IconFireFill")) {
                    return null;
                }
                return R.raw.icon_fire_fill;
            case 1252748316:
                if (!iconName.equals("IconVideoPlus")) {
                    return null;
                }
                return R.raw.icon_video_plus;
            case 1252844756:
                if (!iconName.equals("IconVideoStar")) {
                    return null;
                }
                return R.raw.icon_video_star;
            case 1281724053:
                if (!iconName.equals("IconLeaves")) {
                    return null;
                }
                return R.raw.icon_leaves;
            case 1291008734:
                if (!iconName.equals("IconUnblockFill")) {
                    return null;
                }
                return R.raw.icon_unblock_fill;
            case 1293996463:
                if (!iconName.equals("IconBuildingHigh")) {
                    return null;
                }
                return R.raw.icon_building_high;
            case 1307069586:
                if (!iconName.equals("IconMapPin")) {
                    return null;
                }
                return R.raw.icon_map_pin;
            case 1313636468:
                if (!iconName.equals("IconMusicNoteSAlt")) {
                    return null;
                }
                return R.raw.icon_music_note_s_alt;
            case 1316697572:
                if (!iconName.equals("IconSellWithTikTokShopFill")) {
                    return null;
                }
                return R.raw.icon_sell_with_tiktok_shop_fill;
            case 1327308462:
                if (!iconName.equals("IconBitmapCoinSmall")) {
                    return null;
                }
                return R.raw.icon_bitmap_coin_small;
            case 1334359571:
                if (!iconName.equals("IconSeriesFill")) {
                    return null;
                }
                return R.raw.icon_series_fill;
            case 1336394279:
                if (!iconName.equals("IconGameController")) {
                    return null;
                }
                return R.raw.icon_game_controller;
            case 1359813941:
                if (!iconName.equals("IconMapPinFill")) {
                    return null;
                }
                return R.raw.icon_map_pin_fill;
            case 1360620969:
                if (!iconName.equals("IconBonusFill")) {
                    return null;
                }
                return R.raw.icon_bonus_fill;
            case 1365693751:
                if (!iconName.equals("IconQ&ALTR")) {
                    return null;
                }
                // As with "IconQ_38_ALTR", a match leaves through break and reaches the shared
                // return after the switch instead of returning here. That return has to stay: the
                // break makes the end of the switch reachable, and without a return there the
                // method would fail to compile.
                break;
            case 1378972566:
                if (!iconName.equals("IconPersonQuadrangle")) {
                    return null;
                }
                return R.raw.icon_person_quadrangle;
            case 1393941260:
                if (!iconName.equals("IconCalendarStarFill")) {
                    return null;
                }
                return R.raw.icon_calendar_star_fill;
            case 1396609798:
                if (!iconName.equals("IconPencil")) {
                    return null;
                }
                return R.raw.icon_pencil;
            case 1396744526:
                if (!iconName.equals("IconPerson")) {
                    return null;
                }
                return R.raw.icon_person;
            case 1403775952:
                if (!iconName.equals("Icon3ptMusicNoteAlt")) {
                    return null;
                }
                return R.raw.icon_3pt_music_note_alt;
            case 1406422407:
                if (!iconName.equals("IconQRCode")) {
                    return null;
                }
                return R.raw.icon_qr_code;
            case 1442977508:
                if (!iconName.equals("IconColorProfilePreSaveFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_pre_save_fill;
            case 1446039939:
                if (!iconName.equals("IconLinesHorizontalDecreaseRectangleLTR")) {
                    return null;
                }
                return R.raw.icon_lines_horizontal_decrease_rectangle_ltr;
            case 1448145825:
                if (!iconName.equals("IconExpProfileExpIconShowcaseFill")) {
                    return null;
                }
                return R.raw.icon_exp_profile_exp_icon_showcase_fill;
            case 1453939532:
                if (!iconName.equals("IconRepost")) {
                    return null;
                }
                return R.raw.icon_repost;
            case 1481601626:
                if (!iconName.equals("IconColorProfileReviewFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_review_fill;
            case 1482622064:
                if (!iconName.equals("IconSeries")) {
                    return null;
                }
                return R.raw.icon_series;
            case 1484030618:
                if (!iconName.equals("IconPointFill")) {
                    return null;
                }
                return R.raw.icon_point_fill;
            case 1504552283:
                if (!iconName.equals("IconBalanceRefund")) {
                    return null;
                }
                return R.raw.icon_balance_refund;
            case 1511136980:
                if (!iconName.equals("IconTennis")) {
                    return null;
                }
                return R.raw.icon_tennis;
            case 1519423511:
                if (!iconName.equals("IconMusicNoteSAltFill")) {
                    return null;
                }
                return R.raw.icon_music_note_s_alt_fill;
            case 1563286686:
                if (!iconName.equals("IconDocTextLTR")) {
                    return null;
                }
                return R.raw.icon_doc_text_ltr;
            case 1566847424:
                if (!iconName.equals("IconPlayCircleFill")) {
                    return null;
                }
                return R.raw.icon_play_circle_fill;
            case 1577532136:
                if (!iconName.equals("IconCamping")) {
                    return null;
                }
                return R.raw.icon_camping;
            case 1580898462:
                if (!iconName.equals("IconCarFill")) {
                    return null;
                }
                return R.raw.icon_car_fill;
            case 1592792636:
                if (!iconName.equals("IconXMarkCircle")) {
                    return null;
                }
                return R.raw.icon_x_mark_circle;
            case 1593268722:
                if (!iconName.equals("IconWallet")) {
                    return null;
                }
                return R.raw.icon_wallet;
            case 1611470187:
                if (!iconName.equals("IconStoreFill")) {
                    return null;
                }
                return R.raw.icon_store_fill;
            case 1620207351:
                if (!iconName.equals("IconCalendar")) {
                    return null;
                }
                return R.raw.icon_calendar;
            case 1647558965:
                if (!iconName.equals("IconAccessibility")) {
                    return null;
                }
                return R.raw.icon_accessibility;
            case 1653744234:
                if (!iconName.equals("IconForkKnife")) {
                    return null;
                }
                return R.raw.icon_fork_knife;
            case 1659042490:
                if (!iconName.equals("IconInfoCircleFill")) {
                    return null;
                }
                return R.raw.icon_info_circle_fill;
            case 1659722521:
                if (!iconName.equals("IconVolcano")) {
                    return null;
                }
                return R.raw.icon_volcano;
            case 1660772708:
                if (!iconName.equals("IconShoppingBagTick")) {
                    return null;
                }
                return R.raw.icon_shopping_bag_tick;
            case 1682317841:
                if (!iconName.equals("IconBriefcase")) {
                    return null;
                }
                return R.raw.icon_briefcase;
            case 1713386398:
                if (!iconName.equals("IconColorTiktokPlus")) {
                    return null;
                }
                return R.raw.icon_color_tiktok_plus;
            case 1719420414:
                if (!iconName.equals("IconHousePlayFill")) {
                    return null;
                }
                return R.raw.icon_house_play_fill;
            case 1724372404:
                if (!iconName.equals("IconThumbsUpFill")) {
                    return null;
                }
                return R.raw.icon_thumbs_up_fill;
            case 1727415508:
                if (!iconName.equals("IconLineChartFill")) {
                    return null;
                }
                return R.raw.icon_line_chart_fill;
            case 1728694250:
                if (!iconName.equals("IconStaffFill")) {
                    return null;
                }
                return R.raw.icon_staff_fill;
            case 1747225259:
                if (!iconName.equals("IconTikTokOneStroke")) {
                    return null;
                }
                return R.raw.icon_tiktok_one_stroke;
            case 1766944409:
                if (!iconName.equals("IconChatLTR")) {
                    return null;
                }
                return R.raw.icon_chat_ltr;
            case 1776600890:
                if (!iconName.equals("IconSquareCornerBorderFill")) {
                    return null;
                }
                return R.raw.icon_square_corner_border_fill;
            // "IconEmojiSavoringfood" is matched with a lowercase f in "food", and
            // "IconEmojiSavoringFood" returns null. "IconEmoji" is a separate key with its own
            // resource.
            case 1785297122:
                if (!iconName.equals("IconEmojiSavoringfood")) {
                    return null;
                }
                return R.raw.icon_emoji_savoringfood;
            case 1798390951:
                if (!iconName.equals("IconElevator")) {
                    return null;
                }
                return R.raw.icon_elevator;
            case 1803615739:
                if (!iconName.equals("IconClipboardTwoBarsLTR")) {
                    return null;
                }
                return R.raw.icon_clipboard_two_bars_ltr;
            case 1823169449:
                if (!iconName.equals("IconHeadset")) {
                    return null;
                }
                return R.raw.icon_headset;
            case 1832859230:
                if (!iconName.equals("IconTrojanHorse")) {
                    return null;
                }
                return R.raw.icon_trojan_horse;
            case 1837335578:
                if (!iconName.equals("IconColorProfileOfflineVideoFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_offline_video_fill;
            case 1841491099:
                if (!iconName.equals("IconMedalTick")) {
                    return null;
                }
                return R.raw.icon_medal_tick;
            case 1900728478:
                if (!iconName.equals("IconColorPlay")) {
                    return null;
                }
                return R.raw.icon_color_play;
            // This is the lowercase alias of "IconChevronDown", and it returns the same
            // icon_chevron_down.
            case 1915194180:
                if (!iconName.equals("iconchevrondown")) {
                    return null;
                }
                return R.raw.icon_chevron_down;
            case 1924107753:
                if (!iconName.equals("IconCalendarStar")) {
                    return null;
                }
                return R.raw.icon_calendar_star;
            // The labels for "IconCalendarStar" and "IconCalendarTick" differ by 19275, the same
            // gap as "IconPersonStar" and "IconPersonTick". Swapping a final "Star" for "Tick"
            // changes the hash by the same amount whatever comes before it, because the leading
            // characters are weighted identically in both names.
            case 1924127028:
                if (!iconName.equals("IconCalendarTick")) {
                    return null;
                }
                return R.raw.icon_calendar_tick;
            case 1948657394:
                if (!iconName.equals("IconTiktokMusic")) {
                    return null;
                }
                return R.raw.icon_tiktok_music;
            case 1975741047:
                if (!iconName.equals("IconBubbleStar")) {
                    return null;
                }
                return R.raw.icon_bubble_star;
            case 2008268562:
                if (!iconName.equals("IconColorProfileTikTokStudioFill")) {
                    return null;
                }
                return R.raw.icon_color_profile_tiktok_studio_fill;
            case 2011350690:
                if (!iconName.equals("IconFeedContent")) {
                    return null;
                }
                return R.raw.icon_feed_content;
            case 2018695931:
                if (!iconName.equals("IconLiveEntrance")) {
                    return null;
                }
                return R.raw.icon_live_entrance;
            case 2055859005:
                if (!iconName.equals("IconStarSmile")) {
                    return null;
                }
                return R.raw.icon_star_smile;
            case 2070893200:
                if (!iconName.equals("IconDesktopComputerPhone")) {
                    return null;
                }
                return R.raw.icon_desktop_computer_phone;
            case 2086451275:
                if (!iconName.equals("IconPersonalization")) {
                    return null;
                }
                return R.raw.icon_personalization;
            case 2093863161:
                if (!iconName.equals("IconPenOnDoc")) {
                    return null;
                }
                return R.raw.icon_pen_on_doc;
            case 2121150570:
                if (!iconName.equals("IconLIVETVFill")) {
                    return null;
                }
                return R.raw.icon_live_tv_fill;
            // This is the highest label in the table. A string hashing above it, or to any value
            // between listed labels, reaches default.
            case 2145142625:
                if (!iconName.equals("IconArrowDownToLine")) {
                    return null;
                }
                return R.raw.icon_arrow_down_to_line;
            // Default is reached for any hash with no case: unlisted names, the empty string, and
            // differently cased spellings of listed names. It returns null at once, with no
            // case-insensitive or partial retry, so a name must be supplied in the exact spelling
            // of one of the cases above.
            default:
                return null;
        }
        // Both Q&A LTR spellings break out of the switch to share this resource.
        return R.raw.icon_qa_ltr;
    }
}
