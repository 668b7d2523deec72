/*
 * Adds the two buttons of a retriable OCR-failure action sheet when it is invoked with an
 * ActionSheetBuilder4. The positive button goes at index 0 and the negative at index 1. Each
 * button's handler is an AwS105S1200000_31 built from the assem, the shared event name, that
 * button's runnable and its index.
 */
package app.ui

import Y.ARunnableS116S0100000_31
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRScannedAssem
import kotlin.jvm.internal.AwS105S1200000_31

class OcrFailureDialogAction(
    positiveLabel: String,
    negativeLabel: String,
    assem: OCRScannedAssem,
    positiveAction: ARunnableS116S0100000_31,
    negativeAction: ARunnableS116S0100000_31

) : BaseLambda(1), Function1<Any?, Any?> {
    @JvmField
    val assem: BaseVerifyUIContentAssem

    @JvmField
    val eventName: String

    @JvmField
    val negativeLabel: String

    @JvmField
    val negativeAction: Runnable

    @JvmField
    val positiveLabel: String

    @JvmField
    val positiveAction: Runnable

    init {
        this.positiveLabel = positiveLabel
        this.negativeLabel = negativeLabel
        this.assem = assem
        // The event name is fixed here rather than passed in, so both buttons report the same
        // name.
        eventName = "ocr_verify_failed_retriable"
        this.positiveAction = positiveAction
        this.negativeAction = negativeAction
    }

    override fun invoke(p1: Any?): Any? {
        // Any other argument type makes this cast throw ClassCastException.
        val actionSheetBuilder = p1 as ActionSheetBuilder4
        actionSheetBuilder.addButton(0, positiveLabel, AwS105S1200000_31(this.assem, eventName, this.positiveAction, 0))
        actionSheetBuilder.addButton(1, negativeLabel, AwS105S1200000_31(assem, eventName, this.negativeAction, 1))
        return Unit
    }
}
