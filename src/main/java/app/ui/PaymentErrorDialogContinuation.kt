/*
 * Builds and shows a non-cancelable text sheet with the given message, title and two button
 * labels, calling onDismiss when it closes, all inside a trace span.
 */
package app.ui

import X.DialogHelper
import X.TextSheetBuilder
import X.TextSheetDialog
import X.TraceLogger
import android.content.Context
import kotlin.jvm.internal.AwS14S2000000_12
import kotlin.jvm.internal.AwS574S0100000_12

fun showErrorDialog(
        context: Context, message: String, title: String,
        primaryText: String, secondaryText: String,
        onDismiss: () -> Unit) {
  TraceLogger.begin("PaymentResultProcess@6ad4.showErrorDialog\$1")
  val dialogBuilder = TextSheetBuilder(context)
  dialogBuilder.setMessage(message)
  dialogBuilder.setTitle2(title)
  // Both button labels go to DialogHelper.setButtons together in one wrapper object.
  DialogHelper.setButtons(dialogBuilder, AwS14S2000000_12(primaryText, secondaryText, 0))
  dialogBuilder.cancelable = false
  // The caller's onDismiss is wrapped so that it runs from the sheet's dismiss listener.
  dialogBuilder.setOnDismissListener(AwS574S0100000_12(onDismiss, 107))
  TextSheetDialog(dialogBuilder).show()
  TraceLogger.end("PaymentResultProcess@6ad4.showErrorDialog\$1")
}
