/*
 * Builds a SubscriptionPrivilegeDetailFragment and copies every entry argument into it field by
 * field. Optional arguments fall back to the fragment's own defaults, to empty strings, or to data
 * in simpleParams.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector

object PrivilegeDetailFragmentFactory {

    fun create(
        channel: DataChannel,
        pageName: String,
        subTab: String,
        params: Map<String, Any?>,
        dismissCallback: DismissCallback5,
        isAnchor: Boolean? = null,
        pageStyle: PageStyle5? = null,
        anchorSecUid: String? = null,
        source: String = "",
        subscriptionProductId: String? = null,
        delay: Long = 0,
        prevPage: String = "",
        simpleParams: PrivilegeDetailPageInitParam? = null,
        onDismiss: PopupDismisserAlt = ReturnUnitSupplier6(),
        setDraggable: PopupDraggableSetterAlt = BoolCallbackE()
    ): SubscriptionPrivilegeDetailFragment {
        val fragmentObj = SubscriptionPrivilegeDetailFragment()
        // elapsedRealtime is monotonic, so the stored start time does not shift when the wall
        // clock is changed.
        fragmentObj.startTime = SystemClock.elapsedRealtime()

        // A null isAnchor keeps the fragment's own default instead of overwriting it.
        if (isAnchor != null) {
            fragmentObj.isAnchor = isAnchor
        }

        fragmentObj.popupDraggableSetter = setDraggable
        fragmentObj.onDismiss = onDismiss

        fragmentObj.dataChannel = channel
        fragmentObj.pageName = pageName
        fragmentObj.subTab = subTab

        fragmentObj.anchorSecUid = anchorSecUid ?: ""
        fragmentObj.dismissCallback = dismissCallback
        fragmentObj.pageStyle = pageStyle
        fragmentObj.fromPage = source

        fragmentObj.customParams = delay
        // An empty product id falls back to the init param's package id
        fragmentObj.packageId = subscriptionProductId.takeIf { !it.isNullOrEmpty() } ?: simpleParams?.initPackageId
        fragmentObj.sceneSource = prevPage

        // entryParams receives every entry, nulls included, while logParams below receives only
        // entries with non-null values.
        fragmentObj.entryParams.putAll(params)

        for ((k, v) in params) {
            if (v != null) {
                fragmentObj.logParams[k] = v
            }
        }

        // hasLoaded is true only when the caller came from the sub-only video source.
        fragmentObj.hasLoaded = PrivilegeSource.SUB_ONLY_VIDEO.source == prevPage
        fragmentObj.privilegeEntryInfo = simpleParams

        simpleParams?.schemaUri?.let { schema: Uri ->
            val idStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                schema,
                "link_id"
            )
            // A missing, non-numeric or out-of-Int-range link_id leaves linkId at its default,
            // while link_id=42 sets it to 42.
            idStr?.toIntOrNull()?.let { fragmentObj.linkId = it }
        }

        return fragmentObj
    }
}
