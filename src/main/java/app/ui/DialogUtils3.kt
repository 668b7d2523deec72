/*
 * Checks two fixed integer codes and shows three confirm-or-cancel sheets that differ only in
 * their message resource. Each dialog method builds a TextSheetBuilder, sets its message, labels
 * cancel with the same vm string, and wires confirm to the caller's callback. It then hands the
 * builder to a CoinTaskDialog and shows it. The cancel block only assigns a label, so the callback
 * is tied to confirm alone.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

object DialogUtils3 {
    @JvmStatic
    fun isSpecialCode(code: Int): Boolean {
        // Only these two values return true; every other code, including zero or negative ones,
        // returns false.
        return code == 2135 || code == 3100
    }

    @JvmStatic
    fun showDialogOne(context: Context, callback: Function0<*>) {
        val textBuilder =
                TextSheetBuilder(context)
        textBuilder.setMessage(context.getString(R.string.vl))
        textBuilder.setCancel { text = context.getString(R.string.vm) }
        textBuilder.setConfirm { callback.invoke() }
        CoinTaskDialog(textBuilder).show()
    }

    @JvmStatic
    fun showDialogTwo(context: Context, callback: Function0<*>) {
        val message = context.getString(R.string.vj)
        val cancel = context.getString(R.string.vm)
        val textBuilder =
                TextSheetBuilder(context)
        textBuilder.setMessage(message)
        textBuilder.setCancel { text = cancel }
        textBuilder.setConfirm { callback.invoke() }
        CoinTaskDialog(textBuilder).show()
    }

    @JvmStatic
    fun showDialogThree(context: Context, callback: Function0<*>) {
        val textBuilder =
                TextSheetBuilder(context)
        textBuilder.setMessage(context.getString(R.string.m_5))
        textBuilder.setCancel { text = context.getString(R.string.vm) }
        textBuilder.setConfirm { callback.invoke() }
        CoinTaskDialog(textBuilder).show()
    }
}
