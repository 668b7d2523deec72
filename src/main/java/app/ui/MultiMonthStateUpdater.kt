/*
 * Reports a loaded package state and routes it to the assem. When the default source and its extra
 * params exist, tracking fields are first written into those params. Then exactly one of three
 * branches fills the pre-check scene and notifies the assem: valid data and blocked/failed
 * pre-checks go to eventCallback, and everything else goes to stateCallback. Last, every template
 * info in the state is handed to OfferDiscountHelper, but only while its prefetchState is "0".
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import kotlin.jvm.functions.Function2

internal class MultiMonthStateUpdater(
    val assem: SubPackageMultiMonthAssem,
) : Function2<PackagePageViewModel, PackageState?, Unit> {
    override fun invoke(vm: PackagePageViewModel, state: PackageState?) {
        assem.getDefaultSource()?.extraParams?.run {
            put("show_entrance", assem.getDefaultSource()?.pageInfo?.showEntrance ?: "")
            // A null state or map makes the nullable size print as the string "null" rather than
            // "0".
            put("package_quantity", state?.productMap?.size.toString())
            // All product lists are flattened and counted only where shouldDisplay is true; a
            // missing template or flag counts as hidden. For example, two lists of 2 and 3
            // products with 4 displayable give package_quantity "2" and plan_quantity "4".
            put("plan_quantity", state?.productMap?.values?.flatten()?.filter { it.templateInfo?.shouldDisplay ?: false }?.size.toString())
            state?.subScenarioInfo?.let {
                // The key is written only for sub-scenarios 1 and 3; for other scenarios any value
                // already in the map is left untouched.
                if (it.subScenario == 3 || it.subScenario == 1) {
                    put("extend_sub_entrance", assem.getDefaultSource()?.pageInfo?.showEntrance ?: "")
                }
            }
            put("subscribe_state", assem.getDefaultSource()?.pageInfo?.subscribeState ?: "")
            put("room_id", assem.getDefaultSource()?.pageInfo?.roomId ?: "")
            put("anchor_id", assem.getDefaultSource()?.pageInfo?.anchorID ?: "")
        }

        when {
            // Valid data takes precedence, so the blocked/pre-check test below runs only when this
            // one fails.
            state?.isValidData() == true -> {
                val subscripitonCount = state.productMap.size
                SubscribeTextHelper.fillPreCheckScene(null,
                                                      subscripitonCount,
                                                      assem.getDefaultSource()?.statusInfo,
                                                      state.subScenarioInfo)
                // The rank is the parsed subscriber count of the default product plus one; a
                // parsed 41 gives "42".
                assem.getDefaultSource()?.extraParams?.put("future_sub_rank", (SubscriberCountParser.parseSubscriberCount(state.productMap[state.defaultProductDetailId]) + 1).toString())
                assem.eventCallback(state)
            }

            // Blocked, or the pre-check reported a non-zero status
            state?.isBlocked() == true || state?.subScenarioInfo?.preCheckResult?.let { it.status != 0 } == true -> {
                // The branch condition can only be true for a non-null state, so state is used
                // here without safe calls.
                SubscribeTextHelper.fillPreCheckScene(state.fetchError?.detailErrorCode,
                                                      state.productMap?.size ?: 0,
                                                      assem.getDefaultSource()?.statusInfo,
                                                      state.subScenarioInfo)
                assem.eventCallback(state)
            }

            else -> {
                // This branch also covers a null state, so the product count falls back to 0 and
                // the state passed to stateCallback may be null.
                SubscribeTextHelper.fillPreCheckScene(null,
                                                      state?.productMap?.size ?: 0,
                                                      assem.getDefaultSource()?.statusInfo,
                                                      state?.subScenarioInfo)

                assem.stateCallback(state)
            }

        }
        // The result is null when the state or its map is null, and is passed to the prefetch as
        // is.
        val templateInfos = state?.productMap?.values?.flatten()?.mapNotNull {
            it.templateInfo
        }
        if (OfferDiscountHelper.prefetchState == "0") {
            OfferDiscountHelper.prefetchTemplates(templateInfos)
        }
        state?.productMap?.isEmpty()
    }
}
