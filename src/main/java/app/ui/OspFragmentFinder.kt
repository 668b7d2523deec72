/*
 * Finds the order-submit pages and the sub-pages they host, and keeps per-scene counters for
 * popups. The activity lookup resolves the application dependency service and scans its root
 * pages; the fragment lookups search fragment managers by tag or type. Each lookup returns null on
 * any error but rethrows CancellationException, so coroutine cancellation still propagates.
 * sceneCounts is a shared mutable map that isSceneActive reads and OrderPopupController.dismiss
 * decrements.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.concurrent.CancellationException

object OspFragmentFinder {

    @JvmStatic
    fun findOrderSubmitFragment(activity: OspHostActivity): ECBaseFragment? {
        return try {
            // Only the first fragment with this tag is considered, and it must be an
            // ECBaseFragment.
            activity.supportFragmentManager.fragments.firstOrNull { it.tag == "order_submit_fragment" } as? ECBaseFragment
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun findOrderSubmitActivity(): OspHostActivity? {
        try {
            // Resolve the application dependency service, through the monster plugin when it is enabled
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                EcServiceRegistry.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceMonitor.reportCreation(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                EcServiceRegistry.ensureInitialized()
                service = EcServiceRegistry.instance.getService(IApplicationDependencyService::class.java)
            }
            // A null service makes this cast throw, which is caught and yields null.
            val rootPages = (service as IApplicationDependencyService).rootPageMonitor?.rootPages
            if (rootPages != null) {
                // Root pages are scanned in order, and the first page of any of the three
                // order-submit types wins.
                for (rootPage in rootPages) {
                    val page = rootPage.page
                    if (page is OrderSubmitActivity) {
                        return page
                    }
                    if (page is HalfPageOrderSubmitActivity) {
                        return page
                    }
                    if (page is CombinedSkuOrderSubmitActivity) {
                        return page
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
        return null
    }

    @JvmStatic
    fun findAddressEditSheet(activity: OspHostActivity): TuxSheet? {
        return try {
            activity.supportFragmentManager.fragments.firstOrNull { it.tag == "address_edit_fragment" } as? TuxSheet
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun findAddressEditFragment(sheet: TuxSheet): AddressEditFragment? {
        return try {
            // The sheet's child fragments are searched by type, not by tag.
            sheet.childFragmentManager?.fragments?.find { it is AddressEditFragment } as? AddressEditFragment
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun findAddCardFragment(manager: FragmentManager): CCDCAddCardHalfFragment? {
        try {
            // Search is depth-first: each fragment's children are checked before moving on to its
            // next sibling.
            for (fragment in manager.fragments) {
                if (fragment.tag == "ccdc_add_card_half_fragment") {
                    // A tag match of the wrong type returns null at once, without searching
                    // further.
                    return fragment as? CCDCAddCardHalfFragment
                }
                // Search the fragment's children as well
                val childFragment = findAddCardFragment(fragment.childFragmentManager)
                if (childFragment != null) {
                    return childFragment
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
        return null
    }

    @JvmField
    var sceneCounts: MutableMap<Int, Int>? = null

    @JvmStatic
    fun isSceneActive(scene: PaymentScene): Boolean {
        // Both the TOTAL count and the scene's own count must be above 0, and missing entries
        // count as -1; for example, {TOTAL: 1, scene: 0} gives false, and a null map gives false.
        return sceneCounts?.run {
            (get(PaymentScene.TOTAL.scene) ?: -1) > 0 && (get(scene.scene) ?: -1) > 0
        } ?: run {
            false
        }
    }
}
