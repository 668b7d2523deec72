/*
 * A two-argument callback that closes the boards dialog fragment when the incoming one-shot value
 * yields true.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment
import kotlin.jvm.functions.Function2

class BoardsPanelDismissOnSuccess(
    private val fragment: LiveBoardsPageDialogFragment
) : ArityLambda(2), Function2<Any?, Any?, Unit> {

    override fun invoke(receiver : Any?, input : Any?) {
        if ((input as OneShot<*>).consume() == true) {
            // dismissAllowingStateLoss lets the dialog close even after its host has saved state,
            // where dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }
    }
}
