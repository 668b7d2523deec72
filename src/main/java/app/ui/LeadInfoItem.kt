/*
 * Shows the lead-info notice card by filling a SuggestionOptionsView with the task's lead options
 * under a fixed string-resource title. It hides the card by setting it GONE, reporting the
 * visibility change and dismissing it. Whether the card may show is decided only by the injected
 * shouldShow callback. The shown callback receives the lead list and type before the options are
 * drawn.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * 意向收集卡片
 *
 * 对应 chatNoticeType = "LEAD_INFO"
 */
internal class LeadInfoItem(
    container: ViewGroup,
    private val onOptionClick: (SuggestionOption, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onLeadInfosShown: (List<SuggestedLeadInfoData>, String) -> Unit,
    private val shouldShow: () -> Boolean,
) : BaseSectionItem(
    noticeType = ChatNoticeType.LEAD_INFO,
    container = container,
    layoutResId = R.layout.ch4,
) {

    override fun show(task: ChatNoticeTask): View? {
        // A task of any other type makes this cast throw ClassCastException. A null contentView
        // returns null before onLeadInfosShown fires.
        val data = task as LeadInfoContent
        val view = contentView as SuggestionOptionsView? ?: return null

        onLeadInfosShown(data.leadInfos, data.type)

        view.showSuggestions(
            options = data.leadInfos,
            title = view.context.getString(R.string.dyl),
            onOptionClick = onOptionClick,
            onDismiss = onDismiss
        )
        return view
    }

    override fun hide() {
        (contentView as SuggestionOptionsView?)?.let {
            val oldVisibility = it.visibility
            it.visibility = View.GONE
            // The tracker gets the prior visibility and GONE before dismiss runs, so it sees the
            // actual transition.
            ViewVisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, it)
            it.dismiss()
        }
    }

    override suspend fun checkShouldShow(task: ChatNoticeTask): Boolean {
        return shouldShow()
    }
}
