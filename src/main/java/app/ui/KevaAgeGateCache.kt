/*
 * Keeps the last successful age verification in a Keva repository and reads it back as
 * BindAgeParams. storeVerifyResult writes the entries or wipes them. getBindAge reads them back
 * and treats missing, empty or non-positive values as absent. resolveFlow maps two SDK flows to 1,
 * the registrationFlow value for which a failed verification leaves the cache intact.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.services.AgeGateSdkRegistrationFlow

object KevaAgeGateCache : AgeGateCache {
    val kevaLazy = LazyFactory2.create { Keva.getRepo(KEVA_NAME) }

    val keva: Keva
        get() = kevaLazy.value

    override fun getBindAge(): BindAgeParams {
        // Without a device id, the stored data is ignored and an all-null result is returned.
        if (DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId().isEmpty()) {
            return BindAgeParams(null, null, null, null)
        }
        val bindAge = keva.getString("cache_date", "").takeIf { it.isNotEmpty() }
        // The -1 default and the > 0 test make missing, zero or negative bounds read as null; for
        // example, a stored 0 gives null.
        val bindAgeRangeLb = keva.getInt("cache_age_range_lb", -1).takeIf { it > 0 }
        val bindAgeRangeUb = keva.getInt("cache_age_range_ub", -1).takeIf { it > 0 }
        // The contains check returns null for an absent flag rather than false, because hasValue
        // would count false as a value.
        val is3rdPartyAgeRange =
            if (keva.contains("cache_is_3p_age_range")) keva.getBoolean("cache_is_3p_age_range", false) else null

        val bindAgeParams = BindAgeParams(
            bindAge,
            bindAgeRangeLb,
            bindAgeRangeUb,
            is3rdPartyAgeRange
        )

        return if (bindAgeParams.hasValue()) {
            bindAgeParams
        } else {
            BindAgeParams(null, null, null, null)
        }
    }

    override fun storeVerifyResult(
        registrationFlow: Int?,
        age: String?,
        verifyStatus: Int?,
        ageLowerBound: Int?,
        ageSource: String?,
        ageUpperBound: Int?
    ) {
        // Status 1 replaces the cached result. Old keys are erased first so that a bound missing
        // from this result doesn't survive from an earlier one.
        if (verifyStatus != null && verifyStatus == 1) {
            keva.erase("cache_date")
            keva.erase("cache_age_range_lb")
            keva.erase("cache_age_range_ub")
            keva.erase("cache_is_3p_age_range")
            keva.storeString("cache_date", age)
            if (ageLowerBound != null && ageLowerBound > 0) {
                keva.storeInt("cache_age_range_lb", ageLowerBound)
            }
            if (ageUpperBound != null && ageUpperBound > 0) {
                keva.storeInt("cache_age_range_ub", ageUpperBound)
            }
            // The flag is written only when at least one bound was stored, so otherwise getBindAge
            // reads it as null.
            if ((ageUpperBound != null && ageUpperBound > 0) || (ageLowerBound != null && ageLowerBound > 0)) {
                // A range that did not come from the age gate itself counts as third-party
                keva.storeBoolean("cache_is_3p_age_range", ageSource != "age_gate")
            }
        } else if (registrationFlow == null || registrationFlow != 1) {
            // Any other status wipes the repository unless registrationFlow is 1; for example,
            // status 0 with flow 1 keeps the earlier result.
            clearCache()
        }
    }

    override fun clearCache() {
        // This empties the whole repository, not only the four cache keys.
        keva.clear()
    }

    override fun resolveFlow(flow: Int): Int? {
        return if (flow == AgeGateSdkRegistrationFlow.NEW_COMPONENT.flow
            || flow == AgeGateSdkRegistrationFlow.LOGIN_CONSENT.flow
        ) {
            1
        } else {
            null
        }
    }
}
