/*
 * Holds the current primary and secondary mic maps and a mapping from grid positions to UI slots,
 * and converts positions both ways through that mapping. updateFromSource builds fresh maps from
 * SEI data, either from app grids or from per-user levels, and passes them to setMicInfo and
 * setSecondaryInfo. Those setters ignore maps equal to the stored ones. Otherwise they store the
 * map, rewrite its uiPos values from the mapping, and post a main-thread task that carries it.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.util.concurrent.CopyOnWriteArrayList

class MicStateManager : MicStateSource {

    private val micInfoByUid: Map<String, OnLineMicInfo> = emptyMap()
    private val lineInfoByUid: Map<String, OnLineMicInfo> = emptyMap()
    private var micInfoMap: Map<String, OnLineMicInfo> = emptyMap()
    private var secondaryInfoMap: Map<String, OnLineMicInfo> = emptyMap()
    val pendingMicInfo = emptyMap<String, OnLineMicInfo>()
    /**
     * A copy-on-write list lets listeners be added while another thread iterates it, without a
     * ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<MicStateListener>()
    /**
     * Null or empty means identity: uiPos equals position, and both conversions return their
     * input.
     */
    var uiPosMapping: Map<Int, Int>? = null

    override fun getMicInfoByUid() = micInfoByUid
    override fun getMicInfoByUidCount() = micInfoByUid.size
    override fun getMicInfoMap() = micInfoMap
    override fun hasUiPositions() = !uiPosMapping.isNullOrEmpty()
    override fun getLineInfoByUid() = lineInfoByUid
    override fun getMicMapCount() = micInfoMap.size
    override fun getSecondaryInfoMap() = secondaryInfoMap

    override fun reset() {
        // When the maps are already empty, isSameMicInfo matches on size zero, so reset posts
        // nothing.
        setMicInfo(emptyMap())
        setSecondaryInfo(emptyMap())
    }

    fun updateUiPos(map: Map<String, OnLineMicInfo>) {
        // Example with mapping {2 to 0}: position 2 gets uiPos 0 and position 5 gets -1; without a
        // mapping, both keep their own position.
        if (!uiPosMapping.isNullOrEmpty()) {
            map.entries.forEach { entry ->
                entry.value.micPositionData?.let {
                    it.uiPos = uiPosMapping?.get(it.position) ?: -1
                }
            }
        } else {
            map.entries.forEach { entry ->
                entry.value.micPositionData?.let {
                    it.uiPos = it.position
                }
            }
        }
    }

    fun setMicInfo(info: Map<String, OnLineMicInfo>) {
        // Equal maps stop here, so repeated identical data causes no uiPos rewrite and no
        // main-thread task.
        if (mapUtil.isSameMicInfo(micInfoMap, info)) return
        micInfoMap = info
        // Runs before the post, so the task receives records that already carry mapped uiPos
        // values.
        updateUiPos(info)
        MainThreadHandler.post(UpdateMicMapTask(this, info))
    }

    fun setSecondaryInfo(info: Map<String, OnLineMicInfo>) {
        if (mapUtil.isSameMicInfo(secondaryInfoMap, info)) return
        secondaryInfoMap = info
        updateUiPos(info)
        // Unlike in MicPositionStore, a changed secondary map here also posts its own task.
        MainThreadHandler.post(UpdateLineInfoTask(this, info))
    }

    override fun findMicInfo(uid: String) = micInfoMap[uid]
    override fun findLineInfo(uid: String) = lineInfoByUid[uid]
    override fun findSecondaryMicInfo(uid: String) = secondaryInfoMap[uid]

    override fun toUiPosition(position: Int): Int {
        return if (hasUiPositions()) uiPosMapping?.get(position) ?: -1 else position
    }

    /**
     * Reverse lookup by a linear scan of the mapping: with {3 to 1}, toPosition(1) gives 3 and
     * toPosition(4) gives -1; if several positions share a UI slot, the first in iteration order
     * wins.
     */
    override fun toPosition(uiPosition: Int): Int {
        if (!hasUiPositions()) return uiPosition
        val map = uiPosMapping ?: return -1
        for (entry in map) {
            if (entry.value == uiPosition) return entry.key
        }
        return -1
    }

    override fun setUiPositionMapping(mapping: Map<Int, Int>) {
        uiPosMapping = mapping
        // Rewrites uiPos in place on every stored map, without posting any update task.
        updateUiPos(micInfoByUid)
        updateUiPos(lineInfoByUid)
        updateUiPos(micInfoMap)
        updateUiPos(secondaryInfoMap)
    }

    override fun updateFromSource(sei: LinkMicSeiData) {
        if (sei is SeiAppData) {
            val primaryMap = mutableMapOf<String, OnLineMicInfo>()
            val secondaryMap = mutableMapOf<String, OnLineMicInfo>()

            sei.grids?.forEach { grid ->
                val uid = grid.uidStr ?: return@forEach
                val ct = grid.contentType
                // Content types 1 to 3 are keyed by stream id when one is present
                val key = if ((ct != null && CastIntegerProtector.parseInt(ct) == 1)
                    || ct?.toIntOrNull() == 2 || ct?.toIntOrNull() == 3) {
                    grid.streamId ?: uid
                } else {
                    uid
                }

                primaryMap[key] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    // uiPos starts as the raw position; setMicInfo replaces it from the mapping
                    // only when the map differs from the stored one.
                    setMicPositionData(
                        MicPositionInfo(
                            0,
                            grid.position,
                            grid.position,
                            0,
                            ct?.let { CastIntegerProtector.parseInt(it) } ?: 0,
                            uid
                        )
                    )
                }.build()

                secondaryMap[key] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(
                        MicPositionInfo(
                            0,
                            grid.position,
                            grid.position,
                            0,
                            grid.contentType?.let { CastIntegerProtector.parseInt(it) } ?: 0,
                            uid
                        )
                    )
                }.build()
            }

            setMicInfo(primaryMap)
            setSecondaryInfo(secondaryMap)
        } else {
            val primaryMap = mutableMapOf<String, OnLineMicInfo>()
            val secondaryMap = mutableMapOf<String, OnLineMicInfo>()

            val selfUid = sei.getSelfId()
            val uniqueMap = sei.getLevels()
            val filtered = mutableMapOf<String, Int>()
            uniqueMap.forEach {
                if ((it.key == selfUid && it.value == 0) || (it.key != selfUid && it.value > 0)) {
                    filtered[it.key] = it.value
                }
            }

            filtered.forEach {
                val uid = it.key
                primaryMap[uid] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    // The position is the level; the -1 uiPos is overwritten by updateUiPos inside
                    // setMicInfo when the map changes.
                    setMicPositionData(MicPositionInfo(0, it.value, -1, 0, 0, null))
                }.build()
                secondaryMap[uid] = OnLineMicInfo.Builder().apply {
                    setOnLinePattern(1)
                    setMicPositionData(MicPositionInfo(0, it.value, -1, 0, 0, null))
                }.build()
            }

            setMicInfo(primaryMap)
            setSecondaryInfo(secondaryMap)
        }
    }

    override fun findMicInfoByUid(uid: String) = micInfoByUid[uid]

    override fun addListener(listener: MicPositionListener) {
        listeners.add(listener)
    }

    companion object {
        /**
         * A single instance, shared by this class and MicPositionStore, does all map comparisons.
         */
        val mapUtil = MicInfoMapUtil()
    }
}
