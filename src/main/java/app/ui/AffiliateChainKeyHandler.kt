/*
 * Handles the results of an invite sheet used for affiliate product sharing. onResult resolves the
 * share and account dependency services, reads tracking parameters from a product URI stored in
 * the result bundle, and logs the share result through the page's event tracker. onChainKeyResult
 * rewrites the chain key from the page-link response with the chosen channel and hands back a URL
 * that carries it. The sheet show, hide and dismiss hooks do nothing.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService

import org.json.JSONObject

/**
 * model supplies the event tracker, and response is the page-link reply whose chain key
 * onChainKeyResult rewrites.
 */
internal class AffiliateChainKeyHandler(
    private val model: PdpViewModel,
    private val response: GenPageLinkChainKeyResponse
) : InviteSheetCallback {
    override fun onResult(chainKey: String, data: Bundle?) {
        // Without an event tracker nothing can be logged, so the whole result is dropped before
        // any service lookup.
        val tracker = model.eventTracker ?: return
        var prodKey: Uri? = null

        // prodKey stays null when data is null or the bundle has no string under the share product
        // key, which leaves trackParams empty below.
        data?.let { bundle ->
            val shareService: IECommerceHostService?
            if (ServicePluginSwitch.isEnabled()) {
                ServiceRegistry.initializer.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
                // Reports the plugin lookup with its start time from elapsedRealtime, the
                // interface name, the resolved class name and whether a service was found.
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IShareDependencyService::class.java.name,
                    shareService?.javaClass?.name,
                    shareService != null
                )
            } else {
                ServiceRegistry.initializer.ensureInitialized()
                // With the switch off, the service comes from the registry's loader instead; both
                // branches first ensure the registry is initialized.
                shareService = ServiceRegistry.loader.getService(IShareDependencyService::class.java)
            }
            // The bundle key is not fixed here: the share service supplies the name under which
            // the product URI string was stored.
            bundle.getString(
                (shareService as IShareDependencyService).getShareProductKey()
            )?.let {
                prodKey = UriProtector.parse(it)
            }
        }

        // Falls back to an empty map when prodKey is null or the URI yields no trackParams map, so
        // logShareResult always receives a map.
        val trackParams = prodKey.getMapFromUri("trackParams") ?: hashMapOf<String, Any>()

        // The account service is resolved by the same two-branch lookup as the share service, here
        // only to read the current user ID.
        val accountService: IECommerceHostService?
        if (ServicePluginSwitch.isEnabled()) {
            ServiceRegistry.initializer.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            ServiceRegistry.initializer.ensureInitialized()
            accountService = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
        }
        val userID = (accountService as IAccountDependencyService).getUserId()

        val argument = tracker.currentArgument()
        // The share result is logged only when the tracker has a current argument; logShareResult
        // runs inside sendEvent's callback with the chain key passed to onResult.
        if (argument != null) {
            argument.sendEvent(PdpResponseHandler()) {
                tracker.logShareResult(trackParams, userID, chainKey, model)
            }
        }
    }

    /**
     * The sheet lifecycle hooks need no handling here.
     */
    override fun onSheetShow() {
    }

    override fun onSheetHide() {
    }

    override fun onDismiss() {
    }

    /**
     * callback is invoked only on the success path: if the response code is not OK, data or
     * chainKey is missing, the key is not valid JSON, or its sc field is not AFFILIATE_UTM, the
     * method returns without calling it.
     */
    override fun onChainKeyResult(channel: String, url: String, callback: (String?) -> Unit) {
        if (response.isCodeOK) {
            val uri = UriProtector.parse(url)
            val info = response.data ?: return
            val chainKey = info.chainKey ?: return
            val json: JSONObject
            try {
                // The chain key is itself a JSON object string; a parse failure is reported and
                // ends the method.
                json = JSONObject(chainKey)
            } catch (e: Exception) {
                e.report()
                return
            }
            // opt returns null for a missing sc field, which also fails this check.
            if (json.opt("sc") != "AFFILIATE_UTM") {
                return
            }
            // For example, a key {"sc":"AFFILIATE_UTM"} shared through channel "copy" becomes
            // {"sc":"copy"}, with all other fields kept.
            json.put("sc", channel)
            val newChainKey = ViewUtils2.toJsonString(json)
            // Replace the existing chain_key parameter with the updated one
            val newUrl = UriUtils.removeQueryParameter(uri, "chain_key").buildUpon()
                ?.appendQueryParameter(
                    "chain_key",
                    newChainKey
                )?.build()?.toString()
            // newUrl can be null if any step of the safe-call chain returns null, and it is passed
            // to callback unchanged.
            callback.invoke(newUrl)
        }
    }
}
