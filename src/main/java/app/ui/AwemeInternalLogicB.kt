/*
 * Gives RichAdLogger one Aweme logic, registered under AwemeLogicHolderB.key and built from this
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS591S0100000_29

class AwemeInternalLogicB(@JvmField val aweme: Aweme?) : RichAdLogger() {

    override val internalLogics: Array<InternalLogic<*>>
        get() = logics

    @JvmField
    val logics = arrayOf<InternalLogic<*>>(
        run {
            // Here this is the enclosing instance, passed while its constructor is still running.
            InternalLogic<Aweme>(
                AwemeLogicHolderB.key,
                AwS591S0100000_29(this, 176)
            )
        }
    )
}
