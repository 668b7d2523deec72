/*
 * Shows a delete confirmation sheet for one Aweme. A DeleteFragment holding the aweme and eventBus
 * becomes the content of a TuxSheet taken from SheetConfig7. A DismissCallbackListener built from
 * the aweme, delegate, subtitle and activity is attached before the sheet is shown under the tag
 * DeleteFragment.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.DeleteFragment
import kotlin.jvm.internal.AwS551S0100000_24

/** 弹出删除确认 sheet。 */
object AwemeDeleteSheet {
    @JvmStatic
    fun showDeleteSheet(
        activity: HostActivity,
        aweme: Aweme,
        eventBus: EventBus7,
        shareConfig: ShareParams4,
        delegate: AwS551S0100000_24,
    ) {
        val deleteFragment = DeleteFragment().apply {
            this.aweme = aweme
            this.actionCallback = eventBus
        }
        // A null subtitle becomes an empty string, so the dismiss listener always receives a
        // non-null value.
        val subtitle = shareConfig.subtitle ?: ""
        val sheetConfig = SheetConfig7(false, 0)
        val sheet: TuxSheet = sheetConfig.sheet
        sheet.contentFragment = deleteFragment
        sheet.dismissable = false
        sheetConfig.setState(1)
        val dismissListener = DismissCallbackListener(aweme, delegate, subtitle, activity)
        val shownSheet: TuxSheet = sheetConfig.sheet
        shownSheet.dismissListener = dismissListener
        shownSheet.show(activity.supportFragmentManager, "DeleteFragment")
    }
}
