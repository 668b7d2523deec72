/*
 * Builds fixed component trees that describe a profile page: a nav bar, a header and a tab row,
 * each a ProfileComponents node with nested child nodes, plus a ProfileCommonInfo set to
 * normal_mode. buildUser picks one of three layouts for viewing another user, based on
 * RtlLayoutUtils flags, and buildSelfUser returns the layout for the viewer's own profile. Every
 * node is made by createComponent, and tracking data comes from buildEventParams, which returns
 * null when ComponentVisibility is off. Each call returns a newly built tree, except that every
 * tree shares the one searchComponent created when the object is first initialized.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.h
import com.google.gson.n
import com.ss.android.ugc.profile.platform.base.data.Action
import com.ss.android.ugc.profile.platform.base.data.EventParams
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.base.data.ProfileUser

/**
 * Kotlin object, so there is one instance and its property initializers run once, in declaration
 * order, on first access. The builders read feature flags on every call, so two calls can return
 * different trees if a flag changes in between. Only searchComponent and the lazy icon keys stay
 * fixed after their first use.
 */
object ProfileLayoutFactory {

    /**
     * Icon key for the public post tab, read through getPublicPostIconKey by all four builders.
     * The lazy wrapper only defers creating a constant: with Kotlin's default synchronized lazy,
     * the first .value read stores "IconCube" and later reads return that same string.
     */
    private val defaultIconKey = lazy { "IconCube" }
    /**
     * likeIconKey, privateIconKey and favoriteIconKey are read only by buildSelfUser, which adds
     * like, private and favorite tabs to the own-profile tab row. The other-user layouts show just
     * the public post tab next to an empty node.
     */
    private val likeIconKey = lazy { "IconHeart" }
    private val publicPostIcon = lazy { "IconListDetail" }
    private val privateIconKey = lazy { "IconBookmarkSimple" }
    private val favoriteIconKey = lazy { "IconBookmark" }

    /**
     * Evaluated once during object initialization, so LiveFeatureGate is checked a single time and
     * later changes to that gate never reach this item. The resulting ProfileComponents instance
     * is put by reference into the nav_bar_end list of every tree the builders return, so mutating
     * it through one returned tree changes it in all of them. Its eventParams are also fixed by
     * whatever ComponentVisibility returned at that moment.
     */
    private val searchComponent = if (LiveFeatureGate.isEnabled()) {
        createComponent(
            componentId = "nav_bar_base_item",
            componentName = "nav_bar_end_profile_search",
            bizData = n().apply {
                // The search item's bizData is given "icon" with an inner n holding icon_key and
                // the magnifying glass key string. The back, bell and more items use the same icon
                // then icon_key nesting.
                LJJ("icon", n().apply { LJJII("icon_key", "iconmagnifyingglass") })
            },
            eventParams = buildEventParams("nav", "search"),
        )
    } else {
        // With the gate off, searchComponent is a node whose id and name are both empty and whose
        // bizData, actions, children and eventParams are null. It is still a non-null element, so
        // nav_bar_end lists keep their length. For example, the self profile's end list still has
        // two entries: this node and the settings item.
        createComponent(componentId = "", componentName = "")
    }

    /**
     * Returns the layout for viewing another user's profile. The two RtlLayoutUtils checks run in
     * order, so when isAlignLeftAvatarRight is true its layout wins even if isAlignLeft is also
     * true. The default tree below is assembled inline only when both checks are false. Each
     * branch returns a newly built ProfileUser, so edits to one result do not show up in later
     * ones, apart from the shared searchComponent.
     */
    fun buildUser(): ProfileUser {
        return if (RtlLayoutUtils.isAlignLeftAvatarRight()) {
            val logModel = LogConfig.blackDenseRegionValue
            ProfileLogger.info("test_log", "getAlignLeftAndAvatarRightOtherUser")
            // The helper builds the whole tree on its own, and this branch only logs and returns
            // it. Changes to the aligned-left, avatar-right layout therefore belong in
            // getAlignLeftAndAvatarRightOtherUser.
            getAlignLeftAndAvatarRightOtherUser()
        } else if (RtlLayoutUtils.isAlignLeft()) {
            val logModel = LogConfig.blackDenseRegionValue
            ProfileLogger.info("test_log", "generateAlignLeftOtherUser")
            buildAlignLeftUser()
        } else {
            // Default layout: a ProfileUser whose navBarComponents, headerComponents,
            // tabsComponents and common are set inside apply. Each group is built from nested
            // createComponent calls passed as arguments, so inner nodes are created before their
            // parents.
            ProfileUser().apply {
                // nav_bar always has three children, in the order start, center, end. Only the
                // contents of center and end vary, with the flags checked below.
                navBarComponents = createComponent(
                    componentId = "nav_bar",
                    componentName = "nav_bar",
                    components = listOf(
                        createComponent(
                            componentId = "nav_bar_start",
                            componentName = "nav_bar_start",
                            components = listOf(
                                createComponent(
                                    componentId = "nav_bar_base_item",
                                    componentName = "nav_bar_start_back",
                                    bizData = n().apply {
                                        // The back item's bizData is given "icon" with an inner n
                                        // holding the left-arrow icon_key, plus an accessibility
                                        // key string of its own. The other two other-user builders
                                        // repeat this item unchanged, so a change here has to be
                                        // copied to getAlignLeftAndAvatarRightOtherUser and
                                        // buildAlignLeftUser to keep the three layouts alike.
                                        LJJ("icon", n().apply { LJJII("icon_key", "IconArrowLeftLTR") })
                                        LJJII("accessibility", "accessibilityLabels_profile_btn_back")
                                    },
                                    eventParams = buildEventParams("nav", "back_button"),
                                ),
                            ),
                        ),
                        createComponent(
                            componentId = "nav_bar_center",
                            componentName = "nav_bar_center",
                            components = if (!AvatarCenterSetting.avatarCenterFlag.value) {
                                // When avatarCenterFlag is false, the center holds the nickname
                                // item with a chevron icon. When it is true, the center holds the
                                // avatar item, which has no bizData. Either way the center list
                                // has exactly one child, and the flag is read again on each build.
                                listOf(
                                    createComponent(
                                        componentId = "nav_bar_base_item",
                                        componentName = "nav_bar_center_nickname",
                                        bizData = n().apply {
                                            LJJ("icon", n().apply { LJJII("icon_key", "icon_chevron_down_fill") })
                                        },
                                        eventParams = if (!ExperimentFlags.isNickNameShown()) {
                                            // The nickname item gets tracking only when
                                            // isNickNameShown returns false. When it returns true,
                                            // eventParams is null, just as it is when
                                            // ComponentVisibility is off. The other two other-user
                                            // layouts never attach eventParams to this item.
                                            buildEventParams("nav", "nick_name")
                                        } else {
                                            null
                                        },
                                    ),
                                )
                            } else {
                                // The avatar variant always asks buildEventParams for the
                                // nav/avatar_avatar pair, so it carries events whenever
                                // ComponentVisibility is on.
                                listOf(
                                    createComponent(
                                        componentId = "nav_bar_base_item",
                                        componentName = "nav_bar_center_avatar",
                                        eventParams = buildEventParams("nav", "avatar_avatar"),
                                    ),
                                )
                            },
                        ),
                        createComponent(
                            componentId = "nav_bar_end",
                            componentName = "nav_bar_end",
                            components = if (CommonParams.navParams.isEnabled()) {
                                // With navParams enabled, the end holds two items, search then
                                // more, and more uses icon3lineshorizontal2. With it disabled, the
                                // list below holds three items, bell, search and more, and more
                                // uses iconarrowturnupright instead. Both versions of more report
                                // the same nav/more scene.
                                listOf(
                                    searchComponent,
                                    createComponent(
                                        componentId = "nav_bar_base_item",
                                        componentName = "nav_bar_end_more",
                                        bizData = n().apply {
                                            LJJ("icon", n().apply { LJJII("icon_key", "icon3lineshorizontal2") })
                                        },
                                        eventParams = buildEventParams("nav", "more"),
                                    ),
                                )
                            } else {
                                listOf(
                                    createComponent(
                                        componentId = "nav_bar_base_item",
                                        componentName = "nav_bar_end_bell",
                                        bizData = n().apply {
                                            LJJ("icon", n().apply { LJJII("icon_key", "iconbell") })
                                            // Argument order differs between these calls. LJJ and
                                            // LJJII take the key string first, while LJJIFFI and
                                            // LJJI take the value first and the key second, as
                                            // with 2 for live_push_notification_status here.
                                            LJJIFFI(2, "live_push_notification_status")
                                            LJJ(
                                                "nudge_guide_info", n().apply {
                                                    // nudge_guide_info gets its own inner n, given 0 for
                                                    // guide_time and false for show_guide. It sits in
                                                    // the bell item's bizData beside the icon entry.
                                                    LJJIFFI(0, "guide_time")
                                                    LJJI(false, "show_guide")
                                                },
                                            )
                                        },
                                        eventParams = buildEventParams("nav", "nav_bell"),
                                    ),
                                    searchComponent,
                                    createComponent(
                                        componentId = "nav_bar_base_item",
                                        componentName = "nav_bar_end_more",
                                        bizData = n().apply {
                                            // This is the same more item as the enabled branch
                                            // except for the icon key string. Both carry the
                                            // nav/more event pair.
                                            LJJ("icon", n().apply { LJJII("icon_key", "iconarrowturnupright") })
                                        },
                                        eventParams = buildEventParams("nav", "more"),
                                    ),
                                )
                            },
                        ),
                    ),
                )
                // The default header lists four groups in this order: header_avatar, info, cta,
                // bio. The avatar sits outside info here, while both aligned-left layouts move it
                // inside info's user_basic_info node.
                headerComponents = createComponent(
                    componentId = "header",
                    componentName = "header",
                    components = listOf(
                        createComponent(
                            componentId = "header_avatar",
                            componentName = "header_avatar",
                            components = listOf(
                                createComponent(
                                    componentId = "avatar_normal",
                                    componentName = "avatar_normal",
                                ),
                            ),
                        ),
                        createComponent(
                            componentId = "info",
                            componentName = "info",
                            components = listOf(
                                createComponent(
                                    componentId = "user_info",
                                    componentName = "user_info",
                                    components = listOf(
                                        if (ExperimentFlags.isNameShown()) {
                                            // When isNameShown is true, user_info's first child is
                                            // the name group, holding a nickname item whose
                                            // describe text is empty. Otherwise that slot holds a
                                            // node with empty id and name. Either way user_info
                                            // has two children and the account base group stays
                                            // second.
                                            createComponent(
                                                componentId = "user_account_name_info",
                                                componentName = "user_account_name_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_account_name_info_base_item",
                                                        componentName = "user_info_nickname",
                                                        bizData = n().apply {
                                                            LJJ("describe", n().apply { LJJII("text", "") })
                                                        },
                                                        eventParams = buildEventParams("info", "nick_name"),
                                                    ),
                                                ),
                                            )
                                        } else {
                                            // The empty node has null bizData and eventParams. It
                                            // is still a list element, so anything that indexes
                                            // user_info's children sees the same positions whether
                                            // or not the name is shown.
                                            createComponent(
                                                componentId = "",
                                                componentName = "",
                                            )
                                        },
                                        createComponent(
                                            componentId = "user_account_base_info",
                                            componentName = "user_account_base_info",
                                            components = listOf(
                                                createComponent(
                                                    componentId = "user_info_base_item",
                                                    componentName = "user_account_user_name",
                                                    bizData = n().apply {
                                                        // username_update_reminder is given false and the
                                                        // describe text is given "@". In this default tree
                                                        // the user_name event pair hangs on the parent
                                                        // user_account_base_info node. The two aligned-left
                                                        // layouts attach it to this child item instead, so
                                                        // the same scene sits one level higher here than
                                                        // there.
                                                        LJJI(false, "username_update_reminder")
                                                        LJJ("describe", n().apply { LJJII("text", "@") })
                                                    },
                                                ),
                                            ),
                                            eventParams = buildEventParams("info", "user_name"),
                                        ),
                                    ),
                                ),
                                createComponent(
                                    componentId = "user_relation_info",
                                    componentName = "user_relation_info",
                                    components = listOf(
                                        createComponent(
                                            componentId = "relation_info_base_item",
                                            componentName = "relation_info_following",
                                            bizData = n().apply {
                                                // The relation row holds three items, in the order
                                                // following, follower, like. Each has a describe n
                                                // with a starling_key string and a count entry given
                                                // 0, and each reports its own info scene named after
                                                // the item.
                                                LJJ("describe", n().apply { LJJII("starling_key", "mus_following") })
                                                LJJIFFI(0, "following_count")
                                            },
                                            eventParams = buildEventParams("info", "relation_info_following"),
                                        ),
                                        createComponent(
                                            componentId = "relation_info_base_item",
                                            componentName = "relation_info_follower",
                                            bizData = n().apply {
                                                LJJ("describe", n().apply { LJJII("starling_key", "mus_follower") })
                                                LJJIFFI(0, "follower_count")
                                            },
                                            eventParams = buildEventParams("info", "relation_info_follower"),
                                        ),
                                        createComponent(
                                            componentId = "relation_info_base_item",
                                            componentName = "relation_info_like",
                                            bizData = n().apply {
                                                LJJ("describe", n().apply { LJJII("starling_key", "mus_hearts") })
                                                LJJIFFI(0, "like_count")
                                            },
                                            eventParams = buildEventParams("info", "relation_info_like"),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                        createComponent(
                            componentId = "cta",
                            componentName = "cta",
                            components = mutableListOf(
                                createComponent(
                                    componentId = "cta_social_follow",
                                    componentName = "cta_social_follow",
                                ),
                                createComponent(
                                    componentId = "cta_social_message",
                                    componentName = "cta_social_message",
                                    bizData = n().apply {
                                        // The message button's bizData stores the h returned by
                                        // toJsonArray for 0, 1, 2 and 4, in that order.
                                        // show_messaging_entrance_on_profile is given false.
                                        LJJ("can_message_follow_status_list", toJsonArray(0, 1, 2, 4))
                                        LJJI(false, "show_messaging_entrance_on_profile")
                                    },
                                ),
                                createComponent(
                                    componentId = "cta_recommend_button",
                                    componentName = "cta_recommend_button",
                                ),
                            ).apply {
                                // mutableListOf is used rather than listOf because this apply
                                // block hands the list to ListProtector.add. Both gates must be
                                // on. Because && short-circuits, AliasPermissionFlag is not read
                                // at all when SettingsButtonGate is off.
                                if (SettingsButtonGate.isEnabled() && AliasPermissionFlag.isEnabled()) {
                                    // Index 2 is passed along with the list, whose positions 0 to
                                    // 2 hold follow, message and recommend at this point. If the
                                    // settings button lands at index 2, the final order is follow,
                                    // message, settings, recommend, four items. With either gate
                                    // off, the list stays at three.
                                    ListProtector.add(
                                        this,
                                        2,
                                        createComponent(
                                            componentId = "cta_settings_button",
                                            componentName = "cta_settings_button",
                                        ),
                                    )
                                }
                            },
                        ),
                        createComponent(
                            componentId = "bio",
                            componentName = "bio",
                            components = listOf(
                                createComponent(
                                    componentId = "bio_signature",
                                    componentName = "bio_signature",
                                    bizData = n().apply {
                                        // The bio group holds a single signature item whose
                                        // describe text is empty. Neither bio nor its item has
                                        // eventParams.
                                        LJJ("describe", n().apply { LJJII("text", "") })
                                    },
                                ),
                            ),
                        ),
                    ),
                )
                // The other-user tab row always has two entries: the public post tab and a node
                // with empty id and name. Only the public post tab reports events, under
                // tab/output_tab.
                tabsComponents = createComponent(
                    componentId = "profile_tab",
                    componentName = "profile_tab",
                    components = listOf(
                        createComponent(
                            componentId = "profile_tab_base_item",
                            componentName = "profile_tab_public_post",
                            bizData = n().apply {
                                LJJ(
                                    "icon",
                                    n().apply {
                                        // The key comes from getPublicPostIconKey, which returns
                                        // defaultIconKey.value, so this tab gets "IconCube".
                                        LJJII("icon_key", getPublicPostIconKey())
                                    },
                                )
                                LJJ(
                                    "user_profile_guide",
                                    n().apply {
                                        // user_profile_guide gets an inner n with guide_text and
                                        // guide_key both given empty strings. user_now_pack_info
                                        // below gets an inner n with 1 for user_now_status.
                                        LJJII("guide_text", "")
                                        LJJII("guide_key", "")
                                    },
                                )
                                LJJ(
                                    "user_now_pack_info",
                                    n().apply {
                                        LJJIFFI(1, "user_now_status")
                                    },
                                )
                            },
                            eventParams = buildEventParams("tab", "output_tab"),
                        ),
                        createComponent(
                            componentId = "",
                            componentName = "",
                        ),
                    ),
                )
                // Every builder ends by setting common to a new ProfileCommonInfo with mode
                // "normal_mode". No branch in this object produces another mode.
                common = ProfileCommonInfo().apply {
                    mode = "normal_mode"
                }
            }
        }
    }

    /**
     * Builds the other-user layout that buildUser uses when isAlignLeftAvatarRight is true. The
     * nav bar matches the default except in two ways: the nickname item has no eventParams, and
     * nav_bar_end is always bell, search, more, without checking navParams. The header is info,
     * cta, bio, with the avatar placed inside user_basic_info on the side chosen by
     * isAvatarOnRight.
     */
    private fun getAlignLeftAndAvatarRightOtherUser(): ProfileUser {
        return ProfileUser().apply {
            navBarComponents = createComponent(
                componentId = "nav_bar",
                componentName = "nav_bar",
                components = listOf(
                    createComponent(
                        componentId = "nav_bar_start",
                        componentName = "nav_bar_start",
                        components = listOf(
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_start_back",
                                bizData = n().apply {
                                    LJJ("icon", n().apply { LJJII("icon_key", "IconArrowLeftLTR") })
                                    LJJII("accessibility", "accessibilityLabels_profile_btn_back")
                                },
                                eventParams = buildEventParams("nav", "back_button"),
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "nav_bar_center",
                        componentName = "nav_bar_center",
                        components = if (!AvatarCenterSetting.avatarCenterFlag.value) {
                            // Unlike the default tree, the nickname item here has no eventParams,
                            // whatever isNickNameShown returns. Only the avatar variant in the
                            // else branch carries events.
                            listOf(
                                createComponent(
                                    componentId = "nav_bar_base_item",
                                    componentName = "nav_bar_center_nickname",
                                    bizData = n().apply {
                                        LJJ("icon", n().apply { LJJII("icon_key", "icon_chevron_down_fill") })
                                    },
                                ),
                            )
                        } else {
                            listOf(
                                createComponent(
                                    componentId = "nav_bar_base_item",
                                    componentName = "nav_bar_center_avatar",
                                    eventParams = buildEventParams("nav", "avatar_avatar"),
                                ),
                            )
                        },
                    ),
                    createComponent(
                        componentId = "nav_bar_end",
                        componentName = "nav_bar_end",
                        components = listOf(
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_end_bell",
                                bizData = n().apply {
                                    // nav_bar_end is fixed at three items: bell, search, and more
                                    // with iconarrowturnupright. This matches buildUser's
                                    // navParams-disabled branch, and CommonParams.navParams is not
                                    // consulted in this layout.
                                    LJJ("icon", n().apply { LJJII("icon_key", "iconbell") })
                                    LJJIFFI(2, "live_push_notification_status")
                                    LJJ(
                                        "nudge_guide_info", n().apply {
                                            LJJIFFI(0, "guide_time")
                                            LJJI(false, "show_guide")
                                        },
                                    )
                                },
                                eventParams = buildEventParams("nav", "nav_bell"),
                            ),
                            searchComponent,
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_end_more",
                                bizData = n().apply {
                                    LJJ("icon", n().apply { LJJII("icon_key", "iconarrowturnupright") })
                                },
                                eventParams = buildEventParams("nav", "more"),
                            ),
                        ),
                    ),
                ),
            )
            // Header order here is info, cta, bio. user_basic_info holds three children: an avatar
            // slot, user_info and a second avatar slot. user_info nests the name info, the account
            // base info and the relation row, so the counts live inside user_info rather than
            // beside it.
            headerComponents = createComponent(
                componentId = "header",
                componentName = "header",
                components = listOf(
                    createComponent(
                        componentId = "info",
                        componentName = "info",
                        components = listOf(
                            createComponent(
                                componentId = "user_basic_info",
                                componentName = "user_basic_info",
                                components = listOf(
                                    if (!RtlLayoutUtils.isAvatarOnRight()) {
                                        // Left slot: header_avatar when isAvatarOnRight is false,
                                        // otherwise a node with empty id and name. The right slot
                                        // below uses the opposite test. As long as isAvatarOnRight
                                        // returns the same value on both reads, exactly one slot
                                        // holds the avatar and user_basic_info keeps three
                                        // children.
                                        createComponent(
                                            componentId = "header_avatar",
                                            componentName = "header_avatar",
                                            components = listOf(
                                                createComponent(
                                                    componentId = "avatar_normal",
                                                    componentName = "avatar_normal",
                                                ),
                                            ),
                                        )
                                    } else {
                                        createComponent(
                                            componentId = "",
                                            componentName = "",
                                        )
                                    },
                                    createComponent(
                                        componentId = "user_info",
                                        componentName = "user_info",
                                        components = listOf(
                                            createComponent(
                                                componentId = "user_account_name_info",
                                                componentName = "user_account_name_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_account_name_info_base_item",
                                                        componentName = "user_info_nickname",
                                                        bizData = n().apply {
                                                            // The name group is always present here, unlike the
                                                            // default tree, where isNameShown can replace it
                                                            // with an empty node.
                                                            LJJ("describe", n().apply { LJJII("text", "") })
                                                        },
                                                        eventParams = buildEventParams("info", "nick_name"),
                                                    ),
                                                ),
                                            ),
                                            createComponent(
                                                componentId = "user_account_base_info",
                                                componentName = "user_account_base_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_info_base_item",
                                                        componentName = "user_account_user_name",
                                                        bizData = n().apply {
                                                            // The user_name event pair is on this item itself,
                                                            // not on user_account_base_info as in the default
                                                            // tree.
                                                            LJJI(false, "username_update_reminder")
                                                            LJJ("describe", n().apply { LJJII("text", "@") })
                                                        },
                                                        eventParams = buildEventParams("info", "user_name"),
                                                    ),
                                                ),
                                            ),
                                            createComponent(
                                                componentId = "user_relation_info",
                                                componentName = "user_relation_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "relation_info_base_item",
                                                        componentName = "relation_info_following",
                                                        bizData = n().apply {
                                                            // These are the same three relation items and 0
                                                            // count entries as the default tree, but placed as
                                                            // user_info's third child instead of a sibling of
                                                            // user_info.
                                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_following") })
                                                            LJJIFFI(0, "following_count")
                                                        },
                                                        eventParams = buildEventParams("info", "relation_info_following"),
                                                    ),
                                                    createComponent(
                                                        componentId = "relation_info_base_item",
                                                        componentName = "relation_info_follower",
                                                        bizData = n().apply {
                                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_follower") })
                                                            LJJIFFI(0, "follower_count")
                                                        },
                                                        eventParams = buildEventParams("info", "relation_info_follower"),
                                                    ),
                                                    createComponent(
                                                        componentId = "relation_info_base_item",
                                                        componentName = "relation_info_like",
                                                        bizData = n().apply {
                                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_hearts") })
                                                            LJJIFFI(0, "like_count")
                                                        },
                                                        eventParams = buildEventParams("info", "relation_info_like"),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                    if (RtlLayoutUtils.isAvatarOnRight()) {
                                        // Right slot: header_avatar only when isAvatarOnRight is
                                        // true. For example, with true the children are an empty
                                        // node, user_info, header_avatar; with false they are
                                        // header_avatar, user_info, an empty node.
                                        createComponent(
                                            componentId = "header_avatar",
                                            componentName = "header_avatar",
                                            components = listOf(
                                                createComponent(
                                                    componentId = "avatar_normal",
                                                    componentName = "avatar_normal",
                                                ),
                                            ),
                                        )
                                    } else {
                                        createComponent(
                                            componentId = "",
                                            componentName = "",
                                        )
                                    },
                                ),
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "cta",
                        componentName = "cta",
                        components = mutableListOf(
                            createComponent(
                                componentId = "cta_social_follow",
                                componentName = "cta_social_follow",
                            ),
                            createComponent(
                                componentId = "cta_social_message",
                                componentName = "cta_social_message",
                                bizData = n().apply {
                                    LJJ("can_message_follow_status_list", toJsonArray(0, 1, 2, 4))
                                    LJJI(false, "show_messaging_entrance_on_profile")
                                },
                            ),
                            createComponent(
                                componentId = "cta_recommend_button",
                                componentName = "cta_recommend_button",
                            ),
                        ).apply {
                            // This is the same settings-button rule as the default tree: the
                            // button is added at index 2 only when both gates are on, giving four
                            // cta items, and otherwise there are three.
                            if (SettingsButtonGate.isEnabled() && AliasPermissionFlag.isEnabled()) {
                                ListProtector.add(
                                    this,
                                    2,
                                    createComponent(
                                        componentId = "cta_settings_button",
                                        componentName = "cta_settings_button",
                                    ),
                                )
                            }
                        },
                    ),
                    createComponent(
                        componentId = "bio",
                        componentName = "bio",
                        components = listOf(
                            createComponent(
                                componentId = "bio_signature",
                                componentName = "bio_signature",
                                bizData = n().apply {
                                    LJJ("describe", n().apply { LJJII("text", "") })
                                },
                            ),
                        ),
                    ),
                ),
            )
            // The tab row matches the default: the public post tab followed by an empty node, two
            // entries in all.
            tabsComponents = createComponent(
                componentId = "profile_tab",
                componentName = "profile_tab",
                components = listOf(
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_public_post",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    LJJII("icon_key", getPublicPostIconKey())
                                },
                            )
                            LJJ(
                                "user_profile_guide",
                                n().apply {
                                    LJJII("guide_text", "")
                                    LJJII("guide_key", "")
                                },
                            )
                            LJJ(
                                "user_now_pack_info",
                                n().apply {
                                    LJJIFFI(1, "user_now_status")
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "output_tab"),
                    ),
                    createComponent(
                        componentId = "",
                        componentName = "",
                    ),
                ),
            )
            common = ProfileCommonInfo().apply {
                mode = "normal_mode"
            }
        }
    }

    /**
     * Builds the aligned-left other-user layout. buildUser calls it when isAlignLeft is true and
     * isAlignLeftAvatarRight is false. The nav bar matches getAlignLeftAndAvatarRightOtherUser. In
     * the header, the avatar is always first in user_basic_info, the relation row is a sibling of
     * user_basic_info under info rather than inside user_info, and bio comes before cta.
     */
    fun buildAlignLeftUser(): ProfileUser {
        return ProfileUser().apply {
            navBarComponents = createComponent(
                componentId = "nav_bar",
                componentName = "nav_bar",
                components = listOf(
                    createComponent(
                        componentId = "nav_bar_start",
                        componentName = "nav_bar_start",
                        components = listOf(
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_start_back",
                                bizData = n().apply {
                                    LJJ("icon", n().apply { LJJII("icon_key", "IconArrowLeftLTR") })
                                    LJJII("accessibility", "accessibilityLabels_profile_btn_back")
                                },
                                eventParams = buildEventParams("nav", "back_button"),
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "nav_bar_center",
                        componentName = "nav_bar_center",
                        components = if (!AvatarCenterSetting.avatarCenterFlag.value) {
                            // The center follows avatarCenterFlag as in the other layouts. As in
                            // getAlignLeftAndAvatarRightOtherUser, the nickname item carries no
                            // events.
                            listOf(
                                createComponent(
                                    componentId = "nav_bar_base_item",
                                    componentName = "nav_bar_center_nickname",
                                    bizData = n().apply {
                                        LJJ("icon", n().apply { LJJII("icon_key", "icon_chevron_down_fill") })
                                    },
                                ),
                            )
                        } else {
                            listOf(
                                createComponent(
                                    componentId = "nav_bar_base_item",
                                    componentName = "nav_bar_center_avatar",
                                    eventParams = buildEventParams("nav", "avatar_avatar"),
                                ),
                            )
                        },
                    ),
                    createComponent(
                        componentId = "nav_bar_end",
                        componentName = "nav_bar_end",
                        components = listOf(
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_end_bell",
                                bizData = n().apply {
                                    // This is the same fixed three-item end as the avatar-right
                                    // layout: bell with its nudge_guide_info, the shared
                                    // searchComponent, then more.
                                    LJJ("icon", n().apply { LJJII("icon_key", "iconbell") })
                                    LJJIFFI(2, "live_push_notification_status")
                                    LJJ(
                                        "nudge_guide_info", n().apply {
                                            LJJIFFI(0, "guide_time")
                                            LJJI(false, "show_guide")
                                        },
                                    )
                                },
                                eventParams = buildEventParams("nav", "nav_bell"),
                            ),
                            searchComponent,
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_end_more",
                                bizData = n().apply {
                                    LJJ("icon", n().apply { LJJII("icon_key", "iconarrowturnupright") })
                                },
                                eventParams = buildEventParams("nav", "more"),
                            ),
                        ),
                    ),
                ),
            )
            // Header order is info, then bio, then cta, unlike the other two other-user layouts,
            // which put cta before bio. info holds two children: user_basic_info, containing the
            // avatar and user_info, and then user_relation_info.
            headerComponents = createComponent(
                componentId = "header",
                componentName = "header",
                components = listOf(
                    createComponent(
                        componentId = "info",
                        componentName = "info",
                        components = listOf(
                            createComponent(
                                componentId = "user_basic_info",
                                componentName = "user_basic_info",
                                components = listOf(
                                    createComponent(
                                        componentId = "header_avatar",
                                        componentName = "header_avatar",
                                        components = listOf(
                                            createComponent(
                                                componentId = "avatar_normal",
                                                componentName = "avatar_normal",
                                            ),
                                        ),
                                    ),
                                    createComponent(
                                        componentId = "user_info",
                                        componentName = "user_info",
                                        components = listOf(
                                            createComponent(
                                                componentId = "user_account_name_info",
                                                componentName = "user_account_name_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_account_name_info_base_item",
                                                        componentName = "user_info_nickname",
                                                        bizData = n().apply {
                                                            // The nickname item is unconditional and has an
                                                            // empty describe text, the same bizData shape as in
                                                            // the other trees.
                                                            LJJ("describe", n().apply { LJJII("text", "") })
                                                        },
                                                        eventParams = buildEventParams("info", "nick_name"),
                                                    ),
                                                ),
                                            ),
                                            createComponent(
                                                componentId = "user_account_base_info",
                                                componentName = "user_account_base_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_info_base_item",
                                                        componentName = "user_account_user_name",
                                                        bizData = n().apply {
                                                            // The account name item is given false for the
                                                            // reminder and "@" for its describe text, and it
                                                            // carries its own user_name event pair.
                                                            LJJI(false, "username_update_reminder")
                                                            LJJ("describe", n().apply { LJJII("text", "@") })
                                                        },
                                                        eventParams = buildEventParams("info", "user_name"),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                ),
                                eventParams = buildEventParams("info", "relation_info_follower"),
                            ),
                            createComponent(
                                componentId = "user_relation_info",
                                componentName = "user_relation_info",
                                components = listOf(
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_following",
                                        bizData = n().apply {
                                            // The relation items repeat the default tree's keys
                                            // and 0 counts. Only their position in the tree
                                            // differs.
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_following") })
                                            LJJIFFI(0, "following_count")
                                        },
                                        eventParams = buildEventParams("info", "relation_info_following"),
                                    ),
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_follower",
                                        bizData = n().apply {
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_follower") })
                                            LJJIFFI(0, "follower_count")
                                        },
                                        eventParams = buildEventParams("info", "relation_info_follower"),
                                    ),
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_like",
                                        bizData = n().apply {
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_hearts") })
                                            LJJIFFI(0, "like_count")
                                        },
                                        eventParams = buildEventParams("info", "relation_info_like"),
                                    ),
                                ),
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "bio",
                        componentName = "bio",
                        components = listOf(
                            createComponent(
                                componentId = "bio_signature",
                                componentName = "bio_signature",
                                bizData = n().apply {
                                    // bio is the header's second group here, so code indexing the
                                    // header's children finds bio at 1 and cta at 2, the reverse
                                    // of the other two other-user layouts.
                                    LJJ("describe", n().apply { LJJII("text", "") })
                                },
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "cta",
                        componentName = "cta",
                        components = mutableListOf(
                            createComponent(
                                componentId = "cta_social_follow",
                                componentName = "cta_social_follow",
                            ),
                            createComponent(
                                componentId = "cta_social_message",
                                componentName = "cta_social_message",
                                bizData = n().apply {
                                    LJJ("can_message_follow_status_list", toJsonArray(0, 1, 2, 4))
                                    LJJI(false, "show_messaging_entrance_on_profile")
                                },
                            ),
                            createComponent(
                                componentId = "cta_recommend_button",
                                componentName = "cta_recommend_button",
                            ),
                        ).apply {
                            // cta keeps the same optional settings button at index 2, gated on
                            // both flags. With both on there are four items, otherwise three.
                            if (SettingsButtonGate.isEnabled() && AliasPermissionFlag.isEnabled()) {
                                ListProtector.add(
                                    this,
                                    2,
                                    createComponent(
                                        componentId = "cta_settings_button",
                                        componentName = "cta_settings_button",
                                    ),
                                )
                            }
                        },
                    ),
                ),
            )
            // This is the same two-entry tab row as the other other-user layouts, with the public
            // post tab first.
            tabsComponents = createComponent(
                componentId = "profile_tab",
                componentName = "profile_tab",
                components = listOf(
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_public_post",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    LJJII("icon_key", getPublicPostIconKey())
                                },
                            )
                            LJJ(
                                "user_profile_guide",
                                n().apply {
                                    LJJII("guide_text", "")
                                    LJJII("guide_key", "")
                                },
                            )
                            LJJ(
                                "user_now_pack_info",
                                n().apply {
                                    LJJIFFI(1, "user_now_status")
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "output_tab"),
                    ),
                    createComponent(
                        componentId = "",
                        componentName = "",
                    ),
                ),
            )
            common = ProfileCommonInfo().apply {
                mode = "normal_mode"
            }
        }
    }

    /**
     * Builds the layout for the viewer's own profile; buildUser never calls it. It reads no
     * RtlLayoutUtils or AvatarCenterSetting flags. The nav start is empty, the center is always
     * the nickname item, and the end is search plus a settings item. The header is a single info
     * group with the avatar, user_info and an edit button, plus a relation row, and the tab row
     * has four tabs. Only SettingsPanelConfig and ComponentVisibility are read per call.
     */
    fun buildSelfUser(): ProfileUser {
        return ProfileUser().apply {
            // nav_bar_start is created with no children, so its components field stays null rather
            // than holding an empty list.
            navBarComponents = createComponent(
                componentId = "nav_bar",
                componentName = "nav_bar",
                components = listOf(
                    createComponent(
                        componentId = "nav_bar_start",
                        componentName = "nav_bar_start",
                    ),
                    createComponent(
                        componentId = "nav_bar_center",
                        componentName = "nav_bar_center",
                        components = listOf(
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_center_nickname",
                                bizData = n().apply {
                                    // The nickname item always fills the center here and has no
                                    // eventParams.
                                    LJJ("icon", n().apply { LJJII("icon_key", "icon_chevron_down_fill") })
                                },
                            ),
                        ),
                    ),
                    createComponent(
                        componentId = "nav_bar_end",
                        componentName = "nav_bar_end",
                        components = listOf(
                            searchComponent,
                            createComponent(
                                componentId = "nav_bar_base_item",
                                componentName = "nav_bar_end_settings",
                                bizData = n().apply {
                                    // The settings item uses the same icon3lineshorizontal2 key as
                                    // buildUser's more item. Unlike the other nav items, it has
                                    // one child component, whose form depends on
                                    // SettingsPanelConfig. It has no eventParams itself; the
                                    // nav/setting pair is attached to the enclosing nav_bar_end
                                    // node.
                                    LJJ("icon", n().apply { LJJII("icon_key", "icon3lineshorizontal2") })
                                },
                                components = listOf(
                                    if (SettingsPanelConfig.isLegacyLayoutEnabled()) {
                                        createComponent(
                                            componentId = "content_section",
                                            componentName = "content_section",
                                            components = listOf(
                                                createComponent(
                                                    componentId = "content_section_cell_list_base_item",
                                                    componentName = "content_section_cell_list_others",
                                                    components = listOf(
                                                        createComponent(
                                                            componentId = "content_section_cell_base_item",
                                                            componentName = "content_section_cell_settings_and_privacy",
                                                            bizData = n().apply {
                                                                LJJ("icon", n().apply { LJJII("icon_key", "IconGear") })
                                                                LJJ(
                                                                    "describe",
                                                                    n().apply { LJJII("text", "Settings and privacy") },
                                                                )
                                                            },
                                                            action = listOf(
                                                                Action().apply {
                                                                    // The action has type "router" and a RouterInfo
                                                                    // whose url holds the settings route. It is the only
                                                                    // element of the list, which createComponent stores
                                                                    // as actions.
                                                                    type = "router"
                                                                    router = Action.RouterInfo().apply {
                                                                        url = "aweme://setting"
                                                                    }
                                                                },
                                                            ),
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        )
                                    } else {
                                        // Non-legacy form: the same bizData and action are given
                                        // directly to a settings_semi_pop_up item, with no section
                                        // or cell list around it.
                                        createComponent(
                                            componentId = "settings_semi_pop_up_base_item",
                                            componentName = "settings_semi_pop_up_settings_and_privacy",
                                            bizData = n().apply {
                                                LJJ("icon", n().apply { LJJII("icon_key", "IconGear") })
                                                LJJ(
                                                    "describe",
                                                    n().apply { LJJII("text", "Settings and privacy") },
                                                )
                                            },
                                            action = listOf(
                                                Action().apply {
                                                    type = "router"
                                                    router = Action.RouterInfo().apply {
                                                        url = "aweme://setting"
                                                    }
                                                },
                                            ),
                                        )
                                    },
                                ),
                            ),
                        ),
                        eventParams = buildEventParams("nav", "setting"),
                    ),
                ),
            )
            // The self header has only an info group, with no cta or bio groups. user_basic_info
            // holds avatar, user_info and user_info_manage in that order, and user_relation_info
            // follows it under info.
            headerComponents = createComponent(
                componentId = "header",
                componentName = "header",
                components = listOf(
                    createComponent(
                        componentId = "info",
                        componentName = "info",
                        components = listOf(
                            createComponent(
                                componentId = "user_basic_info",
                                componentName = "user_basic_info",
                                components = listOf(
                                    createComponent(
                                        componentId = "header_avatar",
                                        componentName = "header_avatar",
                                        components = listOf(
                                            createComponent(
                                                componentId = "avatar_normal",
                                                componentName = "avatar_normal",
                                            ),
                                        ),
                                    ),
                                    createComponent(
                                        componentId = "user_info",
                                        componentName = "user_info",
                                        components = listOf(
                                            createComponent(
                                                componentId = "user_account_name_info",
                                                componentName = "user_account_name_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_account_name_info_base_item",
                                                        componentName = "user_info_nickname",
                                                        bizData = n().apply {
                                                            LJJ("describe", n().apply { LJJII("text", "") })
                                                        },
                                                        eventParams = buildEventParams("info", "nick_name"),
                                                    ),
                                                ),
                                            ),
                                            createComponent(
                                                componentId = "user_account_base_info",
                                                componentName = "user_account_base_info",
                                                components = listOf(
                                                    createComponent(
                                                        componentId = "user_info_base_item",
                                                        componentName = "user_account_user_name",
                                                        bizData = n().apply {
                                                            LJJI(false, "username_update_reminder")
                                                            LJJ("describe", n().apply { LJJII("text", "@") })
                                                        },
                                                        eventParams = buildEventParams("info", "user_name"),
                                                    ),
                                                ),
                                            ),
                                        ),
                                    ),
                                    createComponent(
                                        componentId = "user_info_manage",
                                        componentName = "user_info_manage",
                                        components = listOf(
                                            createComponent(
                                                componentId = "user_info_manage_base_item",
                                                componentName = "user_info_manage_edit_profile",
                                                bizData = n().apply {
                                                    // The edit button's describe text is "Edit", its
                                                    // icon key is IconPen, and its single router action
                                                    // holds the profile edit route. It has no
                                                    // eventParams.
                                                    LJJ("describe", n().apply { LJJII("text", "Edit") })
                                                    LJJ("icon", n().apply { LJJII("icon_key", "IconPen")})
                                                },
                                                action = listOf(Action().apply {
                                                    type = "router"
                                                    router = Action.RouterInfo().apply {
                                                        url = "aweme://profile_edit"
                                                    }
                                                })
                                            )
                                        )
                                    )
                                ),
                                eventParams = buildEventParams("info", "relation_info_follower"),
                            ),
                            createComponent(
                                componentId = "user_relation_info",
                                componentName = "user_relation_info",
                                components = listOf(
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_following",
                                        bizData = n().apply {
                                            // The self relation items pass only the describe n.
                                            // Unlike the other-user trees, no following_count,
                                            // follower_count or like_count entries are given here.
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_following") })
                                        },
                                        eventParams = buildEventParams("info", "relation_info_following"),
                                    ),
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_follower",
                                        bizData = n().apply {
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_follower") })
                                        },
                                        eventParams = buildEventParams("info", "relation_info_follower"),
                                    ),
                                    createComponent(
                                        componentId = "relation_info_base_item",
                                        componentName = "relation_info_like",
                                        bizData = n().apply {
                                            LJJ("describe", n().apply { LJJII("starling_key", "mus_hearts") })
                                        },
                                        eventParams = buildEventParams("info", "relation_info_like"),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            )
            // Four tabs, in order: public post, private, favorite, like. Each tab after the first
            // reads its icon from the matching lazy key, and each reports its own tab scene.
            tabsComponents = createComponent(
                componentId = "profile_tab",
                componentName = "profile_tab",
                components = listOf(
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_public_post",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    LJJII("icon_key", getPublicPostIconKey())
                                },
                            )
                            LJJ(
                                "user_profile_guide",
                                n().apply {
                                    LJJII("guide_text", "")
                                    LJJII("guide_key", "")
                                },
                            )
                            LJJ(
                                "user_now_pack_info",
                                n().apply {
                                    LJJIFFI(1, "user_now_status")
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "output_tab"),
                    ),
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_private",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    // privateIconKey.value gives "IconBookmarkSimple". The
                                    // favorite tab below gets "IconBookmark" and the like tab gets
                                    // "IconHeart".
                                    LJJII("icon_key", privateIconKey.value)
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "private_tab"),
                    ),
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_favorite",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    LJJII("icon_key", favoriteIconKey.value)
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "collection_tab"),
                    ),
                    createComponent(
                        componentId = "profile_tab_base_item",
                        componentName = "profile_tab_like",
                        bizData = n().apply {
                            LJJ(
                                "icon",
                                n().apply {
                                    LJJII("icon_key", likeIconKey.value)
                                },
                            )
                        },
                        eventParams = buildEventParams("tab", "likes_tab"),
                    ),
                ),
            )
            common = ProfileCommonInfo().apply {
                mode = "normal_mode"
            }
        }
    }

    /**
     * The single node factory used for every node in the trees. Only the id and name are required;
     * bizData, action, components and eventParams default to null. Nothing is validated, so empty
     * strings are accepted, as the empty-slot nodes show.
     */
    fun createComponent(
        componentId: String,
        componentName: String,
        bizData: n? = null,
        action: List<Action>? = null,
        components: List<ProfileComponents>? = null,
        eventParams: List<EventParams>? = null,
    ): ProfileComponents {
        return ProfileComponents().apply {
            this.componentId = componentId
            this.componentName = componentName
            this.bizData = bizData
            // The singular action parameter goes into the plural actions property. Callers name it
            // action, as the settings and edit items do.
            this.actions = action
            this.components = components
            this.eventParams = eventParams
        }
    }

    /**
     * Builds the tracking pair attached to a node. When ComponentVisibility is off it returns
     * null, and the node then carries no eventParams. Otherwise it returns two new EventParams,
     * each with its own bizParams holding component_field and scene. For example,
     * buildEventParams("tab", "likes_tab") yields both events with field tab and scene likes_tab.
     * The flag is read again on every call, except for searchComponent, whose pair was fixed at
     * initialization.
     */
    fun buildEventParams(field: String?, scene: String?): List<EventParams>? {
        return if (!ComponentVisibility.isEnabled()) {
            null
        } else {
            listOf(
                EventParams().apply {
                    event = "profile_info_collect"
                    // The collect event comes first in the list with type 5, and the click event
                    // follows with type 4.
                    type = 5
                    bizParams = n().apply {
                        // field and scene are passed through as given, including null. Each event
                        // builds a separate n for bizParams, so the two events do not share one
                        // instance.
                        LJJII("component_field", field)
                        LJJII("scene", scene)
                    }
                },
                EventParams().apply {
                    event = "profile_info_click"
                    type = 4
                    bizParams = n().apply {
                        LJJII("component_field", field)
                        LJJII("scene", scene)
                    }
                },
            )
        }
    }

    /**
     * Creates an h, calls LJJI on it once per argument in argument order, and returns it. For
     * toJsonArray(0, 1, 2, 4) that is four calls, with 0, 1, 2 and 4. With no arguments, the h is
     * returned with no calls made.
     */
    fun toJsonArray(vararg vals: Number): h {
        val array = h()
        for (i in vals) {
            array.LJJI(i)
        }
        return array
    }

    /**
     * Returns defaultIconKey.value, "IconCube", for the public post tab in every builder. The
     * first call runs the lazy initializer, and later calls return the stored string.
     */
    fun getPublicPostIconKey(): String {
        return defaultIconKey.value
    }
}
