package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.ecommerce.search.service.EcomSearchServiceImpl
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AFwS231S0000000_9

/**
 * Cancel listener shared by several dialogs; [kind] tells what [target] and [arg1] hold.
 */
open class DialogCancelListener3(
    @JvmField
    var target: Any?,
    @JvmField
    var arg1: Any?,
    @JvmField
    val kind: Int
) : DialogInterface.OnCancelListener {

    final override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as EcomSearchServiceImpl).logPanelEvent(
                null,
                arg1 as SearchResultParam?,
                "close",
                AFwS231S0000000_9.`get$arr$`(69)
            )
            1 -> (target as EcomSearchServiceImpl).logPanelEvent(
                null,
                (arg1 as SearchResultParamOwner).searchResultParam,
                "close",
                AFwS231S0000000_9.`get$arr$`(70)
            )
            2 -> (target as FilterLogger).log("close_filter", arg1 as Map<String, String>?)
        }
    }
}
