/*
 * Event reporting for the address edit screen. Instance methods build payloads that receive this
 * tracker, while the companion helpers need no instance. Every path goes through the current edit
 * fragment instance's trackEvent with a marker object chosen per method. When no fragment instance
 * exists, the call is dropped without error. reportZipcodeUnknown shows the layered route: it
 * fills a data map and hands it to reportEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS28S2100000_5
import kotlin.jvm.internal.AwS3S1210100_5
import kotlin.jvm.internal.AwS3S3200000_5
import kotlin.jvm.internal.AwS44S1300000_5
import kotlin.jvm.internal.AwS4S0410000_5
import kotlin.jvm.internal.AwS8S2300000_5

/**
 * Holds the view model so that reports can read its suggestion state.
 */
class AddressEditTracker(val viewModel: AddressEditViewModel) {

    /**
     * Submit report: this tracker, the field state, the start time (which may be null), the form
     * map and the auto-suggest flag all go into one submit payload.
     */
    fun reportAddressSubmit(
        addressField: AddressFieldState,
        submitStart: Long?,
        isFromAutoSuggest: Boolean,
        addressForm: Map<String, Any>
    ) {
        AddressEditFragment.instance?.trackEvent(SubmitEventMarker(), AwS4S0410000_5(
            this,
            addressField,
            submitStart,
            addressForm,
            isFromAutoSuggest,
            0
        ))
    }

    /**
     * Input report: the payload receives the cancel reason, the body map, the result, the field
     * name and this tracker.
     */
    fun reportAddressInput(
        cancelReason: String,
        currentFieldName: String,
        addressBody: HashMap<String, Any?>,
        inputResult: Boolean
    ) {
        AddressEditFragment.instance?.trackEvent(InputEventMarker(), ActionHolder1(
            cancelReason,
            addressBody,
            inputResult,
            currentFieldName,
            this
        ))
    }

    /**
     * Reports zipcode_unknown through reportEvent with the default params. sug_type is fixed to
     * geo_2. has_auto_input and has_sug_input are both 1 when the view model's sugState is
     * non-null, so a null sugState gives 0 for both.
     */
    fun reportZipcodeUnknown(buttonType: String, cancelReason: String, currentFieldName: String) {
        reportEvent(
            "zipcode_unknown",
            dataParams = mutableMapOf(
                "sug_type" to "geo_2",
                "button_type" to buttonType,
                "cancel_reason" to cancelReason,
                "input_box_name" to currentFieldName,
                "has_auto_input" to (if (viewModel.sugState != null) 1 else 0),
                "has_sug_input" to (if (viewModel.sugState != null) 1 else 0)
            ))
    }

    /**
     * General action event. params defaults to a new empty HashMap on each call and dataParams
     * defaults to null, so a caller that omits both sends an empty map and no data map.
     */
    fun reportEvent(
        eventMethod: String,
        params: Map<String, Any?>? = HashMap(),
        dataParams: Map<String, Any?>? = null,
    ) {
        AddressEditFragment.instance?.trackEvent(ActionMarker3(), AwS44S1300000_5(
            eventMethod,
            this,
            params,
            dataParams,
            3,
        ))
    }

    /**
     * Takes the same arguments as reportEvent and handles them the same way; it differs only in
     * the marker object and the trailing integer given to the payload.
     */
    fun reportEventAlt(
        eventMethod: String,
        params: Map<String, Any?>? = HashMap(),
        dataParams: Map<String, Any?>? = null,
    ) {
        AddressEditFragment.instance?.trackEvent(AltEventMarker(), AwS44S1300000_5(
            eventMethod,
            this,
            params,
            dataParams,
            4,
        ))
    }

    /**
     * Reports with an extra map and an optional key that defaults to null; the payload's fifth
     * argument is passed as null.
     */
    fun reportEventWithExtra(
        eventMethod: String,
        extraParams: HashMap<String, Any?>,
        extraKey: String? = null,
    ) {
        AddressEditFragment.instance?.trackEvent(ExtraEventMarker(), AwS8S2300000_5(
            this,
            extraParams,
            eventMethod,
            extraKey,
            null,
            1,
        ))
    }

    companion object {
        @JvmField
        var lastSource: String? = null

        @JvmField
        var lastCount: Int? = null

        @JvmField
        var lastFlag: Boolean? = null

        /**
         * Builds the suggestion payload from sugType and resultCount, which may be null. Both long
         * arguments are set to 0L and the boolean to false.
         */
        @JvmStatic
        fun reportSuggestion(
            addressEditTracker: AddressEditTracker,
            sugType: String,
            resultCount: Int?,
        ) {
            AddressEditFragment.instance?.trackEvent(SuggestionEventMarker(), AwS3S1210100_5(
                0L,
                resultCount,
                0L,
                sugType,
                false,
                1,
            ))
        }

        /**
         * Static action event that carries an event name, a dialog phase and an extra map, so no
         * tracker instance is needed.
         */
        @JvmStatic
        fun trackAddressAction(actionEvent: String, dialogPhase: String, extraParams: Map<String, Any?>) {
            AddressEditFragment.instance?.trackEvent(ActionEventMarker(), AwS28S2100000_5(
                actionEvent,
                dialogPhase,
                extraParams,
                1,
            ))
        }

        /**
         * Static input event. The payload receives the title and both labels, then cancelParams
         * followed by confirmParams.
         */
        @JvmStatic
        fun trackAddressEvent(
            dialogTitle: String,
            confirmLabel: String,
            cancelLabel: String,
            confirmParams: Map<String, Any?>,
            cancelParams: Map<String, Any?>,
        ) {
            AddressEditFragment.instance?.trackEvent(InputEventMarker(), AwS3S3200000_5(
                dialogTitle,
                confirmLabel,
                cancelLabel,
                cancelParams,
                confirmParams,
                0,
            ))
        }
    }
}
