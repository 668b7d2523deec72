/*
 * Holds a lazily opened multi-process Keva repo and a mutable timestamp that starts at -1.
 */
package app.ui

import com.bytedance.keva.Keva

object LastUpdateTracker {
    val lastUpdateLazy = lazy { Keva.getRepo(InboxProcessUtils.KEVA_KEY_INBOX_PROCESS, Keva.Mode.MULTI_PROCESS) }

    var lastUpdateTime: Long = -1L

}
