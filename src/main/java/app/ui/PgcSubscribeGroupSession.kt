/*
 * Takes a product details reply for grouped subscription templates and pairs each valid template
 * with the offer whose base plan id and offer id match. Each wrapped result is stored under its
 * group's packageId in template order. PackageIds in state.templates that are still missing
 * afterwards are queried again as in-app products, and the success action is either wrapped into
 * that query's callback or run at once. A failed reply sets secondaryFlag to false and then,
 * depending on the state's verdicts, retries or passes resultsByGroup to the session callback.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import webcast.api.sub.TemplateInfo

class PgcSubscribeGroupSession(
    val session: PackageParams,
    override val requestId: String,
    val templatesByGroup: Map<SubscribeProductGroupingKey2, List<TemplateInfo>>,
    val productHelper: SubscriptionProcessHandler,
    val resultsByGroup: HashMap<String, MutableList<PGCSubscriptionProductDetailWithTemplateInfo>>,
    val state: SubscriptionState3,
    val callback: PgcExtraCallbackData,
    val templates: List<TemplateInfo>,
    val sink: PgcTemplateListState,
) : SubscribeTplInfo {

    override val startTime: Long = System.currentTimeMillis()

    override val source: String? = session.sessionSource

    override val active: Boolean = true

    override val showEntrance: String? = session.tag

    override fun onPurchaseResult(purchaseResult: ProductFetchResult) {

    }

    override fun onProductDetailsResult(fetchResult: IapProductFetchResult) {
        SubscriptionLogReporter.reportFetchResult(this, fetchResult)

        if (fetchResult.success) {
            val iapSubData = fetchResult.products
            // A successful but empty reply returns here without running the success action or any
            // callback.
            if (iapSubData.isNullOrEmpty()) {
                return
            }

            // 遍历所有分组和模板
            for ((groupKey, packageInfos) in templatesByGroup.entries) {

                for (tpl in packageInfos) {

                    // 取 iap 维度数据
                    val data = iapSubData[tpl.iapId]

                    // Templates that fail validation, or whose iapId has no entry in the reply,
                    // are skipped and add nothing to the results.
                    if (!SubscriptionProcessHandler.isValidTemplate(tpl) || data == null) {
                        continue
                    }

                    // 取该 iap 维度的所有 offer 商品
                    val offerList = data.subscriptionOffer ?: continue

                    // 需要匹配的两个关键维度
                    val targetBasePlanId = tpl.basePlanId
                    // A missing offer yields "", which matches offers whose null offerId is set to
                    // "" below, so a template with only a base plan pairs with the offer that has
                    // no offer id.
                    val targetOfferId = tpl.offerInfo?.id.orEmpty()

                    // 结果包装对象
                    val result = PGCSubscriptionProductDetailWithTemplateInfo(tpl, null)

                    // 遍历所有 offer，寻找精准匹配项
                    for (product in offerList) {
                        // 标准化 offerId: null → ""
                        if (product.offerId == null) {
                            // Writes into the product object held by the reply itself.
                            product.offerId = ""
                        }

                        // 精准匹配 basePlanId + offerId
                        if (product.basePlanId == targetBasePlanId &&
                            product.offerId == targetOfferId
                        ) {
                            // Looks up the same entry as data and asks it for the token of this
                            // base plan and offer; the break below keeps only the first match.
                            val rawData = iapSubData[tpl.iapId]
                            val code = if (rawData != null) {
                                rawData.getOfferToken(tpl.basePlanId, targetOfferId)
                            } else null
                            result.setAutoDeductionDetail(product, code)
                            break
                        }
                    }

                    // 缺失数据上报（不会导致流程中断）
                    if (result.subscriptionProductDetail == null) {
                        // A template with no matching offer is still added below, with a null
                        // product detail, after this report.
                        SubscriptionTracker.reportTplIapDataLost(
                            source = session.sessionSource,
                            iapId = tpl.iapId,
                            basePlanId = tpl.basePlanId,
                            isSubscribe = true,
                            offerId = tpl.offerInfo?.id ?: "",
                            packageId = tpl.packageId,
                            showEntrance = showEntrance
                        )
                    }

                    // 取出 packageId 对应的结果列表
                    val list = resultsByGroup[groupKey.packageId] ?: arrayListOf()

                    // 加入结果
                    list.add(result)

                    // 多个商品时按模板优先级排序
                    if (list.size > 1) {
                        // Re-sorted after every add using the order of templates, so each
                        // package's list stays ordered as items arrive.
                        ListSorter2.sortWith(
                            list,
                            TemplateOrderComparatorAlt(templates)
                        )
                    }

                    // 存回结果表
                    resultsByGroup[groupKey.packageId] = list
                }
            }

            // 加载成功，直接通知结果
            val fallback = PurchaseSuccessAction(state, session, resultsByGroup, this, callback)

            // 找出 iap 请求中包含的所有 packageId，与原始 templates 中的做对比
            val allTemplates = state.templates
            // With no templates in state there is nothing to compare against, so the success
            // action runs immediately.
            if (allTemplates.isNullOrEmpty()) {
                fallback.invoke()
                return
            }

            // 目前已拿到的 packageId
            val oldPackageIdSet = resultsByGroup.keys.toList()

            // 全部模板中提取的 packageId 列表
            val newPackageIdsRaw = allTemplates
                .map { it.packageId }
                .let { ListUtils17.toList(it) }

            // PackageIds from state.templates not yet keyed in resultsByGroup; e.g. templates for
            // A, B, A, C with results holding only A give [B, C].
            val diffList = newPackageIdsRaw
                ?.filterNot { packageId -> oldPackageIdSet?.contains(packageId) == true }
                ?.let { ArrayList(it) } ?: ArrayList()

            // 执行成功回调
            val unitCallback = UnitActionWrapper(fallback)

            if (diffList.isNotEmpty()) {
                // 通过 packageId 提取出需要去 iap 查询的信息
                val diffTemplateMap = diffList.associateWith { packageId ->
                    allTemplates.firstOrNull { it.packageId == packageId }
                }.filterValues { it != null } as Map<String, TemplateInfo>

                // Each missing packageId is represented by its first template in state.templates,
                // so one iapId per package is queried.
                val queryIapIds = diffTemplateMap.values.map { it.iapId }
                val queryParam = ProductQuery2(
                    method = "80UJVV6Y1101",
                    iapIds = queryIapIds,
                    type = "inapp"
                )

                // The success action is not run here; it is wrapped into the callback together
                // with the template map and the shared resultsByGroup.
                productHelper.payBridge.onState(
                    params = queryParam,
                    callback = ProductMapCallback2(
                        templateMap = diffTemplateMap,
                        unitAction = unitCallback,
                        mutableResults = resultsByGroup
                    )
                )
            } else {
                // Every packageId is already covered, so the success action runs at once.
                unitCallback.invoke()
            }

        } else {
            val errorReport = FallbackReportTask(fetchResult, sink, callback, session)
            // Built ahead of the branch and run only when the state reports rejection, with
            // errorReport handed to it.
            val retry = RetryPurchaseAction(
                productHelper,
                fetchResult,
                state,
                resultsByGroup,
                session,
                callback,
                errorReport
            )
            // Set before the two verdicts below are read.
            state.secondaryFlag = false
            if (state.isRejected) {
                retry.invoke()
            } else {
                // When neither verdict holds, the failure ends here with no callback at all.
                if (state.isAnyFlagSet) {
                    session.callback?.onProducts(resultsByGroup, callback)
                }
            }

        }
    }

}
