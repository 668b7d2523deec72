/*
 * Reacts to each package page state by filling in the assem's shared analytics parameters,
 * reporting the scene through PgcPackagePageEventHelper, and then calling either the package
 * listener or the close listener. The state's product map, which groups plan lists by package,
 * supplies the package and plan counts. It is then flattened into a list of templates that goes to
 * PgcOfferHelper when the offer type is "0". eventParams is changed in place, so the
 * future_sub_rank added later goes into the same map that was filled first.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem
import com.bytedance.android.livesdkapi.host.IHostSetting
import webcast.api.sub.TemplateInfo

class PackageMultiMonthHandler(
    private val packageMultiMonthAssem: SubPackageMultiMonthAssem
) : (Any?, PackagePageState?) -> Unit {
    override fun invoke(receiver: Any?, state: PackagePageState?) {
        packageMultiMonthAssem.sourceModel?.eventParams?.apply {
            this["show_entrance"] = packageMultiMonthAssem.sourceModel?.pageInfo?.showEntrance ?: ""
            if ((ServiceLocator.getService(IHostSetting::class.java)).isSubStoryEnabled) {
                packageMultiMonthAssem.sourceModel?.pageInfo?.isStory?.apply {
                    put("is_story", toString())
                }
                packageMultiMonthAssem.sourceModel?.pageInfo?.awemeType?.apply {
                    put("aweme_type", toString())
                }
            }

            // The size is nullable, so a missing state or map gives the string "null" here rather
            // than a number.
            put("package_quantity", state?.productMap?.size.toString())
            // Flattening takes plans from every package, so packages of 3 and 2 plans give 5
            // plans. Only the plans whose templateInfo.shouldDisplay is true are counted in
            // plan_quantity.
            val planList = state?.productMap?.values?.flatten()
            var displayPlanList: List<PGCSubscriptionProductDetailWithTemplateInfo>? = null
            if (state != null && planList != null) {
                displayPlanList = planList.filter { it.templateInfo?.shouldDisplay == true }
            }
            put("plan_quantity", displayPlanList?.size.toString())

            // Only pre-check statuses 1 and 3 add extend_sub_entrance, and it reuses the
            // showEntrance value.
            if (state?.extraData?.preCheckStatus == 3 || state?.extraData?.preCheckStatus == 1) {
                put("extend_sub_entrance" ,
                    packageMultiMonthAssem.sourceModel?.pageInfo?.showEntrance ?: "")
            }
            put("room_id" ,
                packageMultiMonthAssem.sourceModel?.pageInfo?.roomId ?: "")
            put("anchor_id" ,
                packageMultiMonthAssem.sourceModel?.pageInfo?.anchorId ?: "")
            put("group_id" ,
                packageMultiMonthAssem.sourceModel?.pageInfo?.groupId ?: "")
            // When the page info has no subscribe state, the state of SubscribeState.NOT_SUBSCRIBE
            // is used.
            put("subscribe_state" ,
                packageMultiMonthAssem.sourceModel?.pageInfo?.subscribeState?:SubscribeState.NOT_SUBSCRIBE.state)
        }



        var templateInfoList: List<TemplateInfo>? = null
        // A null state is reported with no error code and zero products, and it is still passed to
        // the package listener.
        if (state == null) {
            PgcPackagePageEventHelper.resolveErrorScene(
                null,
                0,
                sceneInfo = packageMultiMonthAssem.sourceModel?.sceneInfo,
                extraData = null
            )
            packageMultiMonthAssem.packageListener.invoke(state)
        } else {
            // A future subscription closes the page. future_sub_rank is the parsed subscriber
            // count of the plans at currentIndex plus one, so a count of 41 is sent as "42".
            if (state.isFutureSub) {
                PgcPackagePageEventHelper.resolveErrorScene(null, state.productMap?.size ?: 0,
                    sceneInfo = packageMultiMonthAssem.sourceModel?.sceneInfo,
                    extraData = state.extraData)
                packageMultiMonthAssem.sourceModel?.eventParams?.apply {
                    put(
                        "future_sub_rank",
                        (PgcSubscriberCountParser.parsePgcSubscriberCount(
                            state.productMap?.get(state.currentIndex)
                        ) + 1).toString()
                    )
                }
                packageMultiMonthAssem.closeListener.invoke(state)
            } else if (state.isBlocked()) {
                PgcPackagePageEventHelper.resolveErrorScene(state.errorInfo?.errorCode, state.productMap?.size ?: 0,
                    sceneInfo = packageMultiMonthAssem.sourceModel?.sceneInfo,
                    extraData = state.extraData)
                packageMultiMonthAssem.closeListener.invoke(state)
            } else {
                PgcPackagePageEventHelper.resolveErrorScene(null, state.productMap?.size ?: 0,
                    sceneInfo = packageMultiMonthAssem.sourceModel?.sceneInfo,
                    extraData = state.extraData)
                packageMultiMonthAssem.packageListener.invoke(state)

            }

            // This list keeps the template of every plan whatever its shouldDisplay value, and
            // skips only plans that have no template.
            val planList = state.productMap?.values?.flatten()
            if (planList != null) {
                templateInfoList = mutableListOf<TemplateInfo>().apply {
                    planList.forEach { plan -> plan.templateInfo?.let { add(it) } }
                }
            }
        }
        // When the state is null, templateInfoList stays null, so updateDiscountList receives
        // null.
        if (PgcOfferHelper.offerType == "0") {
            PgcOfferHelper.updateDiscountList(templateInfoList?.map { it.toPgcTemplateInfo() })
        }
        if (state?.productMap?.isEmpty() == true) {
            return
        }
    }
}
