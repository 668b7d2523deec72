/*
 * A two-argument callback that dismisses the boards dialog fragment when the incoming one-shot
 * value yields true.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment
import kotlin.jvm.functions.Function2

/**
 * 收到 true 时关闭看板弹窗
 */
class BoardsPanelDismissCallback(
    private val fragment: LiveBoardsPageDialogFragment
) : ArityLambda(2), Function2<Any?, Any?, Unit> {

    override fun invoke(receiver : Any?, input : Any?) {
        // The receiver is ignored; input must be a OneShot, and a false or null result leaves the
        // dialog open.
        if ((input as OneShot<*>).consume() == true) {
            fragment.dismiss()
        }
    }
}
