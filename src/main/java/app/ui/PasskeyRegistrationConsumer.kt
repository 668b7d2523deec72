/*
 * Handles a successful registration-info response and decides how a passkey gets registered.
 * accept turns response.params into a PassKeyRegistrationRequest, pulls out the ticket and the
 * user_exists flag, and re-serialises the request. It then re-registers, reports that the profile
 * tab is not showing, shows a registration popup, or calls credentialService.registerPasskey
 * directly. registerEventA, fallback and the direct path post the same analytics event and differ
 * in is_key_set and in what follows. An s thrown anywhere in the try is routed to fallback.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.poplayer.core.PopupManager
import com.google.gson.s
import com.ss.android.ugc.aweme.IPasskeyPopUpHelper
import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService
import com.ss.android.ugc.aweme.account.login.passkey.PassKeyRegistrationRequest
import com.ss.android.ugc.aweme.account.login.passkey.passkeyets.RespondSetPasskeyInfoEvent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS3S4200000_27

class PasskeyRegistrationConsumer<T : Any>(
    val scene: String,
    val isProfile: Boolean,
    val activity: Activity,
    val credentialService: CredentialManagerService,
    val accountName: String,
    val callback: AuthCallback2
) : Consumer2<T> {
    override fun accept(value: T) {
        TraceLogger.begin("CredentialManagerService@16d5.tryPasskeyRegistration\$1")
        // The cast runs before the try, so a value that is not an ApiSuccessResponse throws
        // ClassCastException out of accept instead of reaching fallback.
        val response = value as ApiSuccessResponse
        try {
            // Round-trips params through JSON: ViewUtils5.toJson serialises the map and Gson reads
            // it back as a PassKeyRegistrationRequest, so the ticket and flag are captured before
            // their keys are removed.
            val passKeyRegistrationRequest = GsonProtectorUtils.fromJson(
                GsonProviderHolder
                    .getGson()
                    .gson,
                ViewUtils5
                    .toJson(
                        response.params
                    ),
                PassKeyRegistrationRequest::class.java
            )
            val webauthnTicket = passKeyRegistrationRequest.webauthnTicket
            val userExists = passKeyRegistrationRequest.userExists
            // The ticket and the flag travel separately, not inside the request JSON
            response.params.remove("webauthn_ticket")
            response.params.remove("user_exists")
            // requestJson is built from the parsed object, not from params, so the removals above
            // do not change its content.
            val requestJson = GsonProtectorUtils.toJson(
                GsonProviderHolder
                    .getGson()
                    .gson,
                passKeyRegistrationRequest
            )
            // Example: userExists true with scene "passkey_management" skips this branch and, when
            // isProfile is false, reaches the direct registerPasskey path. With any other scene,
            // an existing user goes to the already-exists helper, and the profile case stops after
            // that call.
            if (userExists && scene != "passkey_management") {
                ServiceManager
                    .get()
                    .getService(IPasskeyPopUpHelper::class.java)
                    .onPasskeyAlreadyExists()
                if (!isProfile) {
                    registerEventA(RespondSetPasskeyInfoEvent(), activity.intent, requestJson, webauthnTicket)
                }
            } else if (isProfile) {
                // On the profile path, registration proceeds only while the current tab is named
                // exactly "USER"; otherwise callback receives PASSKEY_REGISTRATION_NOT_ON_PROFILE.
                if (TabChangeManager.getInstance(
                        TuxDialogHelper
                            .findActivity(
                                activity
                            )
                    )
                        .currentTabName() != "USER"
                ) {
                    callback
                        .onResult(
                            true, ErrorWrapper2(
                                ErrorCode19
                                    .PASSKEY_REGISTRATION_NOT_ON_PROFILE
                                    .errorCode
                            ), false
                        )
                } else if (ABManager
                        .INSTANCE
                        .getInstance()
                        .getBooleanValue(
                            "86"
                        )
                ) {
                    PopupManager
                        .triggerPopup(
                            PasskeyRegistrationPopup(
                                activity, callback,
                                AwS3S4200000_27(
                                    credentialService, activity, requestJson, webauthnTicket,
                                    accountName, scene, 0
                                )
                            ),
                            "86", PopupTriggerId("account_86_trigger")
                        )
                } else {
                    PopupManager
                        .showPopup(
                            PasskeyRegistrationPopup(
                                activity, callback,
                                AwS3S4200000_27(
                                    credentialService, activity, requestJson, webauthnTicket,
                                    accountName, scene, 1
                                )
                            ), true
                        )
                }
            } else {
                // Direct path: posts the event with is_key_set 0, then starts a fresh registration
                // rather than calling reRegisterPasskey.
                val eventA = RespondSetPasskeyInfoEvent()
                val intent: Intent? = activity.intent
                val enterFrom: String
                // A null intent makes intent!! throw, which is caught, so enter_from falls back to
                // the empty string, as it also does when the extra is missing.
                enterFrom = try {
                    intent!!.getStringExtra("enter_from") ?: ""
                } catch (_: Exception) {
                    ""
                }
                eventA.appendParam(enterFrom, "enter_from")
                eventA.appendParam("click", "enter_method")
                eventA.setStatus(1)
                eventA.appendParam(0, "is_key_set")
                eventA.post()
                credentialService.registerPasskey(
                    activity, requestJson, webauthnTicket, true, false, true, accountName, scene,
                    callback
                )
            }
        } catch (e: s) {
            fallback(e)
        }
        TraceLogger.end("CredentialManagerService@16d5.tryPasskeyRegistration\$1")
    }

    /**
     * Used when userExists is true, the scene is not passkey_management and isProfile is false:
     * posts the event with is_key_set 1, then calls reRegisterPasskey.
     */
    fun registerEventA(
        event: RespondSetPasskeyInfoEvent,
        intent: Intent?,
        requestJson: String,
        webauthnTicket: String?
    ) {

        val stringExtra: String = try {
            intent!!.getStringExtra("enter_from") ?: ""
        } catch (_: Exception) {
            ""
        }
        event.appendParam(stringExtra, "enter_from")
        event.appendParam("click", "enter_method")
        event.setStatus(1)
        event.appendParam(1, "is_key_set")
        event.post()
        credentialService.reRegisterPasskey(activity, requestJson, webauthnTicket, accountName, scene, callback)
    }

    /**
     * Reports an s caught in accept: posts the same event with is_key_set 0, logs
     * PASSKEY_REGISTRATION_JSON_EXCEPTION, and calls onResult with false as its first argument,
     * where the profile-tab failure passes true.
     */
    fun fallback(e: s) {
        val eventA = RespondSetPasskeyInfoEvent()
        val intent: Intent? = activity.intent
        val enterFrom: String
        enterFrom = try {
            intent!!.getStringExtra("enter_from") ?: ""
        } catch (_: Exception) {
            ""
        }
        eventA.appendParam(enterFrom, "enter_from")
        eventA.appendParam("click", "enter_method")
        eventA.setStatus(1)
        eventA.appendParam(0, "is_key_set")
        eventA.post()
        PasskeyLogger.logRegistrationError(
            activity, PasskeyAuthResult.fromActivity(activity), null,
            ErrorCode19.PASSKEY_REGISTRATION_JSON_EXCEPTION.errorCode
        )
        callback.onResult(false, e, false)
    }
}
