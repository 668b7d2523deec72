package app.ui

import android.content.Context
import android.content.DialogInterface
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS261S0000000_26

class ConfirmDialogBuilder2(context: Context) : LifecycleDialogBuilder<AlertDialogBuilder>(context) {
    var message: CharSequence? = null
    var positiveAction: Function1<DialogInterface, Unit> = AFwS261S0000000_26.`get$arr$`(63)
    var negativeAction: Function1<DialogInterface, Unit> = AFwS261S0000000_26.`get$arr$`(62)
}
