/*
 * Shows a toast with the given text on the card's activity, then reports 1 to the pin callback.
 */
package app.ui

fun pin(listener: PinCardClickHandler2, text: String) {
    TraceLogger.begin("BroadcastProductCardClickListener@d5c3.pin\$2\$1")
    val activity = listener.card.anchorView
        ?.context
        ?.let(TuxDialogHelper::findActivity)
        ?: run {
            // With no anchor view, context or activity, closes the span and returns with no toast
            // or callback.
            TraceLogger.end("BroadcastProductCardClickListener@d5c3.pin\$2\$1")
            return
        }

    val toast = ToastBuilder6(activity)
    toast.setText(text)
    toast.show()
    listener.card.pinCallback?.invoke(1)
    TraceLogger.end("BroadcastProductCardClickListener@d5c3.pin\$2\$1")
}
