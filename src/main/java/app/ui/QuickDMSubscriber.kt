/*
 * On subscribe, asks the IM user service whether quick DM applies to the aweme's author. It passes
 * a callback built from the observer and aweme, and that callback delivers the result, so nothing
 * is emitted here directly. Kinds 0 and 1 differ only in the boolean passed to queryQuickDM, the
 * integer given to AwS384S0200000_25 and the trace label. Other kinds emit nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS384S0200000_25

class QuickDMSubscriber(
    val aweme: Aweme,
    private val kind: Int,
) : ObservableSource<DMState> {

    override fun subscribe(observer: Emitter<DMState>) {
        if (this.kind == 0) subscribe0(observer)
        if (this.kind == 1) subscribe1(observer)
    }

    private fun subscribe1(observer: Emitter<DMState>) {
        TraceLogger.begin("StoryIMService@b095.shouldDisplayQuickDMObservable\$1")
        // The IM service is looked up on every subscription rather than kept.
        val imUserService = IMServiceProvider.getIMService(false).imUserService
        val user = aweme.author
        val aweme = aweme
        val function5: QueryQuickDMCallback = AwS384S0200000_25(observer, aweme, 34)
        imUserService.queryQuickDM(user, true, function5)
        TraceLogger.end(
            "StoryIMService@b095.shouldDisplayQuickDMObservable\$1"
        )
    }

    private fun subscribe0(observer: Emitter<DMState>) {
        TraceLogger.begin(
            "FriendsDetailBottomBarQuickDMAssem@abc8.shouldDisplayQuickDMObservable\$1"
        )
        val imUserService = IMServiceProvider.getIMService(false).imUserService
        val user = aweme.author
        val aweme = aweme
        val function5: QueryQuickDMCallback = AwS384S0200000_25(observer, aweme, 2)
        imUserService.queryQuickDM(user, false, function5)
        TraceLogger.end(
            "FriendsDetailBottomBarQuickDMAssem@abc8.shouldDisplayQuickDMObservable\$1"
        )
    }
}
