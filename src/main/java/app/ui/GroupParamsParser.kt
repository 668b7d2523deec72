/*
 * Turns a Bundle of mostly string extras into a GroupIntegratedParam that pairs group-creation
 * settings with group-list panel settings. Both public functions first call parseCommonParams for
 * the shared keys, then read their own keys and build the same two nested objects. The creation
 * variant adds an after-creation extra map, and the list variant adds a join source. A null bundle
 * is allowed, and every read falls back to a default.
 */
package app.ui

import android.os.Bundle

object GroupParamsParser {

// 参数默认值
const val DEFAULT_VALUE = 0

/**
 * 解析群创建相关参数
 *
 * @param bundle Intent extra参数，包含群创建所需的各参数
 * @return GroupIntegratedParam 解析后的参数对象
 */
@Suppress("ComplexMethod")
fun parseGroupCreationParams(bundle: Bundle?): GroupIntegratedParam {

    // 解析公共参数
    val commonParams = parseCommonParams(bundle)

    val enterFrom = commonParams.enterFrom
    val enterMethod = commonParams.enterMethod
    val groupCategory = commonParams.groupCategory
    val groupType = commonParams.groupType
    val businessType = commonParams.businessType
    val isFullScreen = commonParams.isFullScreen
    val disableBackgroundMask = commonParams.disableMask

    // 群创建特有字段
    val panelHeightRatio = bundle?.getString("panel_height_ratio")?.toFloatOrNull()
    // panel_height_ratio just above stays null when it is absent or not a float, so "0.7" gives
    // 0.7f but "70%" gives null. A missing default_group_name becomes an empty string.
    val defaultGroupName = bundle?.getString("default_group_name").orEmpty()

    // 建群后跳转相关参数
    val createGroupLandingPage =
        bundle?.getString("create_group_landing_page")?.toIntOrNull() ?: ChatRoomType.CHAT_ROOM.value
    val quickChatViewType = commonParams.quickChatViewType
    val trafficType = commonParams.trafficType

    // Unlike the other keys, these two use typed getters, so invite_list_type must be an int array
    // and time_range an int. A string "7" for time_range yields DEFAULT_VALUE 0, and the array
    // entry is null when absent.
    val afterGroupCreatedExtra = mapOf<String, Any?>(
        "invite_list_type" to bundle?.getIntArray("invite_list_type"),
        "time_range" to (bundle?.getInt("time_range", DEFAULT_VALUE) ?: DEFAULT_VALUE)
    )

    // 封装成AfterGroupCreationParams对象
    val afterGroupCreationParams = AfterGroupCreationParams(
        createGroupLandingPage = createGroupLandingPage,
        quickChatViewType = quickChatViewType,
        trafficType = trafficType,
        afterGroupCreatedExtra = afterGroupCreatedExtra
    )

    // 封装成PublicGroupCreationParam对象
    val publicGroupCreationParam = PublicGroupCreationParam(
        enterFrom = enterFrom,
        enterMethod = enterMethod,
        category = groupCategory,
        groupType = groupType,
        businessType = businessType,
        afterCreationParam = afterGroupCreationParams,
        isFullScreen = isFullScreen,
        panelHeightRatio = panelHeightRatio,
        disableBackgroundMask = disableBackgroundMask,
        defaultGroupName = defaultGroupName
    )
    // UNKNOWN widens the list to every AccessCriteriaType constant, UNKNOWN included. Any other
    // code narrows it to the single type that fromValue maps it to.
    val allGroupTypeList = if (businessType == AccessCriteriaType.UNKNOWN.value) {
        AccessCriteriaType.values().toList()
    } else {
        listOf(AccessCriteriaType.fromValue(businessType))
    }
    // Exclusion works the other way round: UNKNOWN excludes nothing, so the default gives an empty
    // list.
    val excludeGroupTypeList = when (commonParams.excludeBusinessType) {
        AccessCriteriaType.UNKNOWN.value -> {
            emptyList()
        }

        else -> {
            listOf(AccessCriteriaType.fromValue(commonParams.excludeBusinessType))
        }
    }

    // 单元格边距，默认 12
    val cellMargin = bundle?.getString("cell_margin")?.toIntOrNull() ?: 12

    // 群列表面板参数
    val groupListPanelParam = GroupListPanelParam(
        previousPage = enterFrom,
        enterMethod = enterMethod,
        creatorUid = bundle?.getString("creator_uid").orEmpty(),
        isFullScreen = isFullScreen,
        disableBackgroundMask = disableBackgroundMask,
        quickChatViewType = quickChatViewType,
        trafficType = trafficType,
        groupType = groupType,
        allGroupTypeList = allGroupTypeList,
        excludeGroupTypeList = excludeGroupTypeList,
        uiConfigParam = GroupListUIConfigParam(cellMargin)
    )

    // The cellMargin above falls back to 12 for a missing or non-integer cell_margin such as
    // "12dp". The panel built here sets no joinGroupSource, unlike the one in
    // parseGroupListParams.
    val integratedParam = GroupIntegratedParam(
        publicGroupCreationParam = publicGroupCreationParam,
        panelParam = groupListPanelParam
    )

    // 返回包含所有解析后参数的GroupIntegratedParam对象
    return integratedParam
}

/**
 * 解析群列表相关参数
 */
@Suppress("ComplexMethod")
fun parseGroupListParams(bundle: Bundle?): GroupIntegratedParam {

    // 解析公共参数
    val commonParams = parseCommonParams(bundle)

    val enterFrom = commonParams.enterFrom
    val enterMethod = commonParams.enterMethod
    val isFullScreen = commonParams.isFullScreen
    val disableBackgroundMask = commonParams.disableMask
    val quickChatViewType = commonParams.quickChatViewType
    val trafficType = commonParams.trafficType
    val groupType = commonParams.groupType
    val businessType = commonParams.businessType
    val category = commonParams.groupCategory

    // 解析业务类型列表
    val allGroupTypeList = if (businessType == AccessCriteriaType.UNKNOWN.value) {
        AccessCriteriaType.values().toList()
    } else {
        listOf(AccessCriteriaType.fromValue(businessType))
    }
    // 解析需要排除的业务类型
    val excludeBusinessType = commonParams.excludeBusinessType
    // The inclusion and exclusion rules are the same as in parseGroupCreationParams, so one bundle
    // filters group types the same way through both functions.
    val excludeGroupTypeList = when (excludeBusinessType) {
        AccessCriteriaType.UNKNOWN.value -> emptyList()
        else -> listOf(AccessCriteriaType.fromValue(excludeBusinessType))
    }
    // 构建特有的群列表参数

    // 从参数中获取创建者UID
    val creatorUid: String = bundle?.getString("creator_uid").orEmpty()

    // 单元格边距，默认 12
    val cellMargin = bundle?.getString("cell_margin")?.toIntOrNull() ?: 12

    // An explicit join_group_source is mapped through JoinGroupSource.fromValue. When the key is
    // missing or that mapping gives null, the elvis falls through to the profile rule. That rule
    // needs both enter_from "profile_advanced" and enter_method "profile_advanced_entrance_click"
    // and gives null otherwise.
    val panelParam = GroupListPanelParam(
        previousPage = enterFrom,
        enterMethod = enterMethod,
        creatorUid = creatorUid,
        isFullScreen = isFullScreen,
        disableBackgroundMask = disableBackgroundMask,
        joinGroupSource = bundle?.getString("join_group_source")?.let { JoinGroupSource.fromValue(it) }
            ?: if (enterFrom == "profile_advanced" && enterMethod == "profile_advanced_entrance_click") {
                JoinGroupSource.JOIN_PROFILE_CREATOR_GROUP_LIST
            } else {
                null
            },
        quickChatViewType = quickChatViewType,
        trafficType = trafficType,
        groupType = groupType,
        allGroupTypeList = allGroupTypeList,
        excludeGroupTypeList = excludeGroupTypeList,
        uiConfigParam = GroupListUIConfigParam(cellMargin)
    )

    // 群创建特有字段
    val panelHeightRatio = bundle?.getString("panel_height_ratio")?.toFloatOrNull()

    val defaultGroupName = bundle?.getString("default_group_name").orEmpty()

    // The creation fields are parsed here too, so the result carries both halves. The landing page
    // falls back to ChatRoomType.CHAT_ROOM.value. No afterGroupCreatedExtra is passed below, so
    // AfterGroupCreationParams keeps its own default for it.
    val createGroupLandingPage =
        bundle?.getString("create_group_landing_page")?.toIntOrNull() ?: ChatRoomType.CHAT_ROOM.value

    // 封装成AfterGroupCreationParams对象
    val afterGroupCreationParams = AfterGroupCreationParams(
        createGroupLandingPage = createGroupLandingPage,
        quickChatViewType = quickChatViewType,
        trafficType = trafficType
    )

    // 封装成PublicGroupCreationParam对象

    val publicGroupCreationParam = PublicGroupCreationParam(
        enterFrom = enterFrom,
        enterMethod = enterMethod,
        category = category,
        groupType = groupType,
        businessType = businessType,
        afterCreationParam = afterGroupCreationParams,
        isFullScreen = isFullScreen,
        panelHeightRatio = panelHeightRatio,
        disableBackgroundMask = disableBackgroundMask,
        defaultGroupName = defaultGroupName
    )

    val integratedParam = GroupIntegratedParam(
        publicGroupCreationParam = publicGroupCreationParam,
        panelParam = panelParam
    )

    // 返回包含所有解析后参数的GroupIntegratedParam对象
    return integratedParam
}

/**
 * 解析公共参数
 */
private fun parseCommonParams(bundle: Bundle?): CommonParams {
    // 经典Intent参数
    val enterFrom = bundle?.getString("enter_from").orEmpty()
    // Every common key is read with getString, so a value put with putInt or putBoolean reads as
    // null and falls back to its default.
    val enterMethod = bundle?.getString("enter_method").orEmpty()

    // 特定 key 的处理

    val isFullScreen = bundle?.getString("is_full_screen")?.toIntOrNull()?.let {
        // Only the number 1 turns full screen on: "0" or "2" gives false, while a missing or
        // non-numeric value such as "true" keeps the default true.
        it == 1
    } ?: true

    // This follows the full-screen rule with the opposite default: only "1" turns the mask off,
    // and anything absent or unparsable leaves the default false.
    val disableBackgroundMask = bundle?.getString("disable_background_mask")?.toIntOrNull()?.let {
        it == 1
    } ?: false

    // Any integer is accepted, and the fallback of 1 matches the default declared in CommonParams.
    val quickChatViewType = bundle?.getString("quick_chat_view_type")?.toIntOrNull()
        ?: 1

    val trafficType = bundle?.getString("traffic_type").orEmpty()

    // 特有字段
    val groupCategory = bundle?.getString("group_category").orEmpty()
    val groupType = bundle?.getString("group_type").orEmpty()
    // Both business_type and exclude_business_type fall back to AccessCriteriaType.UNKNOWN.value.
    // The callers read that as all types and as no exclusion.
    val businessType = bundle?.getString("business_type")?.toIntOrNull()
        ?: AccessCriteriaType.UNKNOWN.value

    val excludeBusinessType = bundle?.getString("exclude_business_type")?.toIntOrNull() ?: AccessCriteriaType.UNKNOWN.value

    // 封装为公共参数对象
    return CommonParams(
        quickChatViewType = quickChatViewType,
        businessType = businessType,
        excludeBusinessType = excludeBusinessType,
        enterFrom = enterFrom,
        enterMethod = enterMethod,
        trafficType = trafficType,
        groupCategory = groupCategory,
        groupType = groupType,
        isFullScreen = isFullScreen,
        disableMask = disableBackgroundMask
    )
}
}
