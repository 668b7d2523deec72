/*
 * Filters a flow of ModuleDecision values. A value goes downstream when forceEmit is set or when
 * its downgradeInfo changeType equals the name of DowngradeChangeType.CHANGE.
 */
package Y

import X.DowngradeChangeType
import X.FlowCollector

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision

/**
 * Forwards a [ModuleDecision] downstream when [forceEmit] is set or its downgrade is a change.
 */
open class DowngradeDecisionFilter(
    @JvmField var downstream: FlowCollector<Any?>,
    @JvmField var forceEmit: Boolean,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null downgradeInfo never equals the name, so such a decision passes only with
                // forceEmit. Kind 1 applies the same test, and other kinds drop every value.
                if (forceEmit || (value as ModuleDecision).downgradeInfo?.changeType == DowngradeChangeType.CHANGE.getChangeTypeName()) {
                    downstream.emit(value)
                }
            }
            1 -> {
                if (forceEmit || (value as ModuleDecision).downgradeInfo?.changeType == DowngradeChangeType.CHANGE.getChangeTypeName()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
