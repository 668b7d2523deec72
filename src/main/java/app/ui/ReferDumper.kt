/*
 * Logs three refer lists for debugging: the global registry, the refer tracker and the
 * activity-to-page map. Each list is read under its owner's read lock. Outside debug builds,
 * dumpAllRefers does nothing.
 */
package app.ui

@Suppress("unused")
object ReferDumper {

    /**
     * Shared instances whose lock and refers are read by dumpAllRefers.
     */
    val globalRegistry = GlobalReferRegistry()
    val referTracker = ReferTracker()
    val activityPageMap = ActivityPageMap()
    val pageHistory = ActivityPageHistory()

    var dumpIndex = 0
    var text = ""

    fun dumpAllRefers() {
        if (EventHub2.isDebug) {

            // Each list is read while holding its owner's read lock.
            globalRegistry.lock.readLock().lock()
            // The finally releases each lock even if formatting throws, and each lock is released
            // before the next is taken, so at most one is held at a time.
            try {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("all refer list: ")
                        .append(
                            ReferListFormatter.formatRefers(
                                globalRegistry.refers
                            )
                        )
                )
            } finally {
                globalRegistry.lock.readLock().unlock()
            }
            referTracker.lock.readLock().lock()
            try {
                // Each element is prefixed with a newline, so the output is "[" followed by one
                // refer per line, then a closing "]" on its own line.
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("psrefer list: ")
                        .append(
                            ListUtils17.joinToString(
                                referTracker.refers,
                                ", ",
                                "[",
                                "\n]"
                            ) { "\n$it" }
                        )
                )
            } finally {
                referTracker.lock.readLock().unlock()
            }
            activityPageMap.lock.readLock().lock()
            try {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("Activity refer list: ")
                        .append(
                            ReferListFormatter.formatActivityRefers(
                                activityPageMap.refers
                            )
                        )
                )
            } finally {
                activityPageMap.lock.readLock().unlock()
            }
        }
    }
}
