/*
 * Starts the ecommerce search activity and reads entrance data back from it. launchSearch sets a
 * new EcSearchCache as current when there is a keyword and an enter param. It then packs the
 * params into an intent and either launches for a result through a fragment on a HostActivity or
 * starts the activity straight from the context. In both paths a supplied options bundle is passed
 * only below SDK 30 and when ProxyIntentChecker does not flag the intent.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.bytedance.router.RouteIntent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchActivity
import com.ss.android.ugc.aweme.ecommerce.search.page.ui.EcSearchStartProxyFragment
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.model.SearchResultParam

object EcSearchLauncher {

    /**
     * Returns null unless the top activity is an EcSearchActivity that is not finishing; the data
     * is read from the search_enter_param extra that launchSearch puts on the intent.
     */
    fun getSearchEntranceData(): ECSearchEntranceData? {
        val existed = SAFHelper.getTopActivity()
        if (existed != null && existed is EcSearchActivity && !(existed as BaseEcommerceActivity).isFinishing) {
            return (existed as BaseEcommerceActivity).intent.getSerializableExtra(
                "search_enter_param"
            ).let { it as SearchEnterParam? }?.ecSearchEntranceData
        }
        return null
    }


    fun launchSearch(
        context: Context,
        param: SearchResultParam,
        searchEnterParam: SearchEnterParam?,
        options: Bundle?,
        data: ImmutableDataHolder?,
        routeIntent: RouteIntent?
    ) {
        val intent = Intent()
        // With a keyword and an enter param, a new cache built from the entrance data becomes the
        // shared current cache and is bound with doSearch set. With a keyword but no enter param
        // the previous current cache is left as is, while an empty keyword clears it.
        if (StringHelper.isNotEmpty(param.keyword)) {
            if (searchEnterParam != null) {
                searchEnterParam.ecSearchEntranceValue
                val entranceData = searchEnterParam.ecSearchEntranceData
                val searchKit = EcSearchCache(entranceData)
                EcSearchCache.current = searchKit
                searchKit.bindParam(param, doSearch = true)

                // New-user landing may rewrite the target tab and landTap on param, so it must run
                // before param is written into the intent.
                if (HistoryWordsCache.historyEnabled) {
                    EcSearchRouteHelper.applyNewUserLanding(param)
                }
            }
        } else {
            EcSearchCache.current = null
        }

        intent.putExtra("searchParam", param)
        intent.putExtra("search_enter_param", searchEnterParam)
        intent.putExtra("search_context_source", data)
        intent.setClass(context, EcSearchActivity::class.java)
        // A context that is not an Activity has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // For-result launches go through a fragment under the EcSearchStartProxyFragment tag,
        // which is looked up first so repeated searches reuse one instance; this path returns
        // without falling through to a direct start.
        if (param.canStartProxyFragment && context is HostActivity) {
            val hostActivity = context
            val tag = "EcSearchStartProxyFragment"
            var proxyFragment = hostActivity.supportFragmentManager.LJJJJZI(tag)
            if (proxyFragment == null) {
                proxyFragment = EcSearchStartProxyFragment()
                try {
                    val ft = hostActivity.supportFragmentManager.LJIIJ()
                    ft.LIZLLL(proxyFragment, tag)
                    ft.LJIIL()
                } catch (_: Exception) {
                }
            }
            // When the fragment is not added, for instance because adding it threw, no activity is
            // started at all.
            if (proxyFragment.isAdded) {
                val requestCode: Int
                if (proxyFragment is EcSearchStartProxyFragment) {
                    proxyFragment.routeIntent = routeIntent
                    // The request code comes from the route intent when it carries one, otherwise
                    // 1; a fragment of another type under the tag also gets 1 and no route intent.
                    requestCode = if (routeIntent != null && routeIntent.hasRequestCode()) {
                        routeIntent.getRequestCode()
                    } else {
                        1
                    }
                } else {
                    requestCode = 1
                }
                // Options are dropped when null or on SDK 30 and above, and also when
                // ProxyIntentChecker flags the intent; only the last branch passes them on.
                if (options == null || Build.VERSION.SDK_INT >= 30) {
                    IntentHelper.attachTo(intent, proxyFragment)
                    ActivityLaunchProxy.startFragmentActivityForResult(
                        proxyFragment,
                        intent,
                        requestCode,
                        CallSiteInfo(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72Oc3F8cTvrdN5ArwSqfl8FPBch5oaeqZZJ4DfSDm1A==",
                            null
                        )
                    )
                } else if (ProxyIntentChecker.isProxyIntent(intent)) {
                    IntentHelper.attachTo(intent, proxyFragment)
                    ActivityLaunchProxy.startFragmentActivityForResult(
                        proxyFragment,
                        intent,
                        requestCode,
                        CallSiteInfo(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72Oc3F8cTvrdN5ArwSqfl8FPBch5oaeqZZJ4DfSDm1A==",
                            null
                        )
                    )
                } else {
                    IntentHelper.attachTo(intent, proxyFragment)
                    ActivityLaunchProxy.startFragmentActivityForResultWithOptions(
                        proxyFragment,
                        intent,
                        requestCode,
                        options,
                        CallSiteInfo(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72Oc3F8cTvrdN5ArwSqfl8FPBch5oaeqZZJ4DfSDm1A==",
                            null
                        )
                    )
                }
            }
            return
        }
        // Same option rules as the fragment path, plus options are used only when the search
        // source is not marked as from outside; branches that drop options report
        // Context_startActivity_1 to RouterPageMonitor, and the one that uses them reports
        // Context_startActivity_2.
        if (options == null || Build.VERSION.SDK_INT >= 30) {
            RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentHelper.attachTo(intent, context)
            ActivityLaunchProxy.startActivity(
                context,
                intent,
                CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72OcHdRN8t9Z/mD+ZaHUk8rZl", null)
            )
        } else if (ProxyIntentChecker.isProxyIntent(intent)) {
            RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentHelper.attachTo(intent, context)
            ActivityLaunchProxy.startActivity(
                context,
                intent,
                CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72OcHdRN8t9Z/mD+ZaHUk8rZl", null)
            )
        } else {
            // The holder is read back from the intent extra; a failing or mismatched cast gives
            // null, which counts as not from outside.
            val isFromOutside = (try {
                intent.getSerializableExtra("search_context_source") as? ImmutableDataHolder
            } catch (_: Exception) {
                null
            })?.immutableData?.searchEventModel?.isFromOutside == true
            if (isFromOutside) {
                RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                IntentHelper.attachTo(intent, context)
                ActivityLaunchProxy.startActivity(
                    context,
                    intent,
                    CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72OcHdRN8t9Z/mD+ZaHUk8rZl", null)
                )
            } else {
                RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, intent, "Context_startActivity_2")
                IntentHelper.attachTo(intent, context)
                ActivityLaunchProxy.startActivityWithOptions(
                    context,
                    intent,
                    options,
                    CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnu3a+ZPqatWk/I72OcHdRN8t9Z/mD+ZaHUk8rZl", null)
                )
            }
        }
    }
}
