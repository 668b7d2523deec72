/*
 * Every BTM/BCM tracking call is gated behind PoiBtmEnableFlag, so callers can invoke these
 * helpers unconditionally. When the flag is off, the token getters return null, createReportParams
 * returns an empty map, and page registration and page-parameter setting do nothing. The two
 * chain-token methods look up a chain through BcmServiceHolder, pass any chain found to
 * BcmChainTracker, and then turn it into JSON text.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import java.util.LinkedHashMap

object BtmParams {

    fun getJumpSourceToken(
        traceId: String?,
        pageFinder: PageFinder?,
        bcmParams: BcmParams?,
    ): String? {
        if (PoiBtmEnableFlag.isEnabled()) {
            return BtmSDK.createJumpSourceBtmToken(traceId, pageFinder, bcmParams)
        }
        return null
    }

    fun createReportParams(traceId: String?, pageFinder: PageFinder?): Map<String, String?> {
        if (PoiBtmEnableFlag.isEnabled()) {
            return BtmSDK.createReportParams(traceId, pageFinder)
        }
        // Even when disabled, the result is a non-null empty map, so callers can read or merge it
        // without null checks.
        return LinkedHashMap()
    }

    fun getChainToken(pageFinder: PageFinder?): String? {
        if (PoiBtmEnableFlag.isEnabled()) {
            // The lookup is limited to the single entrance key "ecom_entrance". A null result
            // skips tracking and yields a null token.
            val bcmChainByFinder: IBcmChainData? = BcmServiceHolder.getBcmChainByFinder(
                pageFinder,
                java.util.Collections.singletonList("ecom_entrance"),
                30,
                false,
            )
            bcmChainByFinder?.also {
                BcmChainTracker.track(it)
            }
            return bcmChainByFinder?.toJSON()?.toString()
        }
        return null
    }

    fun getBtmModelToken(
        pageFinder: PageFinder?,
        traceId: String?,
        bcmParams: BcmParams?,
    ): String? {
        if (PoiBtmEnableFlag.isEnabled()) {
            val token = BtmTokenRequest()
            token.traceId = traceId
            token.pageFinder = pageFinder
            token.bcmParams = bcmParams
            // This is the same lookup as getChainToken, but it is keyed by a BtmTokenRequest built
            // from the trace id, finder and params rather than by the finder alone.
            val bcmChainByBtmModel: IBcmChainData? = BcmServiceHolder.getBcmChainByBtmModel(
                token,
                java.util.Collections.singletonList("ecom_entrance"),
                30,
                false,
            )
            bcmChainByBtmModel?.also {
                BcmChainTracker.track(it)
            }
            return bcmChainByBtmModel?.toJSON()?.toStringValue()
        }
        return null
    }

    /**
     * The Activity and Fragment variants differ only in the page object passed to
     * registerBtmPageOnCreate.
     */
    fun registerActivityPage(activity: Activity?, traceId: String?, bcmParams: String?) {
        if (PoiBtmEnableFlag.isEnabled()) {
            BtmSDK.registerBtmPageOnCreate(activity, traceId, bcmParams)
        }
    }

    fun registerFragmentPage(fragment: Fragment?, traceId: String?, bcmParams: String?) {
        if (PoiBtmEnableFlag.isEnabled()) {
            BtmSDK.registerBtmPageOnCreate(fragment, traceId, bcmParams)
        }
    }

    fun setPageParams(pageFinder: PageFinder?, bcmParams: BcmParams?) {
        if (PoiBtmEnableFlag.isEnabled()) {
            BtmSDK.setBcmPageParams(pageFinder, bcmParams, false)
        }
    }

    const val DEFAULT_FLAG = 0
}
