/*
 * Declares the share hooks a product page uses: binding state with a change callback, attaching to
 * a fragment, and handling card actions with completion.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment

interface PdpShareListener {
    fun bindState(
        onStateChanged: (Any?) -> Unit,
        stateHolder: ShareStateHolder
    )

    fun attachFragment(
        host: ShareHost,
        fragment: PdpFragment
    )

    fun onCardAction(
        source: RecordSource,
        dataFlow: DataFlow,
        host: HostActivity,
        onDone: () -> Unit
    )
}
