/*
 * Gives RichAdLogger one FeedPageInfo logic, registered under AwemeLogicHolderA.key and built from
 * this instance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS591S0100000_29

class AwemeInternalLogicA(@JvmField val aweme: Aweme?) : RichAdLogger() {

    override val internalLogics: Array<InternalLogic<*>>
        get() = logics

    @JvmField
    val logics = arrayOf<InternalLogic<*>>(
        run {
            // Here this is the enclosing instance, passed while its constructor is still running.
            InternalLogic<FeedPageInfo>(
                AwemeLogicHolderA.key,
                AwS591S0100000_29(this, 0)
            )
        }
    )
}
