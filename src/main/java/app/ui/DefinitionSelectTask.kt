/*
 * Completes a definition change for a DefinitionListAdapter. When isSelect is false it only clears
 * the adapter's switching flag; otherwise it applies the chosen item. It sets the warm-up state on
 * the player, publishes the quality on the data channel, persists the choice to disk or memory as
 * a setting decides, shows a toast and reports the switch. It then moves the selected flag and
 * view state from unselectPosition to position. The adapter's selectedIndex and callback are
 * updated next, and switching is cleared at the very end, which lets the adapter accept taps
 * again.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.AudienceLastSelectDefinitionInfo
import com.bytedance.android.livesdk.dataChannel.AudienceShareScreenDefinition
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.watchlive.GameLiveVideoQualityOptV2EnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.PersistGameManualDefinitionTypeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * position is the newly chosen row and unselectPosition the previous one; sdkKey gates the toast,
 * and lastSdkKey is the fallback source key for the report.
 */
class DefinitionSelectTask(
    val isSelect: Boolean,
    val adapter: DefinitionListAdapter,
    val position: Int,
    val sdkKey: String?,
    val lastSdkKey: String?,
    val unselectPosition: Int
) : Runnable {

    override fun run() {
        TraceLogger.begin("LiveDefinitionSelectionDialog\$DefinitionListAdapter@8557.handleAudienceItemSelect\$2\$1")
        try {
            selectDefinition()
        } catch (e: Throwable) {
            // Throwables the filter deems ignorable are swallowed so the trace end still runs; all
            // others are rethrown.
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("LiveDefinitionSelectionDialog\$DefinitionListAdapter@8557.handleAudienceItemSelect\$2\$1")
    }

    fun selectDefinition() {
        if (!isSelect) {
            adapter.switching = false
            return
        }

        // A fresh Quality built from the chosen row's key and name is what gets published,
        // persisted and toasted.
        val quality = PushStreamInfo.Quality()
        quality.sdkKey = ListProtector.get(adapter.items, position).sdkKey
        quality.name = ListProtector.get(adapter.items, position).name

        // Only with the quality setting on does the player learn whether the chosen row is a
        // warm-up entry; the player is found the same way as in the adapter's click handler.
        if (GameLiveVideoQualityOptV2EnableSetting.enable()) {
            val warmUp = ListProtector.get(adapter.items, position).warmUp
            val tag = RoomConfigHolder2.instance.currentSession()
                .mEnterRoomConfig.mRoomsData.warmUpPlayerTag
            val controller = ServiceLocator26.getService(IPullStreamService::class.java)
                .getPlayerController()
            val player = controller.getPlayer(tag ?: "")
            player?.setWarmUp(warmUp)
        }

        val dataChannel = adapter.dataChannel
        if (dataChannel != null) {
            dataChannel.put(AudienceShareScreenDefinition::class.java, quality)
        }

        val isNetworkAvailable = NetworkUtils8.isNetworkAvailable(DisplayUtils3.getContext())

        // Insertion order keeps name before sdk_key in the stored map.
        val definitionMap = LinkedHashMap<String?, String?>()
        definitionMap["name"] = quality.name
        definitionMap["sdk_key"] = quality.sdkKey

        val persistType = PersistGameManualDefinitionTypeSetting
        // Disk storage wins over memory; if neither mode is enabled, the choice is not persisted.
        if (persistType.isDiskCache()) {
            DefinitionDiskCache.store.save(definitionMap)
        } else if (persistType.isMemoryCache()) {
            DefinitionMemoryCache.lastSelection = definitionMap
        }

        // A toast appears only when the given sdkKey is non-null and differs from the chosen row's
        // key; network availability picks the success or failure text.
        if (sdkKey != null && !sdkKey.equals(quality.sdkKey)) {
            if (isNetworkAvailable) {
                adapter.showQualityToast(quality, true)
            } else {
                adapter.showQualityToast(quality, false)
            }
        }

        // From here on, sdkKey means the chosen row's key, shadowing the constructor property.
        val sdkKey = quality.sdkKey
        val anchorIdRaw = adapter.dataChannel?.get(AnchorIdChannel::class.java)
        // A missing anchor id or live mode is reported as an empty string.
        val anchorId = anchorIdRaw?.toString() ?: ""

        val liveMode = adapter.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        var liveRoomMode = ""
        if (liveMode != null) {
            liveRoomMode = LiveTypeMapper.toReportValue(liveMode)
        }

        // Audience viewers report "0", others "1".
        val viewerType = when (adapter.isAudience) {
            true -> "0"
            false -> "1"
        }

        // The source key prefers the sdk_key stored on the channel as the last selection and falls
        // back to lastSdkKey.
        val lastDefinition = adapter.dataChannel?.get(AudienceLastSelectDefinitionInfo::class.java) as Map<*, *>?
        val fromSdkKey = lastDefinition?.get("sdk_key") as String? ?: lastSdkKey

        // Whole seconds since the last selection's start_time: a start of 1000000 ms and a current
        // time of 1004500 ms give "4". A missing start_time gives about "0", and if parsing throws
        // the value stays "0" and the exception is logged.
        var durationSec = "0"
        try {
            val lastDef = adapter.dataChannel?.get(AudienceLastSelectDefinitionInfo::class.java) as Map<*, *>?
            val startTimeStr = lastDef?.get("start_time") as String? ?: System.currentTimeMillis().toString()
            val duration = System.currentTimeMillis() - CastLongProtector.parseLong(startTimeStr)
            durationSec = (duration / 1000).toString()
        } catch (e: Exception) {
            val logBuilder = StringBuilderUtils.newBuilder()
            logBuilder.append("reportSelectSuccess. catch exception=")
            logBuilder.append(e)
            Logger26.info("LiveDefinitionSelectionDialog", StringBuilderUtils.toStringAndRecycle(logBuilder))
        }

        UserInfoHelper.reportSelectSuccess(
            anchorId, liveRoomMode, viewerType, durationSec,
            fromSdkKey, "normal", sdkKey
        )

        val selectLogBuilder = StringBuilderUtils.newBuilder()
        selectLogBuilder.append("selectItemUI. position=")
        selectLogBuilder.append(position)
        Logger26.info("LiveDefinitionSelectionDialog", StringBuilderUtils.toStringAndRecycle(selectLogBuilder))

        // The row model is updated first, then the bound holder if one exists;
        // findViewHolderForAdapterPosition returns null for rows not laid out, which
        // onBindViewHolder later draws from the flag.
        ListProtector.get(adapter.items, position).selected = true
        val selectedVh = adapter.recyclerView?.findViewHolderForAdapterPosition(position) as DefinitionViewHolder?
        selectedVh?.background?.setSelected(true)
        selectedVh?.nameView?.setSelected(true)
        selectedVh?.checkBox?.setChecked(true)

        val unselectLogBuilder = StringBuilderUtils.newBuilder()
        unselectLogBuilder.append("unSelectItem. position=")
        unselectLogBuilder.append(unselectPosition)
        Logger26.info("LiveDefinitionSelectionDialog", StringBuilderUtils.toStringAndRecycle(unselectLogBuilder))

        // The previous row is cleared the same way, after the new row is set.
        ListProtector.get(adapter.items, unselectPosition).selected = false
        val unselectedVh = adapter.recyclerView?.findViewHolderForAdapterPosition(unselectPosition) as DefinitionViewHolder?
        unselectedVh?.background?.setSelected(false)
        unselectedVh?.nameView?.setSelected(false)
        unselectedVh?.checkBox?.setChecked(false)

        // selectedIndex moves only after both rows are updated, so the next tap compares against
        // the new row.
        adapter.selectedIndex = position
        adapter.callback.onDefinitionChanged()

        // Clearing switching last re-enables taps in the adapter.
        adapter.switching = false
    }
}
