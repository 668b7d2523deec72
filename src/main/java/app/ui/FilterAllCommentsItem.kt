/*
 * Builds the filter-all-comments toggle row for the comment filter sheet in one of two forms. When
 * the safety service reports safety blocked, a fixed-text toggle without tracking is returned.
 * Otherwise, when comment filtering is on and the safety service is absent or not enabled, a
 * tracked toggle using the filter item's titles is returned, and switching it on also calls
 * autoShowCareModeNudge. In every other case the section is empty. State comes from the
 * activity-scoped view model's filterAllState and is read when createItems runs.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.comment.safety.api.ICommentSafetyDepService
import com.ss.android.ugc.aweme.commentfilter.CommentFiltersViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class FilterAllCommentsItem(pageParams: BuildContext2, filterItem: CommentFilterItem) : ComponentSection() {

    val viewModelLazy = LazyFactory2.createLazy {
        ViewModelProvider(pageParams.activity).get(CommentFiltersViewModel::class.java)
    }
    val pageName: String
    val enterMethod: String
    val title: CharSequence
    val subtitle: CharSequence?

    init {
        pageName = pageParams.pageName
        enterMethod = pageParams.pageExtras?.getString("enter_method") ?: ""
        val onTitle = filterItem.onIcon.resolve(pageParams.context)
        val offTitle = filterItem.offIcon?.resolve(pageParams.context)
        title = onTitle
        subtitle = offTitle

        // 状态观察
        getViewModel().filterAllState.mode.observe(pageParams.lifecycleOwner) { mode ->
        }
        getViewModel().filterAllState.enabled.observe(pageParams.lifecycleOwner) { isOn ->
        }
    }

    fun getViewModel(): CommentFiltersViewModel = viewModelLazy.value

    override fun createItems(context: Context): List<BaseSheetItem> {
        val blockedDep = pluggableSpi(ICommentSafetyDepService::class.java)
        // The blocked check comes before the settings check, so a blocked service shows this row
        // even when comment filtering is off.
        if (blockedDep != null && blockedDep.isSafetyBlocked) {
            val t = context.getString(R.string.f6s)
            val s = context.getString(R.string.f3x)
            // Selected only when mode is exactly 1; a null or other mode gives unselected, and a
            // null enabled value gives an untoggled switch.
            val isSelected = getViewModel().filterAllState.mode.value == 1
            val toggle = getViewModel().filterAllState.enabled.value ?: false
            return listOf(ToggleItem(
                title = t,
                subtitle = s,
                clickListener = {
                },
                selected = isSelected,
                toggle = toggle,
            ))
        }
        if (BulletinSettingsRepository.instance.isCommentFilterEnabled()) {
            val depService = pluggableSpi(ICommentSafetyDepService::class.java)
            // Same condition as the first half of CareModeGate: with filtering on, an enabled
            // safety service means no row is shown here.
            if (depService == null || !depService.isCommentSafetyEnabled) {
                val tracker = CommentFilterItemTracker("filter_all_comments_item", "Switch")
                tracker.extra = true
                val showSelected = getViewModel().filterAllState.mode.value == 1
                val t = if (title.isNotEmpty()) title else context.getString(R.string.f6s)
                val s = if (subtitle.isNullOrEmpty()) context.getString(R.string.f3x) else subtitle
                val toggle = getViewModel().filterAllState.enabled.value ?: false
                return listOf(ToggleItem(
                    title = t,
                    subtitle = s,
                    clickListener = {
                    },
                    selected = showSelected,
                    toggle = toggle,
                    onToggleChanged = { _, checked ->
                        tracker.track(mapOf("is_enabled" to checked, "enter_from" to pageName, "enter_method" to enterMethod))
                        if (checked) autoShowCareModeNudge()
                    },
                ))
            }
        }
        return emptyList()
    }
}
