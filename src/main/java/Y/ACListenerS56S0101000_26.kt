/*
 * Handles clicks for live settings dialogs and color pickers, choosing the behavior from kind and
 * reading index as either a duration in minutes or a list position. Kinds 0 and 2 are duration
 * pickers that share one flow: index 0 dismisses any sheet already stored on the dialog and opens
 * a custom duration sheet in its place, while other values select a preset. Kind 1 moves the
 * single selected gift color in an adapter and reports the direction of the move, and kind 3
 * passes the index straight to a holder's callback.
 */
package Y

import android.view.View
import androidx.fragment.app.FragmentManager
import X.AnalyticsReporter7
import X.CollectionUtils2
import X.ColorViewHolder
import X.CountdownSettingDialog
import X.DisplayUtils3
import X.FragmentManagerState2
import X.GiftColorAdapter
import X.GiftColorItem
import X.LiveShowSettingsDialog
import X.SheetBuilder
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownTimerPlayModeConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

/**
 * For kinds 0 and 2, index is a duration in minutes with 0 meaning custom; for kinds 1 and 3, it
 * is a position.
 */
class ACListenerS56S0101000_26(
    @JvmField var index: Int,
    @JvmField var host: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Only 0, 3, 5, 10, 15 and 20 are reported; any other index skips the report but
                // still reaches selectDuration.
                when (index) {
                    0 -> AnalyticsReporter7.reportDurationEvent("edit")
                    3 -> AnalyticsReporter7.reportDurationEvent("3mins")
                    5 -> AnalyticsReporter7.reportDurationEvent("5mins")
                    10 -> AnalyticsReporter7.reportDurationEvent("10mins")
                    15 -> AnalyticsReporter7.reportDurationEvent("15mins")
                    20 -> AnalyticsReporter7.reportDurationEvent("20mins")
                }
                // Nothing opens if the dialog has no data channel or no fragment manager;
                // dismissAllowingStateLoss lets the old sheet close even after state is saved.
                if (index == 0) {
                    val settingsDialog = host as LiveShowSettingsDialog
                    (settingsDialog.dataChannel?.get(FragmentManagerState2::class.java) as FragmentManager?)?.let { fragmentManager ->
                        settingsDialog.sheet?.dismissAllowingStateLoss()
                        val sheetBuilder = SheetBuilder()
                        sheetBuilder.title = DisplayUtils3.getStringResource(R.string.w65)
                        sheetBuilder.setStep(5)
                        // The range runs from 60,000 to 3,600,000 ms, that is 1 to 60 minutes,
                        // moved in steps set to 5.
                        sheetBuilder.setRange(60_000L, 3_600_000L)
                        // customDuration is in minutes, so 7 becomes 420,000 ms.
                        sheetBuilder.setDefaultDuration(settingsDialog.customDuration * 1000 * 60L)
                        sheetBuilder.confirmText = DisplayUtils3.getStringResource(R.string.w67)
                        sheetBuilder.onConfirm = AwS588S0100000_26(settingsDialog, 16)
                        // The new sheet is stored on the dialog so that the next custom click can
                        // dismiss it first.
                        settingsDialog.sheet = sheetBuilder.build().dialog
                        settingsDialog.sheet?.show(fragmentManager, "LiveShowDurationEditSheet")
                    }
                } else {
                    (host as LiveShowSettingsDialog).selectDuration(index)
                }
            }

            1 -> {
                val adapter = host as GiftColorAdapter
                val selectedItem = adapter.getItem(index) as GiftColorItem
                val currentSelectedItem = adapter.selectedItem
                // With nothing selected this is -1, so any first selection, even at order index 0,
                // counts as a forward move.
                val currentSelectedOrderIndex = currentSelectedItem?.orderIndex ?: -1
                val newSelectedOrderIndex = selectedItem.orderIndex
                val currentColors = adapter.colorState.colors
                // Rebuilds the list so that only items whose colorId equals the clicked one are
                // marked selected.
                val updatedColors = ArrayList<GiftColorItem>(CollectionUtils2.capacityOf(currentColors, 10))
                currentColors.forEach { colorItem ->
                    updatedColors.add(
                        if (colorItem.colorInfo.colorId == selectedItem.colorInfo.colorId) {
                            GiftColorItem.withSelected(colorItem, true)
                        } else {
                            GiftColorItem.withSelected(colorItem, false)
                        }
                    )
                }
                adapter.submitColors(updatedColors)
                // The adapter's selection is read after the new list is submitted; the callback
                // fires only when it differs from the clicked color.
                val newSelectedColorId = adapter.selectedItem?.colorInfo?.colorId
                if (newSelectedColorId != selectedItem.colorInfo.colorId) {
                    adapter.onColorChanged.invoke(
                        selectedItem,
                        newSelectedOrderIndex > currentSelectedOrderIndex
                    )
                }
                // Assigned on every click, so clicking the color that is already selected still
                // resubmits the list.
                adapter.selectedItem = selectedItem
            }

            2 -> {
                if (index == 0) {
                    val countdownDialog = host as CountdownSettingDialog
                    (countdownDialog.dataChannel?.get(FragmentManagerState2::class.java) as FragmentManager?)?.let { fragmentManager ->
                        countdownDialog.sheet?.dismissAllowingStateLoss()
                        val sheetBuilder = SheetBuilder()
                        sheetBuilder.title = DisplayUtils3.getStringResource(R.string.w65)
                        sheetBuilder.setStep(5)
                        // The upper bound comes from config in minutes, so 30 gives 1,800,000 ms.
                        sheetBuilder.setRange(
                            60_000L,
                            LinkmicCountDownTimerPlayModeConfig.maxCustomCountDownDuration() * 60 * 1000L
                        )
                        // A null customDuration opens the sheet at 0 ms.
                        sheetBuilder.setDefaultDuration((countdownDialog.customDuration?.toLong() ?: 0L) * 1000 * 60L)
                        sheetBuilder.confirmText = DisplayUtils3.getStringResource(R.string.w67)
                        sheetBuilder.onConfirm = AwS588S0100000_26(countdownDialog, 516)
                        countdownDialog.sheet = sheetBuilder.build().dialog
                        countdownDialog.sheet?.show(fragmentManager, "CountDownDurationEditSheet")
                    }
                } else {
                    (host as CountdownSettingDialog).selectDuration(index)
                }
            }

            3 -> (host as ColorViewHolder).onColorSelected.invoke(index)
        }
    }
}
