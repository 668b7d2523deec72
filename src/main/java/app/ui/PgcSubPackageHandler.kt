/*
 * Turns a route URI whose path is exactly /pgc_sub_package into a subscription package page.
 * handle reads each query parameter it needs, fills a default for each absent one and packs them
 * into SubscribePackagePageData, while also copying every raw query pair plus the entries decoded
 * from log_param into a separate params map. It then asks ISubscribeService to prepare the
 * subscribe flow and hands both objects to SubPackageLauncher. The launcher method is chosen from
 * page_type and the purchase panel migration setting. The aweme_type and is_story values are read
 * only when the host setting enables them.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PurchasePanelMigrationSettings
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

/**
 * 用于处理订阅套餐页面跳转
 * - sec_anchor_id 安全ID
 * - package_id 套餐ID
 * - page_type 页面类型
 * */
class PgcSubPackageHandler: BaseRouteHandler2() {
    /**
     * Returns false only when the request has no URI. After that point the result is always true.
     * Most missing string parameters become empty strings rather than null.
     */
    override fun handle(context: Context?, request: RouteRequest, map: Map<String, String>?): Boolean {
        super.handle(context, request, map)
        val uri = request.uri ?: return false
        val secAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id") ?: ""
        val logAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "log_anchor_id") ?: ""
        val anchorName = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_username") ?: ""
        val cacheTimestamp = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "privilege_cache_timestamp") ?: ""
        // Only the exact value "1" counts. An absent or different value gives false, which later
        // makes needRefreshPrecheckOnDialogClose true.
        val hasPreviousPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_previous_page_popup") == "1"
        val fromId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "from_id") ?: ""
        val allowCache = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "allow_cache") == "1"
        // An absent sub_scene yields 0 through the Elvis operator. A present value whose parseInt
        // throws NumberFormatException also yields 0, so "abc" and a missing key end the same way.
        val subScene = try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sub_scene")?.let { CastIntegerProtector.parseInt(it) } ?: 0
        } catch (e: NumberFormatException) {
            // 解析失败时返回默认值
            0
        }
        // Unlike the other strings, a missing sub_source falls back to "normal_sub" rather than an
        // empty string.
        val subSource = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sub_source") ?: "normal_sub"
        val packageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "package_id") ?: ""
        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        val isAwemeParamEnabled = ServiceUtilSubscribe.getService(IHostSetting::class.java).isAwemeParamEnabled
        // 根据宿主设置，判断是否需要读取以下两个参数
        val awemeType: Int? = if (isAwemeParamEnabled) {
            // With the setting on, an absent aweme_type stays null through the safe call; a
            // present one is left to parseIntOrNull.
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "aweme_type")?.parseIntOrNull()
        } else {
            null
        }
        val isStory: Int? = if (isAwemeParamEnabled) {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_story")?.parseIntOrNull()
        } else {
            null
        }
        // Three states: null when is_in_live_room is absent, true for "1", and false for any other
        // present value, so "not given" stays apart from false.
        val isInLiveRoom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_in_live_room")?.let { value ->
            value == "1"
        }
        val fromSubEnter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "from_sub_enter") ?: ""
        val subState = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "subscribe_state") ?: ""
        val privilegeShowType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "privilege_show_type") ?: ""
        val privilegePage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "privilege_page") ?: ""
        val roomId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "room_id") ?: ""
        // Inverted default: an absent show_back gives true. Only the exact lowercase "false" gives
        // false, so "False" or "0" still give true.
        val showBack = (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_back")) != "false"
        val backPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "backPage") ?: ""
        // Only "1" sets isNative; "true" gives false.
        val isNative = (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_native")) == "1"
        val openBenefitPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "open_benefit_page")
        val logParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "log_param") ?: ""
        val extraLogPb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "extra_log_pb") ?: ""
        // Kotlin's String?.toBoolean() is true only for "true" in any letter case. Null, "1" or
        // "yes" give false.
        val useDefaultPackageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "use_default_package_id").toBoolean()
        val nativeBackScheme = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "native_back_scheme") ?: ""
        val groupId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "group_id") ?: ""
        val currentPackageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "current_package_id") ?: ""
        // takeIf turns an empty page_type into null, so both "page_type=" and a missing key fall
        // back to PACKAGE_PAGE.
        val pageType = (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "page_type")?.takeIf { it.isNotEmpty() }) ?: PageType.PACKAGE_PAGE.pageName
        // Every query key goes in, with an absent value stored as an empty string. This lets the
        // launcher receive parameters that handle never reads by name.
        val params = mutableMapOf<String, String>()
        UriProtector.getQueryParameterNames(uri).forEach { key ->
            params[key] = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key) ?: ""
        }
        // This runs after the copy loop, so decoded log_param entries overwrite query keys of the
        // same name. For example, query k=a plus a decoded entry k=b leaves "b". The raw log_param
        // string also stays under the key log_param unless the decoded map contains that key.
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "log_param")?.parseJsonToMap()?.let {
            params.putAll(it)
        }
        // An absent open_benefit_page and a null from parseIntSafely both give 0.
        val openBenefit = openBenefitPage?.parseIntSafely() ?: 0
        // needRefreshPrecheckOnDialogClose is the negation of is_previous_page_popup.
        // defaultPackageId carries the use_default_package_id flag, not an ID.
        val subPackageData = SubscribePackagePageData(
            secAnchorId = secAnchorId,
            logAnchorId = logAnchorId,
            fromId = fromId,
            allowCache = allowCache,
            subScene = subScene,
            subSource = subSource,
            packageId = packageId,
            showEntrance = showEntrance,
            awemeType = awemeType,
            isStory = isStory,
            groupId = groupId,
            isInLiveRoom = isInLiveRoom,
            fromSubEnter = fromSubEnter,
            subscribeState = subState,
            privilegeShowType = privilegeShowType,
            viewType = privilegePage,
            roomId = roomId,
            showBack = showBack,
            backPage = backPage,
            isNative = isNative,
            nativeBackScheme = nativeBackScheme,
            openBenefit = openBenefit,
            logParam = logParam,
            extraLogPb = extraLogPb,
            currentPackageId = currentPackageId,
            pageType = pageType,
            anchorName = anchorName,
            cacheTimestamp = cacheTimestamp,
            needRefreshPrecheckOnDialogClose = !hasPreviousPage,
            uri = uri,
            defaultPackageId = useDefaultPackageId
        )
        // With no fragment manager the let block is skipped: nothing is prepared and no page
        // opens, yet handle still returns true below.
        val fragmentManager = HostPageUtil.getFragmentManager(context, false)
        fragmentManager?.let {
            // PACKAGE_PAGE_V2 always goes to navigateToSubPackage, and PACKAGE_PAGE goes there too
            // when the migration setting is on. Any other page type, and PACKAGE_PAGE with the
            // setting off, goes to showSubPackage. That method rechecks the same setting and page
            // types, so unless the setting changes between the two reads, this path ends in the
            // old dialog. Both branches request preparation before opening.
            if (pageType == PageType.PACKAGE_PAGE_V2.pageName ||
                (pageType == PageType.PACKAGE_PAGE.pageName && PurchasePanelMigrationSettings.isEnabled())) {
                // 订阅状态信息准备
                ServiceUtilSubscribe.getService(ISubscribeService::class.java).prepareSubscribeFlow()
                SubPackageLauncher.navigateToSubPackage(
                    it, subPackageData, params
                )
            } else {
                // 订阅状态信息准备
                ServiceUtilSubscribe.getService(ISubscribeService::class.java).prepareSubscribeFlow()
                SubPackageLauncher.showSubPackage(it, subPackageData, params)
            }
        }
        return true
    }
    /**
     * This is a getter, so each read builds a new list. handle does not enforce these requirements
     * itself: a missing sec_anchor_id or package_id still reaches the page as an empty string.
     */
    override val paramSpecs: List<SchemaParam>
        get() = listOf(
            SchemaParam("sec_anchor_id", ParamRequirement.COMPULSORY),
            SchemaParam("package_id", ParamRequirement.COMPULSORY),
            SchemaParam("page_type", ParamRequirement.IMPORTANT)
        )
    /**
     * Only the path is compared, exactly, so scheme, host and query do not matter.
     * "/pgc_sub_package/" with a trailing slash does not match.
     */
    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/pgc_sub_package"
    }
}
