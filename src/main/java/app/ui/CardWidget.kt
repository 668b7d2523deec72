/*
 * Configures an ActionBarAssemBase entry around a StellarCardAdapter. It has one item, is always
 * enabled, and uses ratio 0.1.
 */
package app.ui

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import kotlin.jvm.functions.Function0

class CardWidget(
    adapter: StellarCardAdapter
) : ActionBarAssemBase() {

    /**
     * Uses the adapter's runtime class simpleName, so a subclass adapter supplies its own name.
     */
    override var titleProviderValue: Function0<String> = { adapter.javaClass.simpleName }

    override val count: Int
        get() = 1

    override val isEnabled: Boolean
        get() {
            return true
        }

    override val ratio: Float
        get() {
            return 0.1F
        }

    override val holder: ActionBarPresenter = ViewEventDispatcher(
        adapter,
        1
    )
}
