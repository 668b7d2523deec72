/*
 * Callable that checks a feature through the layout contract before running an action. When the
 * feature is allowed it calls onAllowed. Otherwise it first reports the contract's current state,
 * then reacts to it: INIT does nothing further, FLOAT_DISABLE_FUNCTION calls onDenied, and OTHER
 * shows a forbidden dialog.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract
import com.ss.android.ugc.tiktok.lite.R
import alrelin.linkmic.common.LayoutState

class LayoutSettingsRunnable(
    private val contract: LayoutSettingContract,
    private val feature: Int,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onAllowed: () -> Unit,
    private val onStateChanged: (state: LayoutState) -> Unit,
    private val onDenied: () -> Unit
) : () -> Unit {

    override fun invoke() {
        contract.requireFeatureThen(feature, context, lifecycleOwner, { allowed ->
            if (allowed) {
                onAllowed()
                return@requireFeatureThen
            }
            // The state is read from the contract after the check, and onStateChanged runs before
            // the denial handling below.
            onStateChanged.invoke(contract.state)
            when (contract.state) {
                LayoutState.INIT -> Unit
                LayoutState.FLOAT_DISABLE_FUNCTION -> {
                    onDenied()
                }
                LayoutState.OTHER -> {
                    // Shows the forbidden dialog with no extra argument; onDenied is not called on
                    // this path.
                    contract.showForbiddenDialog(R.string.p7a, null)
                }
            }
        })
    }
}
