/*
 * Starts a trace and collects the Gecko avatar state into an ActionBarFlowCollector for the
 * fragment; when the helper yields no state, the elvis branch closes the trace at once.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoIntroSheetFragment

class AvatarDuoGeckoCollectJob(
    private val fragment: AvatarDuoIntroSheetFragment,
) {
    suspend fun run() {
        MethodTrace.begin("AvatarDuoIntroSheetFragment@dbc.onViewCreated$3")
        AvatarDuoGeckoHelper.getAvatarState()?.collect(
            ActionBarFlowCollector(fragment, 65)
        ) ?: MethodTrace.end("AvatarDuoIntroSheetFragment@dbc.onViewCreated$3")
    }
}
