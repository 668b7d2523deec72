/*
 * Applies the result of a resolution switch. On success it moves the selected flag and the check
 * marks from oldPosition to newPosition, may persist the chosen quality, shows a toast and calls
 * the adapter's onSelected callback. In both the success and failure cases it then reports a
 * manual video quality event that lists the non-empty qualities. Finally it clears the adapter's
 * isSwitching flag, so that switchToPosition accepts the next tap.
 */
package app.ui

import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.watchlive.LiveShowResolutionSelectionSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref.ObjectRef

class DefinitionSelectRunnable(
    private val success: Boolean,
    private val adapter: TalentDefinitionAdapter,
    private val newPosition: Int,
    private val oldPosition: Int,
    private val qualityRef: ObjectRef<String>,
    private val fromQuality: String,
) : Runnable {

    fun applySelection() {
        if (success) {
            val item = ListProtector.get(adapter.items, newPosition)
            ListProtector.get(adapter.items, newPosition).isSelected = true
            // Views are updated only for holders that are currently laid out. Off-screen rows pick
            // up the new isSelected value when onBindViewHolder runs again.
            val holder = adapter.recyclerView?.findViewHolderForAdapterPosition(newPosition)
            if (holder is DefinitionViewHolder) {
                holder.itemRoot?.isSelected = true
                holder.nameText?.isSelected = true
                holder.checkBox?.isChecked = true
            }

            ListProtector.get(adapter.items, oldPosition).isSelected = false
            val oldHolder = adapter.recyclerView?.findViewHolderForAdapterPosition(oldPosition)
            if (oldHolder is DefinitionViewHolder) {
                oldHolder.itemRoot?.isSelected = false
                oldHolder.nameText?.isSelected = false
                oldHolder.checkBox?.isChecked = false
            }

            // Keeping selectedPosition in sync lets switchToPosition reject a tap on the row that
            // is already selected.
            adapter.selectedPosition = newPosition

            if (LiveShowResolutionSelectionSetting.needPersistAcrossRooms()) {
                ServiceLocator.getService(IPullStreamService::class.java)
                    .pr1(qualityRef.element)
            }

            val quality = item.quality
            val bitrate = item.bitrate
            if (quality != null && bitrate != null) {
                // A quality of "auto", in any letter case, gets the fixed wrs text; any other
                // quality has its label formatted into wrr.
                var toastMsg = if (quality.lowercase() == "auto") {
                    ResourceHelper.getStringRes(R.string.wrs)
                } else {
                    String.format(
                        ResourceHelper.getStringRes(R.string.wrr),
                        *arrayOf(item.label)
                    )
                }
                val activity = HostPageUtil.getActivityOrTop(adapter.recyclerView?.context, false)
                if (activity != null) {
                    ToastBuilder(activity).apply {
                        setText(toastMsg)
                        show()
                    }
                }
                // Reached only when both quality and bitrate are non-null, so a row missing either
                // gets no toast and no callback.
                adapter.onSelected.invoke(quality, bitrate)
            }
        }

        val finalQuality = qualityRef.element

        val qualityList = ArrayList<String?>()
        for (item in adapter.items) {
            qualityList.add(item.quality)
        }
        // For items with qualities "auto", null, "" and "720p", this yields "auto,720p".
        val availableQuality = qualityList
            .filter { !it.isNullOrEmpty() }
            .joinToString(",")

        // 上报手动切换清晰度事件
        val event = LiveEventFactory.createEvent("livesdk_manual_videoquality_event")
        event.putValue(SessionIdHolder.sessionId, "manual_videoquality_sid")
        event.putValue("select_quality", "manual_videoquality_action_type")
        event.putValue(fromQuality, "from_quality")
        event.putValue(availableQuality, "available_quality")
        event.putValue(finalQuality, "selected_quality")
        // A failed switch is still reported, with is_manual_vq_success set to "0" and
        // selected_quality taken from qualityRef.
        event.putValue(if (success) "1" else "0", "is_manual_vq_success")
        event.putValue(0.toString(), "error_code")
        event.setChannelGlobals()
        event.send()

        adapter.isSwitching = false
    }

    override fun run() {
        TraceUtils.begin("LiveTalentDefinitionSelectionDialog\$TalentDefinitionListAdapter@3d4e.handleAudienceItemSelect\$2\$1")
        try {
            applySelection()
        } catch (t: Throwable) {
            // Throwables that ExceptionFilter judges ignorable are swallowed; all others are
            // rethrown.
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceUtils.end("LiveTalentDefinitionSelectionDialog\$TalentDefinitionListAdapter@3d4e.handleAudienceItemSelect\$2\$1")
    }
}
