/*
 * Builds tracking entities for mall and shop-tab pages. Each BtmEntity wraps a BtmTokenRequest
 * that holds a dot-joined BTM code, a PageFinder for a resolved Fragment and optional BcmParams,
 * while the parameter builders assemble BcmParams from a delivery id and reach config data. Most
 * methods first call MallBtmEnable.isBcmBtmEnable(): when it returns false they run their steps
 * inside runCatching, rethrow CancellationException, pass any other error to ErrorReporter and
 * return null; when it returns true the same steps run unwrapped, so exceptions reach the caller.
 * A missing fragment or code is reported through the pluggable IEcUgBtmService and becomes a null
 * result. The object keeps no state; buildBadgeResult uses findHomeTabFragment, and
 * buildMallParams combines getNovaDeliveryIdOrDefault, which goes through getNovaDeliveryId, with
 * extractMallTrackParams.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.ReachCfgDataForMall
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.CancellationException

/**
 * 商城 BTM 辅助类 —— 构建各场景的 BtmEntity 及 BCM 参数。
 */
object MallBtmHelper {

    // -------------------------------------------------------------------------
    // BTM 上报工具
    // -------------------------------------------------------------------------

    /**
     * 为指定 Fragment 构建 [BtmEntity]。
     *
     * @param fragment 当前 Fragment；为 null 时上报失败并返回 null。
     * @param btmCode 页面 BTM 标识；为 null 时上报失败并返回 null。
     * @param paramsJson 可选的 JSON 格式扩展参数。
     * @return [BtmEntity] 或 null（当 fragment/btmCode 缺失时）。
     */
    @JvmStatic
    fun buildPageResult(
        fragment: Fragment?,
        btmCode: String?,
        paramsJson: String?
    ): BtmEntity? {
        // A false flag selects this guarded copy, and the code after the block repeats the same
        // checks without runCatching, so a change to one path must be mirrored in the other.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // The code is checked before the fragment, so when both are null only one failure
                // is reported. Its message is FRAGMENT_NULL in that case, and BTM_CODE_NULL when a
                // fragment is present but the code is null.
                val code = btmCode ?: run {
                    pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                        BtmBizType.MALL,
                        BtmPageType.MALL_SEARCH_MIDDLE_PAGE,
                        (if (fragment == null) BtmErrorCode.FRAGMENT_NULL else BtmErrorCode.BTM_CODE_NULL).msg
                    )
                    return@runCatching null
                }
                // Reached only with a non-null code, so the inline condition below always picks
                // FRAGMENT_NULL.
                if (fragment == null) {
                    pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                        BtmBizType.MALL,
                        BtmPageType.MALL_SEARCH_MIDDLE_PAGE,
                        (if (fragment == null) BtmErrorCode.FRAGMENT_NULL else BtmErrorCode.BTM_CODE_NULL).msg
                    )
                    return@runCatching null
                }
                // gdh collects the code, the page finder and the params. In this file every
                // BtmEntity is built with null as its second argument.
                val gdh = BtmTokenRequest()
                gdh.btmCode = code
                gdh.pageFinder = PageFinder.via(fragment)
                // paramsJson is passed on as is, null included. Whatever BcmParamsFactory throws
                // for it becomes a reported null result on this guarded path.
                gdh.params = BcmParamsFactory.fromJsonString(paramsJson)
                return@runCatching BtmEntity(gdh, null)
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        // Same null handling and message choice as the guarded path, but errors from
        // PageFinder.via or BcmParamsFactory propagate to the caller here.
        if (btmCode == null) {
            pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                BtmBizType.MALL,
                BtmPageType.MALL_SEARCH_MIDDLE_PAGE,
                (if (fragment == null) BtmErrorCode.FRAGMENT_NULL else BtmErrorCode.BTM_CODE_NULL).msg
            )
            return null
        }
        if (fragment == null) {
            pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                BtmBizType.MALL,
                BtmPageType.MALL_SEARCH_MIDDLE_PAGE,
                (if (fragment == null) BtmErrorCode.FRAGMENT_NULL else BtmErrorCode.BTM_CODE_NULL).msg
            )
            return null
        }
        val gdh = BtmTokenRequest()
        gdh.btmCode = btmCode
        gdh.pageFinder = PageFinder.via(fragment)
        gdh.params = BcmParamsFactory.fromJsonString(paramsJson)
        return BtmEntity(gdh, null)
    }

    /**
     * 构建 shop tab 的 [BtmEntity]。
     *
     * @param activity 宿主 Activity。
     * @param isBottom 是否为底部 tab（影响 bubble / reddot 的 dCode）。
     * @param options 参数 Map（读取 video_shop_guide_schema 与 chain_param）。
     * @param badge 角标类型。
     * @param params 附加业务参数。
     * @return [BtmEntity] 或 null。
     */
    @JvmStatic
    fun buildShopTabResult(
        activity: HostActivity,
        isBottom: Boolean,
        options: Map<String, Any?>?,
        badge: BadgeTracker?,
        params: BcmParams?
    ): BtmEntity? {
        // A false flag guards the whole build. A failure is reported twice, to ErrorReporter and
        // then to IEcUgBtmService, before null is returned.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // If video_shop_guide_schema holds a non-String value, this cast throws
                // ClassCastException, which this branch catches and reports, yielding null.
                val videoGuideUrl = options?.get("video_shop_guide_schema") as String?
                val btmCode = if (videoGuideUrl != null && SchemaUtils.isValidSchema(videoGuideUrl)) {
                    // A valid guide schema overrides the badge: the code is SHOP_TAB's cCode, a
                    // dot, then VSA_TAB_ICON's dCode, whatever badge and isBottom are.
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(BtmIconCode.VSA_TAB_ICON.dCode)
                    )
                } else when (badge) {
                    // For BUBBLE, isBottom picks the style. For example, isBottom = true gives
                    // SHOP_TAB.cCode + "." + BOTTOM_TAB_BUBBLE.dCode, and false gives
                    // TOP_TAB_BUBBLE.dCode after the dot.
                    BadgeTracker.BUBBLE -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_BUBBLE.dCode else BtmTabStyle.TOP_TAB_BUBBLE.dCode)
                    )
                    // ICON ignores isBottom and always uses BOTTOM_TAB_ICON.
                    BadgeTracker.ICON -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(BtmTabStyle.BOTTOM_TAB_ICON.dCode)
                    )
                    // REDDOT follows the same bottom/top rule as BUBBLE. Any other badge, null
                    // included, falls to the DEFAULT category and style instead of returning null,
                    // unlike buildBadgeResult.
                    BadgeTracker.REDDOT -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_REDDOT.dCode else BtmTabStyle.TOP_TAB_REDDOT.dCode)
                    )
                    else -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.DEFAULT.cCode)
                            .append('.')
                            .append(BtmTabStyle.DEFAULT.dCode)
                    )
                }
                // Inline form of findHomeTabFragment's lookup. A null scope or a null home-tab
                // ability leaves the fragment null.
                val scope = MainActivityScopes.fromActivity(activity)
                // The current fragment is used unless it is null or a FeedFragmentHost, and either
                // case falls back to getInnerFragment.
                val fragment = scope?.let { scope ->
                    val ability = scope.getHomeTabAbility()
                    ability?.getCurrentFragment()?.takeUnless { it is FeedFragmentHost } ?: ability?.getInnerFragment()
                }
                // Starts from the caller's params. Chain params are merged into that same object
                // when it is non-null, and a fresh BcmParams is created only when the caller
                // passed null.
                var currentParams = params
                if (options?.containsKey("chain_param") == true) {
                    // A null chain_param value is passed to parseMap. A null or empty parsed map
                    // skips the merge and leaves params as given.
                    val chainParamMap = JsonMapUtils.parseMap(options.get("chain_param") as String?)
                    if (!chainParamMap.isNullOrEmpty()) {
                        if (currentParams == null) {
                            currentParams = BcmParams()
                        }
                        currentParams.merge(chainParamMap)
                    }
                }
                // The code is built before this check so the failure message can include it,
                // giving the form " <FRAGMENT_NULL msg>  btmCode = <code>".
                if (fragment == null) {
                    pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                        BtmBizType.SHOP_TAB,
                        BtmPageType.SHOP_TAB,
                        " ${BtmErrorCode.FRAGMENT_NULL.msg}  btmCode = $btmCode"
                    )
                    return@runCatching null
                }
                val gdh = BtmTokenRequest()
                gdh.btmCode = btmCode
                gdh.pageFinder = PageFinder.via(fragment)
                gdh.params = currentParams
                return@runCatching BtmEntity(gdh, null)
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .onFailure {
                    // Runs after the first onFailure. A CancellationException was already rethrown
                    // there, so only other errors are also sent to IEcUgBtmService with their
                    // message.
                    pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                        BtmBizType.SHOP_TAB,
                        BtmPageType.SHOP_TAB,
                        "code catch onFailure ${it.message}"
                    )
                }
                .getOrNull()
        }
        // Unguarded copy of the steps above. An exception here, such as a failed cast of an
        // options value, reaches the caller and is not reported to IEcUgBtmService.
        val videoGuideUrl = options?.get("video_shop_guide_schema") as String?
        val btmCode = if (videoGuideUrl != null && SchemaUtils.isValidSchema(videoGuideUrl)) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(BtmIconCode.VSA_TAB_ICON.dCode)
            )
        } else when (badge) {
            BadgeTracker.BUBBLE -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_BUBBLE.dCode else BtmTabStyle.TOP_TAB_BUBBLE.dCode)
            )
            BadgeTracker.ICON -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(BtmTabStyle.BOTTOM_TAB_ICON.dCode)
            )
            BadgeTracker.REDDOT -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_REDDOT.dCode else BtmTabStyle.TOP_TAB_REDDOT.dCode)
            )
            else -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.DEFAULT.cCode)
                    .append('.')
                    .append(BtmTabStyle.DEFAULT.dCode)
            )
        }
        val scope = MainActivityScopes.fromActivity(activity)
        val fragment = scope?.let { scope ->
            val ability = scope.getHomeTabAbility()
            ability?.getCurrentFragment()?.takeUnless { it is FeedFragmentHost } ?: ability?.getInnerFragment()
        }
        var currentParams = params
        if (options?.containsKey("chain_param") == true) {
            val chainParamMap = JsonMapUtils.parseMap(options.get("chain_param") as String?)
            if (!chainParamMap.isNullOrEmpty()) {
                if (currentParams == null) {
                    currentParams = BcmParams()
                }
                currentParams.merge(chainParamMap)
            }
        }
        // Same failure report as the guarded path; the code is computed even though no entity is
        // returned.
        if (fragment == null) {
            pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                BtmBizType.SHOP_TAB,
                BtmPageType.SHOP_TAB,
                " ${BtmErrorCode.FRAGMENT_NULL.msg}  btmCode = $btmCode"
            )
            return null
        }
        val gdh = BtmTokenRequest()
        gdh.btmCode = btmCode
        gdh.pageFinder = PageFinder.via(fragment)
        gdh.params = currentParams
        return BtmEntity(gdh, null)
    }

    /**
     * 按角标类型构建 shop tab 的 [BtmEntity]；其他角标类型返回 null。
     *
     * @param activity 目标 Activity。
     * @param isBottom 是否为底部 tab。
     * @param badge 角标类型。
     * @param params 附加业务参数。
     * @return [BtmEntity] 或 null。
     */
    @JvmStatic
    fun buildBadgeResult(
        activity: HostActivity,
        isBottom: Boolean,
        badge: BadgeTracker?,
        params: BcmParams?
    ): BtmEntity? {
        // Guarded variant. Unlike buildShopTabResult, it ignores any guide schema and chain params
        // and passes params on unchanged.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // Only BUBBLE, ICON and REDDOT yield a code. Any other value, null included,
                // returns null before the fragment lookup, and no failure is reported for it.
                val btmCode = when (badge) {
                    BadgeTracker.BUBBLE -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_BUBBLE.dCode else BtmTabStyle.TOP_TAB_BUBBLE.dCode)
                    )
                    BadgeTracker.ICON -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(BtmTabStyle.BOTTOM_TAB_ICON.dCode)
                    )
                    BadgeTracker.REDDOT -> StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(BtmTabCategory.SHOP_TAB.cCode)
                            .append('.')
                            .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_REDDOT.dCode else BtmTabStyle.TOP_TAB_REDDOT.dCode)
                    )
                    else -> return@runCatching null
                }
                // findHomeTabFragment checks the flag itself. While the flag stays false, an error
                // in its lookup is caught there and yields null, which is then reported here as
                // FRAGMENT_NULL.
                val fragment = MallBtmHelper.findHomeTabFragment(activity)
                if (fragment == null) {
                    pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                        BtmBizType.SHOP_TAB,
                        BtmPageType.SHOP_TAB,
                        BtmErrorCode.FRAGMENT_NULL.msg
                    )
                    return@runCatching null
                }
                val gdh = BtmTokenRequest()
                gdh.btmCode = btmCode
                gdh.pageFinder = PageFinder.via(fragment)
                gdh.params = params
                return@runCatching BtmEntity(gdh, null)
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        // Unguarded: an unsupported badge still returns null silently, and exceptions from
        // building the code or the entity propagate.
        val btmCode = when (badge) {
            BadgeTracker.BUBBLE -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_BUBBLE.dCode else BtmTabStyle.TOP_TAB_BUBBLE.dCode)
            )
            BadgeTracker.ICON -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(BtmTabStyle.BOTTOM_TAB_ICON.dCode)
            )
            BadgeTracker.REDDOT -> StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(BtmTabCategory.SHOP_TAB.cCode)
                    .append('.')
                    .append(if (isBottom) BtmTabStyle.BOTTOM_TAB_REDDOT.dCode else BtmTabStyle.TOP_TAB_REDDOT.dCode)
            )
            else -> return null
        }
        val fragment = findHomeTabFragment(activity)
        if (fragment == null) {
            pluggableSpi(IEcUgBtmService::class.java)?.reportFailure(
                BtmBizType.SHOP_TAB,
                BtmPageType.SHOP_TAB,
                BtmErrorCode.FRAGMENT_NULL.msg
            )
            return null
        }
        val gdh = BtmTokenRequest()
        gdh.btmCode = btmCode
        gdh.pageFinder = PageFinder.via(fragment)
        gdh.params = params
        return BtmEntity(gdh, null)
    }

    /**
     * 用 nova_delivery_id 构建 BCM params（放入 btm_unit_params）。
     *
     * @param novaDeliveryId nova_delivery_id 字符串，可能为 null。
     * @return [BcmParams] 或 null（当 novaDeliveryId 为 null 或构建失败时）。
     */
    @JvmStatic
    fun buildNovaParams(novaDeliveryId: String?): BcmParams? {
        // Both paths return null for a null id, because no default is applied here, unlike
        // buildMallParams.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                if (novaDeliveryId == null) return@runCatching null
                val bcmParams = BcmParams()
                // For example, "42" gives params whose btm_unit_params is {bcm_nova_delivery_id:
                // "42"}, one level down, while buildMallParams stores the id at the top level.
                val paramMap: Map<String, Any?> = mapOf("bcm_nova_delivery_id" to novaDeliveryId)
                bcmParams.put("btm_unit_params" to paramMap)
                bcmParams
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        if (novaDeliveryId == null) return null
        val bcmParams = BcmParams()
        val paramMap: Map<String, Any?> = mapOf("bcm_nova_delivery_id" to novaDeliveryId)
        bcmParams.put("btm_unit_params" to paramMap)
        return bcmParams
    }

    /**
     * 构建 BTM 参数（含 nova_delivery_id 及 bcm_standard_track）。
     *
     * @param mall 商城数据；传 null 时 novaDeliveryId 使用默认值。
     * @return [BcmParams] 或 null。
     */
    @JvmStatic
    fun buildMallParams(mall: ReachCfgDataForMall?): BcmParams? {
        // A null mall still gives params, because the id falls back to a default; this unguarded
        // path therefore never returns null.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // getNovaDeliveryIdOrDefault has no flag check, so its behaviour is the same on
                // both paths.
                val novaDeliveryId = MallBtmHelper.getNovaDeliveryIdOrDefault(mall)
                val bcmParams = BcmParams()
                // The id is stored first and the track map is merged afterwards, so the track
                // entries go into the same object on top of it.
                bcmParams.put("bcm_nova_delivery_id" to novaDeliveryId)
                // The merge is skipped when extractMallTrackParams returns null, and that method
                // runs its own flag check and guard.
                MallBtmHelper.extractMallTrackParams(mall)?.let { bcmParams.merge(it) }
                return@runCatching bcmParams
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        val novaDeliveryId = MallBtmHelper.getNovaDeliveryIdOrDefault(mall)
        val bcmParams = BcmParams()
        bcmParams.put("bcm_nova_delivery_id" to novaDeliveryId)
        MallBtmHelper.extractMallTrackParams(mall)?.let { bcmParams.merge(it) }
        return bcmParams
    }

    /**
     * 从 reachCfgData 提取 bcm_standard_track 并解析为 Map。
     *
     * 有 daParamsV2 时读取 daParamsV2["entrance_bubble_params"]["bcm_standard_track"]，
     * 否则读取 reachCfgData.daParams["bcm_standard_track"]。
     *
     * @return 已解析的 Map，或 null。
     */
    @JvmStatic
    fun extractMallTrackParams(mall: ReachCfgDataForMall?): Map<String, Any?>? {
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // The source depends only on whether daParamsV2 exists: when it does, daParams is
                // never read, even if the V2 lookup finds nothing.
                val daParamsV2 = mall?.reachCfgData?.daParamsV2
                if (daParamsV2 == null) {
                    if (mall != null) {
                        // toString() means a non-string value stored under bcm_standard_track is
                        // parsed from its string form.
                        val v2Fallback = mall.reachCfgData?.daParams?.get("bcm_standard_track")?.toString()
                        if (v2Fallback != null) {
                            return@runCatching TrackParamParser.parse(v2Fallback)
                        }
                    }
                    return@runCatching null
                }
                // LJJIIZ is called with "entrance_bubble_params", and bcm_standard_track is read
                // from its result as a string. A null at either step leads to null.
                val entranceBubbleParams = daParamsV2.LJJIIZ("entrance_bubble_params")?.let { JsonUtils.getString(it, "bcm_standard_track") }
                if (entranceBubbleParams != null) {
                    return@runCatching TrackParamParser.parse(entranceBubbleParams)
                }
                // Reached when daParamsV2 exists but gives no track string, so daParams is not
                // tried.
                null
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        // Unguarded copy of the same lookup order; exceptions from the JSON reads or
        // TrackParamParser.parse reach the caller.
        val daParamsV2 = mall?.reachCfgData?.daParamsV2
        if (daParamsV2 == null) {
            // 无 daParamsV2 时，从 reachCfgData.daParams 直接读取
            if (mall != null) {
                mall.reachCfgData?.daParams?.get("bcm_standard_track")?.toString()?.let { trackStr ->
                    return TrackParamParser.parse(trackStr)
                }
            }
            return null
        }
        // entrance_bubble_params["bcm_standard_track"]
        daParamsV2.LJJIIZ("entrance_bubble_params")
            ?.let { JsonUtils.getString(it, "bcm_standard_track") }?.let { trackStr ->
                return TrackParamParser.parse(trackStr)
            }
        return null
    }

    // -------------------------------------------------------------------------
    // 底层 BTM 工具辅助方法
    // -------------------------------------------------------------------------

    /**
     * 从宿主 Activity 的 HomeTabAbility 查找当前 Fragment。
     *
     * @param activity 包含 HomeTabAbility 的宿主 Activity。
     * @return 当前 Fragment，或 null。
     */
    @JvmStatic
    fun findHomeTabFragment(activity: HostActivity?): Fragment? {
        // Guarded: errors from the scope or ability lookups are reported and turned into null.
        if (!MallBtmEnable.isBcmBtmEnable()) {
            return runCatching {
                // A null activity, no scope for it, or no home-tab ability all give a null
                // ability, and so a null fragment.
                val ability = activity?.let { MainActivityScopes.fromActivity(it) }?.getHomeTabAbility()
                // 优先用 getCurrentFragment()，若为 null 或 FeedFragmentHost 则改用 getInnerFragment()
                val result = ability?.getCurrentFragment().takeUnless { it is FeedFragmentHost } ?: ability?.getInnerFragment()
                return@runCatching result
            }.onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
                .getOrNull()
        }
        // The plain takeUnless on a possibly null fragment acts like ?.takeUnless, because null is
        // not a FeedFragmentHost and so reaches the elvis fallback.
        val ability = activity?.let { MainActivityScopes.fromActivity(it) }?.getHomeTabAbility()
        // 优先用 getCurrentFragment()，若为 null 或 FeedFragmentHost 则改用 getInnerFragment()
        return ability?.getCurrentFragment().takeUnless { it is FeedFragmentHost } ?: ability?.getInnerFragment()
    }

    /**
     * 从 reachCfgData 提取 nova_delivery_id（兼容新旧两种格式）。
     * 有 daParamsV2 时从中读取，否则从 daParams 读取。
     *
     * @param data 商城 reach 配置数据。
     * @return nova_delivery_id 字符串，或 null。
     */
    @JvmStatic
    fun getNovaDeliveryId(data: ReachCfgData?): String? {
        // There is no flag check or runCatching here, so this method and
        // getNovaDeliveryIdOrDefault behave the same whatever isBcmBtmEnable returns.
        val novaDeliveryId: String? = if (data != null) {
            val daParamsV2 = data.daParamsV2
            if (daParamsV2 != null) {
                // When daParamsV2 exists it is the only source, and daParams is not read even if
                // this lookup gives null.
                JsonUtils.getString(daParamsV2, "nova_delivery_id")
            } else {
                val daParams = data.daParams
                // as? String turns a non-string value, such as a number, into null instead of
                // throwing.
                daParams?.get("nova_delivery_id") as? String
            }
        } else null
        return novaDeliveryId
    }

    /**
     * 获取 nova_delivery_id；若无则返回默认值。
     *
     * @param mall 商城数据；传 null 时直接返回默认值。
     * @return nova_delivery_id 字符串（永不为 null）。
     */
    @JvmStatic
    fun getNovaDeliveryIdOrDefault(mall: ReachCfgDataForMall?): String {
        // A null mall, a null reachCfgData, or no id in either format all end at the fallback
        // below.
        val novaDeliveryId = mall?.reachCfgData?.let { MallBtmHelper.getNovaDeliveryId(it) }
        // The fixed fallback keeps the result non-null, so buildMallParams always stores some
        // delivery id.
        return novaDeliveryId ?: "7407261272313479440"
    }
}
