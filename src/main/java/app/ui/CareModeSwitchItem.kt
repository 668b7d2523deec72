/*
 * Builds a single toggle row for the care-mode switch in a comment filter sheet, and returns no
 * row unless the comment safety service is present and reports safety enabled. The
 * CommentFiltersViewModel comes lazily from the activity, so every section built from the same
 * activity reads the same careModeState. The row's selected state, toggle value and switch
 * availability are read each time createItems runs.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.comment.safety.api.ICommentSafetyDepService
import com.ss.android.ugc.aweme.commentfilter.CommentFiltersViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class CareModeSwitchItem(
    val pageParams: BuildContext2,
    val filterItem: CommentFilterItem,
) : ComponentSection() {

    /**
     * Scoped to the activity, so this view model is shared with any other section that asks the
     * same activity's ViewModelProvider.
     */
    val viewModelLazy = LazyFactory2.createLazy {
        ViewModelProvider(pageParams.activity).get(CommentFiltersViewModel::class.java)
    }

    init {
        val enabled = pluggableSpi(ICommentSafetyDepService::class.java)
        // Observers are registered under the same presence-and-enabled check that createItems uses
        // to decide whether to show a row.
        if (enabled != null && enabled.isCommentSafetyEnabled) {
            viewModelLazy.value.careModeState.mode.observe(pageParams.lifecycleOwner) {
            }
            viewModelLazy.value.careModeState.enabled.observe(pageParams.lifecycleOwner) { isOn ->
            }
        }
    }

    override fun createItems(context: Context): List<BaseSheetItem> {
        val enabled = pluggableSpi(ICommentSafetyDepService::class.java)
        if (enabled == null || !enabled.isCommentSafetyEnabled) return emptyList()

        val onTitle = filterItem.onIcon.resolve(pageParams.context)
        val offTitle = filterItem.offIcon?.resolve(pageParams.context)
        val tracker = CommentFilterItemTracker("creator_care_mode_switch", "Switch")
        // A missing mode counts as selected.
        val isSelected = viewModelLazy.value.careModeState.mode.value != 0
        // The switch stays usable unless the gate reports true and settings also lock it; for
        // example, gate true with lock false still leaves it enabled.
        val switchEnabled = !CareModeGate.isCareModeEnabled() || !BulletinSettingsRepository.instance.isCareModeSwitchLocked()

        return listOf(
            ToggleItem(
                title = if (onTitle.isNotEmpty()) onTitle else context.getString(R.string.fv3),
                subtitle = if (offTitle.isNullOrEmpty()) context.getString(R.string.fv2) else offTitle,
                clickListener = {
                },
                selected = isSelected,
                toggle = viewModelLazy.value.careModeState.enabled.value ?: false,
                switchEnabled = switchEnabled,
                showAccessory = true,
                onToggleChanged = { _, checked ->
                    tracker.track(mapOf("is_enabled" to checked, "enter_from" to pageParams.pageName, "enter_method" to pageParams.pageExtras?.getString("enter_method")))
                    CareModeGate.isCareModeEnabled()
                },
            ).also { tracker.extra = it.extra },
        )
    }
}
