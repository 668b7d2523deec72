/*
 * Keeps payment elements by method id, a list of payment infos and boolean flags in one shared
 * object, each collection guarded by its own fair lock through LockedRunner. Elements are stored
 * only while a lifecycle owner is set. clear() detaches lifeObserver from that owner, empties
 * every collection, cancels job and resets region. Readers get a copied snapshot, not the live
 * list.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MiniOspLifeObserver
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Job

/**
 * 支付信息的内存缓存，各集合分别由各自的公平锁保护。
 */
object PaymentRuleCache {

    var lifecycleOwner: LifecycleOwner? = null
    var region: Region? = null

    val elements = HashMap<String, List<PaymentElement>>()
    val paymentInfos = LinkedList<PaymentInfo>()
    var job: Job? = null

    /**
     * Fair locks hand the lock to the thread that has waited longest.
     */
    val elementsLock = ReentrantLock(true)
    val paymentInfoLock = ReentrantLock(true)
    val flagsLock = ReentrantLock(true)

    // 标记集
    val flags = HashMap<String, Boolean>()

    val lifeObserver = MiniOspLifeObserver(this)

    fun putPaymentElements(paymentMethodId: String?, elements: List<PaymentElement>?) {
        // With no lifecycle owner attached, the elements are dropped, so callers must set
        // lifecycleOwner first.
        if (lifecycleOwner == null) return
        if (elements == null) return
        LockedRunner.runWithLock(elementsLock, keyCallback = {
            this.elements[paymentMethodId!!] = elements
        })
    }

    fun addPaymentInfo(info: PaymentInfo?) {
        if (info == null) return
        LockedRunner.runWithLock(paymentInfoLock, keyCallback = {
            this.paymentInfos.add(info)
        })
    }

    /**
     * The observer is removed before the owner reference is nulled, because removal needs that
     * owner.
     */
    fun clear() {
        lifecycleOwner?.lifecycle?.removeObserver(lifeObserver)
        lifecycleOwner = null
        LockedRunner.runWithLock(elementsLock, keyCallback = { this.elements.clear() })
        job?.cancel()
        LockedRunner.runWithLock(paymentInfoLock, keyCallback = { this.paymentInfos.clear() })
        job = null
        region = null
        LockedRunner.runWithLock(flagsLock, keyCallback = { this.flags.clear() })
    }


    /**
     * Copying under the lock lets callers iterate without holding it; an absent result becomes an
     * empty list.
     */
    fun getPaymentInfos(): List<PaymentInfo> {
        return LockedRunner.runWithLock(paymentInfoLock, keyCallback = {
            this.paymentInfos.toList()
        }).getOrNull() ?: emptyList()
    }

    fun removePaymentInfo(paymentMethodId: String?,) {
        if (paymentMethodId == null) return
        LockedRunner.runWithLock(paymentInfoLock, keyCallback = {
            this.paymentInfos.removeAll {
                it?.paymentElementInfo?.paymentMethodId == paymentMethodId
            }
        })
    }

    fun setFlag(flag: Boolean?, key: String?) {
        LockedRunner.runWithLock(flagsLock, keyCallback = {
            this.flags[key!!] = flag!!
        })
    }

    suspend fun fetchRegionInfo(region: Region) : Region? {
        // Any thrown error, and any response without data, yields null.
        return try {
            return AddressApi.DEFAULT.fetchInputItems(region, null, null, 0, null, null, null, null).data?.regionInfo
        } catch (e: Throwable) {
            null
        }
    }
}
