/*
 * Maps the device's biometric support to a BiometricStatus and runs an authentication prompt that
 * also reports analytics events. authenticate first records a start event and builds the prompt
 * info. It then finds a host for the prompt, trying the context first, then the top activity, then
 * the top fragment. The callback and the event reporter share one parameter set, so later events
 * carry the same fields as the start event.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.ss.android.ugc.tiktok.lite.R

/**
 * Checks biometric availability and shows a [BiometricPrompt], tracking the start
 * of each authentication.
 */
object BiometricAuthenticator {
    /**
     * Only SUCCESS yields AVAILABLE and only NONE_ENROLLED yields UNSET; every other result, and
     * any SDK below R, yields UNAVAILABLE.
     */
    fun checkAvailability(context: Context): BiometricStatus {
        val manager = BiometricManager2(BiometricManagerFactory(context))
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                when (manager.canAuthenticate(15)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.AVAILABLE
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.UNAVAILABLE
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.UNSET
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                    BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> BiometricStatus.UNAVAILABLE
                    else -> BiometricStatus.UNAVAILABLE
                }
            }

            else -> {
                BiometricStatus.UNAVAILABLE
            }
        }
    }

    fun authenticate(
        context: Context,
        enterFrom: String,
        pageTag: String,
        onResult: ((BioAuthOutcome) -> Unit)?,
    ) {
        val params = EventParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("business", "activity_center")
            putSanitized("page_tag", pageTag)
            putSanitized("biometric_type", "fingerprint")
        }
        EventTracker43.trackEventAll("start_biometric_auth", params.params)
        val info = PromptInfoBuilder().apply {
            title = context.getString(R.string.iy6)
            // Weak biometrics, strong biometrics and the device credential are all accepted, so a
            // user can fall back to the screen lock.
            allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
                BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL
        }
        // Reports further events with the same parameters as the start event.
        val reportEvent = { event: String -> EventTracker43.trackEventAll(event, params.params) }
        val callback = BiometricCallback(params, onResult, reportEvent)
        // Read up front, but used only when the context itself resolves to no host.
        val hostHolder = ActivityStack2.topHost()
        val host = TuxDialogHelper.resolveHost(hostAccessor = context)
        val prompt = if (host != null) {
            BiometricPrompt(
                host,
                context.executor,
                callback
            )
        } else {
            // With neither a context host nor a top host, the method returns without showing any
            // prompt.
            if (hostHolder == null) {
                return
            }
            val hostFragmentWithActivity = hostHolder.hostActivity
            val fragmentFromActivity = hostFragmentWithActivity?.let {
                TuxDialogHelper.resolveHost(it)
            }
            if (fragmentFromActivity != null) {
                BiometricPrompt(
                    fragmentFromActivity,
                    context.executor,
                    callback
                )
            } else {
                // Reached only when the top activity yields no host; a missing fragment here also
                // ends the method without a prompt.
                val hostFragment = hostHolder.hostFragment
                if (hostFragment == null) {
                    return
                }
                BiometricPrompt(
                    hostFragment,
                    context.executor,
                    callback
                )
            }
        }
        prompt.LIZ(info.build(), null)
    }
}
