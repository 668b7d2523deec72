/*
 * Turns incoming link-mic SEI data into two parallel maps of mic position records, primary and
 * secondary, keyed by user or stream id. Grid-style app data yields records whose uiPos comes from
 * the stored UI position mapping. Other data yields level-based records with no UI position. The
 * primary map is replaced, and an update task is posted to the main thread, only when it differs
 * from the stored map; the secondary map is swapped without a post.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class MicPositionStore(
    val onMicUpdate: (Map<String, OnLineMicInfo>) -> Unit
) : ActiveLayoutState {

    override fun getMicMapCount(): Int = micInfo.size

    var micInfo: Map<String, OnLineMicInfo> = emptyMap()
    var secondaryMicInfo: Map<String, OnLineMicInfo> = emptyMap()
    /**
     * Maps a grid index to a UI slot; while this is null, grid records keep their raw position as
     * uiPos.
     */
    var uiPositions: Map<Int, Int>? = null

    override fun getMicInfoMap() = micInfo

    override fun getSecondaryInfoMap() = secondaryMicInfo

    override fun setUiPositionMapping(map: Map<Int, Int>) {
        uiPositions = map
        // The stored records are changed in place, so anyone already holding these maps sees the
        // new uiPos values.
        applyUiPositions(micInfo, map)
        applyUiPositions(secondaryMicInfo, map)
    }

    override fun updateFromSource(sei: LinkMicSeiData) {
        val primary = mutableMapOf<String, OnLineMicInfo>()
        val secondary = mutableMapOf<String, OnLineMicInfo>()

        if (sei is SeiAppData) {
            sei.grids?.forEach { grid ->
                val uid = grid.uidStr ?: return@forEach
                val ct = grid.contentType
                // Content types 1 to 3 are keyed by stream id when one is present
                val key = when {
                    // Example: contentType "2" with streamId "s7" gives key "s7", and with no
                    // streamId the uid is used; a later grid with the same key overwrites the
                    // earlier one.
                    ct != null && CastIntegerProtector.parseInt(ct) in 1..3 -> grid.streamId ?: uid
                    else -> uid
                }

                primary[key] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(
                        MicPositionInfo(0, grid.position,
                            uiPositions?.get(grid.position) ?: grid.position,
                            0L,
                            ct?.let { CastIntegerProtector.parseInt(it) } ?: 0, uid)
                    )
                }.build()

                // Built as a separate record with its own MicPositionInfo, so uiPos changes on one
                // map do not reach the other.
                secondary[key] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(
                        MicPositionInfo(0, grid.position,
                            uiPositions?.get(grid.position) ?: grid.position,
                            0L,
                            grid.contentType?.let { CastIntegerProtector.parseInt(it) } ?: 0, uid)
                    )
                }.build()
            }
        } else {
            val selfUid = sei.getSelfId()
            val uniqueMap = sei.getLevels()
            val filtered = mutableMapOf<String, Int>()
            uniqueMap.forEach {
                // Keeps the local user only at level 0 and everyone else only above 0; for
                // example, self at 0 and another user at 3 stay, while another user at 0 or self
                // at 2 are dropped.
                if ((it.key == selfUid && it.value == 0) || (it.key != selfUid && it.value > 0)) {
                    filtered[it.key] = it.value
                }
            }
            filtered.forEach {
                val uid = it.key
                primary[uid] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(
                        MicPositionInfo(0, it.value, -1, 0L, 0, null)
                    )
                }.build()
                secondary[uid] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(
                        MicPositionInfo(0, it.value, -1, 0L, 0, null)
                    )
                }.build()
            }
        }

        val mapUtil = MicStateManager.mapUtil
        // Only a changed primary map triggers the main-thread task, which receives this store
        // rather than the new map.
        if (!mapUtil.isSameMicInfo(micInfo, primary)) {
            micInfo = primary
            MainThreadHandler.post(UpdateMicInfoTask(this))
        }
        if (!mapUtil.isSameMicInfo(secondaryMicInfo, secondary)) {
            secondaryMicInfo = secondary
        }
    }

    override fun findMicInfo(uid: String) = micInfo[uid]

    override fun findSecondaryMicInfo(uid: String) = secondaryMicInfo[uid]

    override fun reset() {}

    companion object {
        fun applyUiPositions(map: Map<String, OnLineMicInfo>, uiPos: Map<Int, Int>) {
            if (uiPos.isNotEmpty()) {
                map.values.forEach { info ->
                    info.micPositionData?.let { pos ->
                        pos.uiPos = uiPos[pos.position] ?: -1
                    }
                }
            } else {
                map.values.forEach { info ->
                    info.micPositionData?.let { pos ->
                        pos.uiPos = pos.position
                    }
                }
            }
        }
    }
}
