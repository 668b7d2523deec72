/*
 * Runs one of four collection behaviours chosen by kind, with owner and arg cast on every call to
 * that kind's context: a fragment and a Context for rendering, or a suspend predicate paired with
 * either a result holder or a downstream collector. Because the first two constructor arguments
 * land in arg and owner respectively, a kind 0 caller must pass the Context first and the fragment
 * second, or the casts throw ClassCastException. Kinds 1 and 3 run identical code.
 */
package Y

import X._08rL
import android.content.Context
import android.view.View
import app.ui.BioPass
import app.ui.BioVerifyUiState
import app.ui.PendingStatus
import app.ui.PlatformCalls
import app.ui.RejectInfo
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.verify.bio.BioVerifyFragment
import kotlin.jvm.internal.AwS390S0200000_31
import kotlin.jvm.internal.AwS593S0100000_31
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by four call sites, selected by [kind]:
 *   0 -> renders a [BioVerifyUiState] on the fragment
 *   1, 3 -> stores the first value matching the predicate and aborts the flow
 *   2 -> passes values downstream while the predicate holds, then aborts the flow
 */
class BioVerifyCollector(
    first: Any?,
    second: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    // The first two constructor arguments are stored in swapped order.
    @JvmField var owner: Any? = second
    @JvmField var arg: Any? = first

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as BioVerifyUiState
                val fragment = owner as BioVerifyFragment
                val ctx = arg as Context
                if (state.isLoading) {
                    ViewVisibility.show(fragment.binding?.loadingView)
                } else {
                    // When not loading, the view is made INVISIBLE only if it is not already
                    // INVISIBLE, so there is no redundant setVisibility call; a GONE view still
                    // becomes INVISIBLE here.
                    fragment.binding?.loadingView?.let { if (it.visibility != View.INVISIBLE) PlatformCalls.setVisibility(View.INVISIBLE, it) }
                }
                // The four actions are handed to consumeOnce in this fixed order, each with a
                // handler bound to the fragment, and the hint and tip handlers also get the
                // Context.
                state.actionProceedToCandidate.consumeOnce(AwS593S0100000_31(fragment, 32))
                state.actionShowHint.consumeOnce(AwS390S0200000_31(ctx, fragment, 5))
                state.actionStartActionPlay.consumeOnce(AwS593S0100000_31(fragment, 33))
                state.actionShowTip.consumeOnce(AwS390S0200000_31(ctx, fragment, 6))
                // A null verifyResult leaves the fragment as it is; a pass finishes with "PASS"
                // and its token, a reject shows its title and message, a pending status shows only
                // its message, and any other result type calls checkBioAndProceed(false).
                state.verifyResult?.let { result ->
                    when (result) {
                        is BioPass -> fragment.finishVerify("PASS", result.token)
                        is RejectInfo -> fragment.showErrorDialog(result.title, result.message)
                        is PendingStatus -> fragment.showErrorDialog(null, result.message)
                        else -> fragment.checkBioAndProceed(false)
                    }
                }
            }
            1 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                // The accepted value is written into the shared holder before the throw, so the
                // caller can read it afterwards; rejected values are dropped and collection goes
                // on.
                if (predicate(value)) {
                    (arg as Ref.ObjectRef<Any?>).element = value
                    throw _08rL(this)
                }
            }
            2 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                // The first rejected value ends collection and is not forwarded; with the
                // predicate x < 3 over 1, 2, 5, 1, only 1 and 2 reach arg.
                if (!predicate(value)) {
                    throw _08rL(this)
                }
                (arg as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (arg as Ref.ObjectRef<Any?>).element = value
                    throw _08rL(this)
                }
            }
        }
    }
}
