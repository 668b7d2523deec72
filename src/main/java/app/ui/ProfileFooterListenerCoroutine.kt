/*
 * Wraps a single footer report for a profile list fragment in a trace section.
 */
package app.ui

import androidx.lifecycle.withResumed
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment

suspend fun profileFooterListenerCoroutine(fragment: ProfileBaseAwemeListFragment) {
    TraceLogger.begin("ProfileBaseAwemeListFragment@d2b.setupListFooterListener\$1\$1")
    // Reports the list footer once the fragment is at least resumed.
    fragment.lifecycle.withResumed {
        // The footer fields are read when the block runs, not when the coroutine starts, so they
        // reflect the fragment once it is resumed.
        ComponentCache.reportListFooter(
            ProfileEntrance.entranceId,
            fragment.footerTag,
            fragment.footerFlag,
            fragment.footerType,
            fragment.footerId,
        )
    }
    TraceLogger.end("ProfileBaseAwemeListFragment@d2b.setupListFooterListener\$1\$1")
}
