/*
 * Builds analytics events for pin and popup product cards and sends them through EventLogHelper.
 * Each method turns its arguments into key/value pairs: enum step names are lowercased with
 * Locale.ROOT, booleans become 1 or 0, and most events also carry a code_type of v1 or v2. Every
 * method except reportPopupCardShow first checks the "rd_ttec_pin_card_event" switch.
 * reportPopupCardShow always logs its own event, then maps its lifecycle step through
 * toPinCardStep and forwards to reportPinCardFull, which applies that switch. All methods drop
 * every exception except CancellationException, so a failed report never reaches the caller.
 */
package app.ui

import java.util.Locale
import java.util.concurrent.CancellationException

object PinCardReporter2 {
    const val DEFAULT_VERSION = 0

    /**
     * Read on every report, so a change to the flag shows up in the next event.
     */
    fun getCodeType(): String =
        if (ProductCardV2Flag.isPinProductCardV2Enabled()) "v2" else "v1"

    fun reportPinCard(
        step: LynxEventType,
        role: String,
        roomId: String?,
        isPageVisible: Boolean,
        isKeyboardShowing: Boolean,
        hasEcPerm: Boolean,
        cardType: Int?
    ) {
        try {
            // Only an explicit false suppresses the event; any other result lets it through.
            if (EventReportSwitch.get("rd_ttec_pin_card_event") == false) {
                return
            }
            // Locale.ROOT keeps the lowercasing the same on every device, so NOTIFY_SHOW always
            // becomes "notify_show" whatever the user's language.
            val locale = Locale.ROOT
            step.name.lowercase(locale)
            // This variant has no product or message input, so product_id is always null and
            // is_from_message always 0; isPageVisible = true gives is_page_visible = 1.
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("step", step.name.lowercase(locale)),
                Pair("role", role.lowercase(locale)),
                Pair("room_id", roomId),
                Pair("product_id", null),
                Pair("is_page_visible", if (isPageVisible) 1 else 0),
                Pair("is_keyboard_showing", if (isKeyboardShowing) 1 else 0),
                Pair("has_ec_perm", if (hasEcPerm) 1 else 0),
                Pair("is_from_message", 0),
                Pair("card_type", cardType),
                Pair("code_type", getCodeType())
            )
            EventLogHelper.logEvent("rd_ttec_pin_card_event", pairs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * A smaller event than reportPinCard: no role or visibility flags, but it adds a free-form
     * extra value.
     */
    fun reportPinCardWithExtra(step: LynxEventType, roomId: String?, productId: String?, cardType: Int?, extra: String?) {
        try {
            if (EventReportSwitch.get("rd_ttec_pin_card_event") == false) {
                return
            }
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("step", step.name.lowercase(Locale.ROOT)),
                Pair("room_id", roomId),
                Pair("product_id", productId),
                Pair("card_type", cardType),
                Pair("extra", extra),
                Pair("code_type", getCodeType())
            )
            EventLogHelper.logEvent("rd_ttec_pin_card_event", pairs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Every field of the pin card event comes from the caller here, including product_id and
     * is_from_message.
     */
    fun reportPinCardFull(
        step: LynxEventType,
        role: String,
        roomId: String?,
        productId: String?,
        isPageVisible: Boolean,
        isKeyboardShowing: Boolean,
        hasEcPerm: Boolean,
        isFromMessage: Boolean,
        cardType: Int?
    ) {
        try {
            if (EventReportSwitch.get("rd_ttec_pin_card_event") == false) {
                return
            }
            val locale = Locale.ROOT
            step.name.lowercase(locale)
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("step", step.name.lowercase(locale)),
                Pair("role", role.lowercase(locale)),
                Pair("room_id", roomId),
                Pair("product_id", productId),
                Pair("is_page_visible", if (isPageVisible) 1 else 0),
                Pair("is_keyboard_showing", if (isKeyboardShowing) 1 else 0),
                Pair("has_ec_perm", if (hasEcPerm) 1 else 0),
                Pair("is_from_message", if (isFromMessage) 1 else 0),
                Pair("card_type", cardType),
                Pair("code_type", getCodeType())
            )
            EventLogHelper.logEvent("rd_ttec_pin_card_event", pairs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    fun reportPopupCardShow(
        step: CardLifecycleEvent,
        role: String,
        roomId: String?,
        productId: String?,
        isPageVisible: Boolean,
        isKeyboardShowing: Boolean,
        hasEcPerm: Boolean,
        isFromMessage: Boolean,
        cardType: Int?
    ) {
        // No switch check guards the popup event, so it is logged even when pin card events are
        // turned off.
        try {
            val locale = Locale.ROOT
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("step", step.name.lowercase(locale)),
                Pair("role", role.lowercase(locale)),
                Pair("room_id", roomId),
                Pair("product_id", productId),
                Pair("is_page_visible", if (isPageVisible) 1 else 0),
                Pair("is_keyboard_showing", if (isKeyboardShowing) 1 else 0),
                Pair("has_ec_perm", if (hasEcPerm) 1 else 0),
                Pair("is_from_message", if (isFromMessage) 1 else 0),
                Pair("card_type", cardType)
            )
            // The popup event is logged first. If it throws, the catch below also skips the pin
            // card report.
            EventLogHelper.logEvent("rd_tiktokec_live_popup_card_show", pairs)
            // Also report the matching pin card step
            reportPinCardFull(toPinCardStep(step), role, roomId, productId, isPageVisible, isKeyboardShowing, hasEcPerm, isFromMessage, cardType)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Event for the message path: it sends step_extra and is_from_message but no role or page
     * flags.
     */
    fun reportPinCardMessageStep(step: LynxEventType, roomId: String?, productId: String?, isFromMessage: Boolean, cardType: Int?, stepExtra: String?) {
        try {
            if (EventReportSwitch.get("rd_ttec_pin_card_event") == false) {
                return
            }
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("step", step.name.lowercase(Locale.ROOT)),
                Pair("room_id", roomId),
                Pair("product_id", productId),
                Pair("is_from_message", if (isFromMessage) 1 else 0),
                Pair("card_type", cardType),
                Pair("step_extra", stepExtra),
                Pair("code_type", getCodeType())
            )
            EventLogHelper.logEvent("rd_ttec_pin_card_event", pairs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Lifecycle steps map to pin card steps, some under other names: ON_DATA_READY becomes
     * PREPARE_TO_SHOW, PREPARE_TO_SHOW becomes SLOT_CALLBACK_PREPARE_TO_SHOW, and SHOW_TO_USER
     * becomes DID_SHOW. Any value not listed maps to DEFAULT.
     */
    fun toPinCardStep(step: CardLifecycleEvent): LynxEventType = when (step) {
        CardLifecycleEvent.NOTIFY_SHOW -> LynxEventType.NOTIFY_SHOW
        CardLifecycleEvent.ON_DATA_READY -> LynxEventType.PREPARE_TO_SHOW
        CardLifecycleEvent.MORE_WAIT_FOR_SHOW -> LynxEventType.MORE_WAIT_FOR_SHOW
        CardLifecycleEvent.PREPARE_TO_SHOW -> LynxEventType.SLOT_CALLBACK_PREPARE_TO_SHOW
        CardLifecycleEvent.SHOW_TO_USER -> LynxEventType.DID_SHOW
        CardLifecycleEvent.ON_SLOT_CREATED -> LynxEventType.ON_SLOT_CREATED
        CardLifecycleEvent.ON_SLOT_CREATED_FROM_RESPONSE -> LynxEventType.ON_SLOT_CREATED_FROM_RESPONSE
        CardLifecycleEvent.ON_VIEW_CREATED -> LynxEventType.ON_VIEW_CREATED
        CardLifecycleEvent.WAIT_FOR_SHOW -> LynxEventType.WAIT_FOR_SHOW
        else -> LynxEventType.DEFAULT
    }
}
