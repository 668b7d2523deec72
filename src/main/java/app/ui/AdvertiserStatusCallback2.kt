/*
 * Handles a status action on one advertiser row. It records the row index on the activity, then
 * either asks for confirmation or updates the status at once. An advertiser whose advStatus equals
 * 1 gets a text-sheet dialog whose actions carry the labels, the activity and the item. Any other
 * status goes straight to advertiserVM.updateStatus with "2".
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.commercialize.compliance.advertiser.AdvertiserSettingsActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS20S2200000_12
import kotlin.text.u
import unnamed.AdvertiserModel

/**
 * Status callback for each advertiser item.
 * Only processes when index >= 0: sets selectedIndex,
 * if advStatus==1 shows a confirmation dialog (positive/negative),
 * otherwise calls advertiserVM.updateStatus(item, "2").
 */
class AdvertiserStatusCallback2(private val activity: AdvertiserSettingsActivity) : ItemListener2 {
    override fun onAdvertiserStatus(index: Int, item: Any?) {
        // The cast accepts null, but the !! below throws if a non-negative index arrives with a
        // null item.
        val adv = item as AdvertiserModel?
        if (index < 0) return
        // Set before either branch, so the activity holds the index even when only the dialog is
        // shown.
        activity.selectedIndex = index
        // Kotlin == compares with equals, so a null advStatus does not match and falls through to
        // the direct update.
        if (adv!!.advStatus == Integer.valueOf(1)) {
            var title = ResourceHelper.from(activity).getString(R.string.wh)
            val content = ResourceHelper.from(activity).getString(R.string.wg)
            val negative = ResourceHelper.from(activity).getString(R.string.we)
            val positive = ResourceHelper.from(activity).getString(R.string.wf)
            // The website wins when present; for example, website "" and name "shop" gives "shop".
            val name = if (TextUtils.isEmpty(adv.advWebsite)) adv.advName else adv.advWebsite
            // If the chosen value is null, the title string is kept as loaded.
            name?.let { title = u.LJJI(title, "%s", it, false) }
            val builder: TextSheetBuilder = TextSheetBuilder(activity)
            builder.setTitle2(title)
            builder.setMessage(content)
            DialogHelper.setActions(builder, AwS20S2200000_12(positive, negative, activity, adv, 1))
            val dialog = CoinTaskDialog(builder)
            dialog.show()
            // Returning here skips the direct update below.
            return
        }
        val advertiserVM = activity.advertiserVM
        // Throws if the activity has no view model.
        advertiserVM!!.updateStatus(adv, "2")
    }
}
