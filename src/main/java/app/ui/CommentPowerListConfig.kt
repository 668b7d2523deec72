/*
 * Holds one shared comment power list memory config, plus a deferred value that returns that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.CommentPowerListMemoryConfig

class CommentPowerListConfig {
    companion object {
        @JvmField
        val memoryConfig = CommentPowerListMemoryConfig(false, 5, 5)

        @JvmField
        val deferredConfig: DeferredValue<Any> = DeferredValues.of { memoryConfig }
    }
}
