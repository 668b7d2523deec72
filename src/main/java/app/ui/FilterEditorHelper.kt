/*
 * Edits the filter group that is current on the editor's player. setFilterIntensity, applyFilter,
 * applyColorParams and removeFilters change that group and then pass it to commitGroup.
 * clearColorFilter only empties the items and does not commit. setFilterIntensity, applyFilter,
 * removeFilters and updateSlidePositions do nothing when no group is current, while the two color
 * methods fall back to a new COLOR group. updateSlidePositions works on the NLE model directly,
 * matching slots on the current group's track and rewriting their slide position params.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.filter.FilterBean

open class FilterEditorHelper(val editor: NleEditor) {

    companion object {

        //默认
        const val DEFAULT_INDEX = 0
    }

    /**
     * 设置滤镜强度
     */
    open fun setFilterIntensity(intensity: Float, resourceId: String) {
        val player = editor.getPlayer()
        val item = player.filters().currentGroup()
        item?.let {
            // The intensity is keyed by resourceId plus the fixed tag Filter_intensity, the same
            // tag applyFilter uses.
            it.setIntensity(intensity, resourceId, "Filter_intensity")
            player.filters().commitGroup(it, true, false)
        }
    }

    /***
     *  应用滤镜
     ***/
    open fun applyFilter(lastFilter: FilterBean?, filter: FilterBean, intensity: Float, needSetIntensity: Boolean) {
        // A missing previous filter gives an empty folder, so the single key built below becomes
        // :Filter_intensity:0; with folder f1 it is f1:Filter_intensity:0.
        var lastFilterTag = lastFilter?.filterFolder ?: ""
        val ids = listOf(lastFilterTag)
        val tags = listOf(FilterKeyUtils.buildKey(filter, 0.8f))
        val extra = listOf(filter.extra)
        val pairs = listOf(Pair(filter.filterFolder, filter.resId))
        val player = editor.getPlayer()
        val item = player.filters().currentGroup()
        item?.let { group ->
            val keys = ArrayList<String>()
            ids.forEachIndexed { index, id ->
                ListProtector.add(keys, index, "$id:Filter_intensity:$DEFAULT_INDEX")
            }
            // Keys come from the previous filter, while tags and extra describe the new one; each
            // list holds exactly one element.
            group.updateFilter(keys, tags, extra)
            pairs.forEach { (key, value) ->
                group.setParam(key, value)
            }
            // Without the gate, the intensity argument is not used anywhere in this method.
            if (FilterIntensityGate.enabled.value) {
                group.setIntensity(intensity, filter.filterFolder, "Filter_intensity")
            }
            player.filters().commitGroup(group, true, needSetIntensity)
        }
    }

    open fun clearColorFilter() {
        val player = editor.getPlayer()
        // With no current group a new COLOR group is created, and commitGroup is not called here.
        val item = player.filters().currentGroup() ?: FilterGroup(FilterType.COLOR)
        item.items.clear()
    }

    // region sat/bri/cont
    open fun applyColorParams(
        resourceId: String,
        beautyValues: List<Pair<String, Float>>,
        SatTag: String, BrightnessTag: String, ContrastTag: String,
        paramKey: String, paramValue: String?, intensity: Float, needSetIntensity: Boolean,
    ) {
        val player = editor.getPlayer()
        val item = player.filters().currentGroup() ?: FilterGroup(FilterType.COLOR)

        // param
        item.setParam(resourceId, paramKey)

        // Each pair is (tag, value): ("sat", 0.5f) becomes setIntensity(0.5f, resourceId, "sat")
        // on the same resource.
        beautyValues.forEach {
            item.setIntensity(it.second, resourceId, it.first)
        }

        // A null paramValue leaves the resource's value untouched.
        if (paramValue != null) {
            item.setValue(resourceId, paramValue)
        }
        player.filters().commitGroup(item, true, needSetIntensity)
    }

    /***
     * 移除滤镜
     ***/
    fun removeFilters(resIds: MutableList<String>) {
        val player = editor.getPlayer()
        val item = player.filters().currentGroup()
        item?.let {
            // All removals are committed once after the loop, and an empty list still commits the
            // unchanged group.
            for (resId in resIds) {
                it.removeItem(resId)
            }
            player.filters().commitGroup(it, true, false)
        }

    }


    /**
     * 更新滤镜滑动位置
     */
    fun updateSlidePositions(timeStamps: Array<String>, slidePosition: FloatArray) {
        val player = editor.getPlayer()

        // Only the first two entries of each array are read, and shorter arrays make the call a
        // no-op.
        if (slidePosition.size < 2 || timeStamps.size < 2) {
            return
        }

        val group = player.filters().currentGroup()
        // Stops when no group is current, when the group has no trackId, or when the editor has no
        // model.
        val trackId = group?.trackId ?: return
        val model = player.nleEditor.model ?: return


        val tracks = model.tracks
        var slot1: NLETrackSlot? = null
        var slot2: NLETrackSlot? = null
        tracks?.forEach { track ->
            if (track.uuid == trackId) {
                track.LJIILLIIL().forEach slots@{
                    val segment = it.LJIJJLI()
                    val uuid = segment?.LIZIZ()?.LIZJ()
                    var key = ""
                    // Example: timeStamps [a, b] with positions [0.2, 0.7] gives the slot matching
                    // a a leftSlidePosition of 0.2 and the slot matching b a rightSlidePosition of
                    // 0.7; other slots are skipped.
                    if (uuid == timeStamps[0]) {
                        key = "leftSlidePosition"
                        slot1 = it
                    } else if (uuid == timeStamps[1]) {
                        key = "rightSlidePosition"
                        slot2 = it
                    } else {
                        return@slots
                    }

                    val nleComposer = NLESegmentComposerFilter.LJIILJJIL(it.LJIJJLI())

                    if (nleComposer != null) {
                        // Any existing param with this key is passed to LJIILLIIL first, then a
                        // new NLEStringFloatPair holding the key and position goes to LJIILIIL.
                        val param = nleComposer.LJIILL().find {
                            it.LIZIZ() == key
                        }
                        if (param != null) {
                            nleComposer.LJIILLIIL(param)
                        }

                        val stringFloat = NLEStringFloatPair()
                        stringFloat.LIZLLL(key)
                        stringFloat.LJ(if (key == "rightSlidePosition") slidePosition[1] else slidePosition[0])

                        nleComposer.LJIILIIL(stringFloat)
                    }
                }
            }

            // Runs for each track visited, not only the matching one, with slot1 and slot2 as
            // found so far; either may be null.
            player.editorWrapper.editorApi.refreshSlots(slot1, slot2)
        }

    }
}
