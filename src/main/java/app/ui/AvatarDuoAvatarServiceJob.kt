/*
 * Starts a trace, then collects the social avatar flow from the sticker API into an
 * ActionBarFlowCollector bound to the intro sheet fragment, passing null and false as the flow
 * arguments.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoIntroSheetFragment

class AvatarDuoAvatarServiceJob(
    private val fragment: AvatarDuoIntroSheetFragment,
) {
    suspend fun run() {
        MethodTrace.begin("AvatarDuoIntroSheetFragment@dbc.onViewCreated$6")
        val flow = IMStickerApi.Companion.getInstance().getImSocialAvatarService().getAvatarFlow(null, false)
        flow.collect(
            ActionBarFlowCollector(fragment, 66)
        )
    }
}
