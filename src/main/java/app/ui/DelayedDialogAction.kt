package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS240S0000000_14

class DelayedDialogAction(
    private val view: View,
    private val str: String
) : ThrottledClickListener7(700) {

    override fun onThrottledClick(v: View?) {
        if (v != null) {
            val builder = TextSheetBuilder(view.context)
            builder.setMessage(str)
            builder.applyBuilder(AFwS240S0000000_14.`get$arr$`(585))
            CoinTaskDialog(builder).show()
        }
    }
}
