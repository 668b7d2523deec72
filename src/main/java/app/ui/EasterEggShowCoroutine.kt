/*
 * Runs as a suspend function that shows the bulletin board easter egg for one campaign. It stores
 * the campaign id on the assem and calls release on it, then reports a pre-show event. Next it
 * builds a schema item from the egg info and asks the hybrid ability in the assem's scope for a
 * view. When a view comes back, it fills the container and the assem is marked as shown, all
 * inside one trace section.
 */
package app.ui

import android.view.ViewGroup
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.inbox.ab.BulletinBoardEasterEggSetting
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEasterEggAssem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility

/**
 * Shows the bulletin board easter egg: reports the pre-show event and adds the hybrid view to [container].
 */
class EasterEggShowCoroutine(
    val assem: BulletinEasterEggAssem,
    val info: BulletinBoardEasterEggSetting.BulletinBoardEasterEggInfo,
    val container: EasterEggContainerLayout,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("BulletinEasterEggAssem@494c.tryShowEasterEgg\$1\$1\$1\$1")
        assem.userId = info.campaignId
        assem.release()
        BulletinUtils.logHybrid("BulletinEasterEggAssem$info")
        val campaignId = info.campaignId
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("enter_from", "bulletin_board")
        eventParams.appendParam("activity_page", "animation")
        eventParams.appendParam("activity_id", campaignId)
        EventReporter.onEvent("music_easter_egg_pre_show", eventParams.params)
        val templateData = TemplateData.LJII(info.easterEggInfo)
        // The trailing lambda calls release on the assem again, and the info's jump URL is passed
        // through unchanged.
        val bulletinSchemaItem = BulletinSchemaItem(null, templateData, true, null, null, null, null, null, info.jumpUrl, { assem.release() })
        val bulletinHybridAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), BulletinHybridAbility::class.java, null)
        // This stays null when no ability is found in the scope or the dispatch yields nothing;
        // then no view is added and eggShown keeps its prior value.
        assem.eggCallback = bulletinHybridAbility?.dispatchBridgeEvent(bulletinSchemaItem, null)
        val eggView = assem.eggCallback
        if (eggView != null) {
            // Both -1 values are MATCH_PARENT, so the egg view covers the whole container.
            container.addView(eggView, ViewGroup.LayoutParams(-1, -1))
            assem.eggShown = true
        }
        BulletinUtils.logHybrid("BulletinEasterEggAssemonReadyToShow")
        TraceSection.end("BulletinEasterEggAssem@494c.tryShowEasterEgg\$1\$1\$1\$1")
    }
}
