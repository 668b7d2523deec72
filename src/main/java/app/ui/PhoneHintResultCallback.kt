/*
 * Handles the result of a phone-number hint request for PhoneNumberFragment. It pulls the chosen
 * number out of the returned intent, parses it, and matches its country code against the view
 * model's region items. Each exit logs one rd_pipo_phone_hint_response event whose result names
 * the outcome: cancel, number_null, parse_null, not_match or success. Only a match writes the
 * region and number into the view model; an unmatched country opens the region-not-supported
 * dialog instead.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment
import com.ss.android.ugc.aweme.component.phone.PhoneNumberVM
import X._176q
import X._1771

internal class PhoneHintResultCallback<O>(
    private val fragment: PhoneNumberFragment
) : ResultListener8<O> {
    override fun onResult(result: O) {
        // The cast is unchecked, so O must be ActivityResult at runtime or this throws
        // ClassCastException.
        val activityResult = result as ActivityResult
        // A fragment not attached to an Activity ends the callback without logging anything.
        val context = fragment.context as? Activity ?: return

        if (activityResult.resultCode == Activity.RESULT_OK) {
            val phone = try {
                PhoneHintClient.start(context)
                PhoneNumberExtractor.extract(activityResult.data)
            } catch (e: Exception) {
                null
            }
            if (phone == null) {
                val logData = mapOf(
                    "result" to "number_null"
                )
                BnplEventLogger.logEvent(
                    "rd_pipo_phone_hint_response",
                    logData
                )
                return
            }
            val number = try {
                _176q.LIZJ().LJIIL(phone, null)
            } catch (e: _1771) {
                null
            }
            if (number == null) {
                val logData = mapOf(
                    "result" to "parse_null"
                )
                BnplEventLogger.logEvent(
                    "rd_pipo_phone_hint_response",
                    logData
                )
                return
            }
            val vm: PhoneNumberVM = fragment.viewModel
            // Regions are matched as text, so a parsed country code of 44 matches only an item
            // whose mobileCode is exactly "44".
            val code = vm.getPhoneNumberState().regionCodeItems.find { it.mobileCode == number.countryCode.toString()
            }
            if (code != null) {
                val logData = mapOf(
                    "result" to "success"
                )
                BnplEventLogger.logEvent("rd_pipo_phone_hint_response", logData)
                vm.hintMatched = true
                vm.hintNationalNumber = number.nationalNumber.toString()
                // The region is set before the national number is written into state.
                vm.setRegion(code.mobileCode, code.alpha2, clearError = false)
                vm.setState { copy(phoneNumber = number.nationalNumber.toString()) }
            } else {
                val logData = mapOf(
                    "result" to "not_match"
                )
                BnplEventLogger.logEvent("rd_pipo_phone_hint_response", logData)
                vm.setState { copy(regionNotSupportedDialogVisible = true) }
                return
            }
        } else {
            val count = mapOf(
                "result" to "cancel"
            )
            BnplEventLogger.logEvent("rd_pipo_phone_hint_response", count)
        }
    }
}
