/*
 * Sends the recall report for an item's quick-share entry and adds the item's Pitaya decision to
 * the report's extra parameters. The report is suppressed when the item was already reported as
 * recalled, unless the call is for a dismissal.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import java.util.LinkedHashMap

object MobRecallHelper {
    fun recallMob(
        recall: Boolean,
        aweme: Aweme,
        enterFrom: String?,
        panelType: String,
        conversation: IMContact?,
        pitayaResult: PitayaResult?,
        trackIdFromSdk: String,
        isDismiss: Boolean,
        pitayaExpData: Map<String, Any>?
    ) {
        QuickShareLogger.i("QuickShareAssem", "recall mob ${aweme.aid}")
        // Only ids recorded by an earlier recall block a report, so dismissal reports always go
        // through.
        if (QuickShareManager.mobRecalledIds.contains(aweme.aid) && !isDismiss) {
            QuickShareLogger.i("QuickShareAssem", "recall mob hasMobRecall=true")
            return
        }
        // Non-recall reports never record the id, so they can repeat until a recall happens.
        if (recall) {
            QuickShareManager.mobRecalledIds.add(aweme.aid)
        }

        // The pitaya_ keys are written after the experiment data, so they overwrite any keys of
        // the same name.
        val modextra = LinkedHashMap<String, Any>()
        pitayaExpData?.let {
            modextra.putAll(it)
        }
        // With no Pitaya result, these defaults give show 0, code 0 and duration -1.
        modextra["pitaya_show"] = if (pitayaResult?.show == true) 1 else 0
        modextra["pitaya_code"] = pitayaResult?.pitayaCode ?: 0
        modextra["pitaya_duration"] = pitayaResult?.pitayaDuration ?: -1L

        // Without a recall, Pitaya's own track id is preferred over the one passed in
        val extraString = pitayaResult?.extraString
        // On a recall, panelType fills the first panel argument and the track id is sent empty.
        ShareReporter2.reportRecallQuickShare(
            recall,
            aweme.aid,
            aweme.getAuthorUid(),
            true,
            enterFrom,
            conversation,
            pitayaResult?.extraCandidateId,
            if (recall) panelType else "",
            if (recall) "" else if (!extraString.isNullOrEmpty()) extraString else trackIdFromSdk,
            panelType,
            pitayaResult?.useDefault,
            modextra
        )
    }

}
