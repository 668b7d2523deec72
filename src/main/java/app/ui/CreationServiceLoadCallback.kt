/*
 * Runs a deferred action once the asynchronous AV service has loaded, and kind selects the action.
 * Kinds 0 and 1 pass the loaded service to a function stored in target. Kind 2 treats target as a
 * LinkShareDmPanel, builds a creation composer from the panel's state, and asks the service's UI
 * service to start creation in the panel's activity. Any other kind falls back to the base onLoad.
 * Each branch casts target without checking, so kind must be paired with a target of the matching
 * type.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.LinkShareData
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.services.external.IUIService
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel
import kotlin.jvm.internal.AwS583S0100000_21

class CreationServiceLoadCallback(var target: Any?, val kind: Int) : SimpleServiceLoadCallback() {
    override fun onLoad(service: AsyncAVService, startTime: Long) {
        when (kind) {
            0 -> {
                (target as Function1<AsyncAVService, *>).invoke(service)
            }
            1 -> {
                (target as Function1<AsyncAVService, *>).invoke(service)
            }
            2 -> {
                val uiService: IUIService = service.uiService()
                val activity: Activity = (target as LinkShareDmPanel).activity
                // The composer is fully configured before startCreation: basic,
                // external-share-story and callback blocks from the panel, music cleared with
                // null, then the link-share data.
                val composerDsl = CreationComposerDsl()
                val panel = target as LinkShareDmPanel
                composerDsl.basic(AwS583S0100000_21(panel, 537))
                composerDsl.externalShareStory(AwS583S0100000_21(panel, 538))
                composerDsl.callback(AwS583S0100000_21(panel, 539))
                composerDsl.setMusic(null)

                val intentModel: LinkShareIntentModel = panel.intentModel
                // The link-share data is always typed PHOTO. It combines the panel's share text
                // with the cover scale, background image path and background colour from the
                // panel's intent model.
                val linkShareData = LinkShareData(
                    LinkShareMediaType.PHOTO,
                    panel.shareText,
                    intentModel.coverImageSize.getScale(),
                    intentModel.backgroundImagePath,
                    intentModel.backgroundColor
                )
                composerDsl.setLinkShare(linkShareData)

                uiService.startCreation(activity, composerDsl)
            }
            else -> super.onLoad(service, startTime)
        }
    }
}
