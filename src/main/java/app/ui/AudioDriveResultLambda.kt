/*
 * Turns the presenter's clips and music into a beat-synced cut plan, or null when inputs are
 * missing, beats are too few or a clip length comes out non-positive. Each clip becomes an image
 * or video material. Beats are chosen in three stages until there is one per material: beats near
 * changes between chorus sections, then other beats in SortComparator order, then midpoints of the
 * widest gaps. The result holds each clip's length in ms as the gap to the previous chosen beat.
 * It also holds, for each beat slot, the index of the material placed there.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.BeatTrackingData
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Material
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.SegmentMin
import kotlin.math.max
import kotlin.math.min

class AudioDriveResultLambda(private val presenter: StickPointVideoPresenter) {
    operator fun invoke(): StickPointResult? {
        // Early exits use return@run rather than return, so the matching end call after the block
        // still runs.
        TraceSection.begin("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1\$audioDriveResult\$1")
        val result = run {
            val segmentResult = presenter.segmentProvider?.segments() ?: return@run null
            val materialList = mutableListOf<Material>()

            for (segment in segmentResult) {
                // Images get a zero duration here because their effective length is fixed at 1.5 s
                // below.
                if (FileUtils.isImageFile(segment.getFilePath(false), false, null)) {
                    materialList.add(Material(MaterialType.IMAGE, 0.0))
                    continue
                }
                // Segment duration is in ms, e.g. 4200 becomes 4.2 s.
                val durationSeconds = segment.duration / 1000.0
                materialList.add(Material(MaterialType.VIDEO, durationSeconds))
            }

            val music = presenter.music ?: return@run null
            if (materialList.isEmpty()) return@run null

            if (music.getStickPointMusicAlg()?.noStrengthBeatsPath == null) return@run null
            val musicDurationSeconds = (presenter.music?.getDuration() ?: 0).toDouble() / 1000.0
            // A null music duration falls back to 0 and ends here.
            if (musicDurationSeconds == 0.0) return@run null

            val beatTrackingPath = presenter.music?.getStickPointMusicAlg()?.noStrengthBeatsPath
            val beatTrackingData = MusicSyncLoader.loadBeatTracking(beatTrackingPath) ?: return@run null
            val chorusPath = presenter.music?.getStickPointMusicAlg()?.chorusPath
            val chorusRes = MusicSyncLoader.loadChorusRes(chorusPath)

            val materialCount = materialList.size
            val beatCount = beatTrackingData.timeMs.size
            // At least materialCount - 1 beats are required, e.g. 5 materials need 4 beats.
            if (beatCount < materialCount - 1) return@run null

            var effectiveMaterialDurationSeconds = 0.0
            for (material in materialList) {
                // Images count 1.5 s and videos count 60% of their length clamped to 1.5..5 s. For
                // example, a 10 s video counts 5 s and a 2 s video counts 1.5 s.
                effectiveMaterialDurationSeconds += if (material.type == MaterialType.IMAGE) {
                    1.5
                } else {
                    min(max(material.duration * 0.6, 1.5), 5.0)
                }
            }

            val totalAudioDurationSeconds = musicDurationSeconds
            val totalDurationSeconds = min(min(totalAudioDurationSeconds, effectiveMaterialDurationSeconds), 45.0)
            // The window is capped at 45 s and raised to at least 10 s. For example, 30 s of audio
            // and 6.5 s of material give 6.5 s, which becomes 10 s.
            val safeTotalDurationSeconds = max(totalDurationSeconds, 10.0)

            val timeMsList = beatTrackingData.timeMs.toList()
            val valueList = beatTrackingData.value.toList()
            val energyList = beatTrackingData.energy.toList()

            val timeSecondsList = beatTrackingData.timeMs.map { it.toDouble() / 1000.0 }
            // If two beats share a time, the later index wins.
            val timeToIndexMap = timeSecondsList.withIndex().associate { it.value to it.index }
            // Only beats from 1 s up to the window end, inclusive, are candidates.
            val candidateList = timeSecondsList.filter { it in 1.0..safeTotalDurationSeconds }

            val promotedBeatsList = mutableListOf<Double>()
            val promotedTimeSet = mutableSetOf<Double>()
            val segments = chorusRes?.rawSegments ?: emptyList()
            // Segments without a complete interval are skipped
            val segmentMins = segments.mapNotNull { segment ->
                val probValue = segment.functionProb ?: segment.chorusProb ?: 0.0
                if (segment.interval.isNotEmpty() && segment.interval.size >= 2) {
                    val probs = listOf<Double?>(segment.startProb, segment.endProb, probValue)
                    // Interval ends are scaled by 1000 so they compare against the ms window built
                    // below.
                    val interval = listOf(segment.interval[0].toDouble() * 1000.0, segment.interval[1].toDouble() * 1000.0)
                    SegmentMin(probs, interval, segment.functionLabel, segment.functionName, segment.decision)
                } else {
                    null
                }
            }

            for (value in candidateList) {
                // The window spans 0.5 s either side of the beat, e.g. 3.2 s gives 2700..3700 ms.
                val lowerTimeMs = (value - 0.5) * 1000.0
                val upperTimeMs = (value + 0.5) * 1000.0
                val candidateSegments = segmentMins.filter { segment ->
                    val start = segment.intervalMS[0].toDouble()
                    val end = segment.intervalMS[1].toDouble()
                    start <= upperTimeMs && end >= lowerTimeMs
                }
                val uniqueSegmentNames = candidateSegments.map { it.functionName }.distinct()
                // A beat is promoted only if the overlapping segments carry at least two distinct
                // function names; a null name counts as one value.
                if (uniqueSegmentNames.size < 2) {
                    continue
                }
                promotedBeatsList.add(value)
                promotedTimeSet.add(value)
            }

            val normalBeatsList = candidateList.filterNot { it in promotedTimeSet }
            val comparator = SortComparator(timeToIndexMap, valueList, energyList)
            var adjustBeats: BeatTrackingData? = null
            // Set once enough beats were collected, whatever the builder returned
            var beatsFilled = false
            val sortedNormalBeats = normalBeatsList.sortedWith(comparator)
            for (beat in sortedNormalBeats) {
                var inserted = false
                // A beat is inserted before the first later beat, so an ascending list stays
                // ascending.
                for (i in promotedBeatsList.indices) {
                    if (beat < promotedBeatsList[i]) {
                        promotedBeatsList.add(i, beat)
                        inserted = true
                        break
                    }
                }
                if (!inserted) {
                    promotedBeatsList.add(beat)
                }
                if (promotedBeatsList.size >= materialCount) {
                    // Only the first materialCount beats are kept, and the last kept beat is
                    // passed in ms, e.g. 8.25 s becomes 8250.
                    promotedBeatsList.subList(materialCount, promotedBeatsList.size).clear()
                    adjustBeats = ResultBuilder.build(
                        timeToIndexMap,
                        ((promotedBeatsList[materialCount - 1] - 0.0) * 1000).toInt(),
                        promotedBeatsList,
                        timeMsList,
                        valueList,
                        energyList
                    )
                    beatsFilled = true
                    break
                }
            }

            // This runs when candidates ran out before every material had a beat.
            if (!beatsFilled) {
                // Fill the remaining slots by splitting the widest gap between beats
                while (true) {
                    var widestGapIndex = -1
                    var widestGapDurationMs = 0.0
                    for (i in 1 until promotedBeatsList.size) {
                        val gapDuration = promotedBeatsList[i] - promotedBeatsList[i - 1]
                        if (gapDuration > widestGapDurationMs) {
                            widestGapDurationMs = promotedBeatsList[i] - promotedBeatsList[i - 1]
                            widestGapIndex = i
                        }
                    }

                    // The loop stops with no result when fewer than two beats exist or no gap is
                    // positive; adjustBeats then stays null and the block returns null.
                    if (widestGapIndex == -1) break

                    // The midpoint is rounded to two decimals, e.g. 2.0 and 3.25 give 2.625, which
                    // rounds to 2.63.
                    val midpoint = Math.round((promotedBeatsList[widestGapIndex - 1] + promotedBeatsList[widestGapIndex]) / 2.0 * 100) / 100.0
                    promotedBeatsList.add(widestGapIndex, midpoint)
                    if (promotedBeatsList.size >= materialCount) {
                        promotedBeatsList.subList(materialCount, promotedBeatsList.size).clear()
                        adjustBeats = ResultBuilder.build(
                            timeToIndexMap,
                            ((promotedBeatsList[materialCount - 1] - 0.0) * 1000).toInt(),
                            promotedBeatsList,
                            timeMsList,
                            valueList,
                            energyList
                        )
                        break
                    }
                }
            }

            if (adjustBeats == null || adjustBeats.timeMs.isEmpty()) return@run null
            val finalTimeMsList = adjustBeats.timeMs
            val finalTimeMsToIndexMap = finalTimeMsList.mapIndexed { index, value -> value to index }.toMap()
            val sortedFinalTimeMsList = finalTimeMsList.toMutableList()
            // Each beat maps to its distance from the previous beat, and the first maps to its own
            // time. For example, [1200, 2500] gives 1200→1200 and 2500→1300.
            val finalBeatIntervalMap = finalTimeMsList.mapIndexed { index, value ->
                if (index == 0) {
                    value to (value - (0.0 * 1000).toInt())
                } else {
                    value to (value - finalTimeMsList[index - 1])
                }
            }.toMap()

            sortedFinalTimeMsList.sortWith(SortComparator2(finalBeatIntervalMap))

            val materialsWithIndex = materialList.mapIndexed { index, material -> IndexedItem(index, material) }
            val sortedMaterialsWithIndex = materialsWithIndex.sortedWith(BottomComparator())
            // Slots that get no match keep the identity order, so slot i shows material i.
            val finalOrderList = MutableList(materialCount) { it }

            // Ranks are paired: the i-th beat in SortComparator2 order receives the i-th material
            // in BottomComparator order.
            for (i in sortedFinalTimeMsList.indices) {
                val finalBeatIndex = finalTimeMsToIndexMap[sortedFinalTimeMsList[i]] ?: continue
                if (i < sortedMaterialsWithIndex.size) {
                    finalOrderList[finalBeatIndex] = sortedMaterialsWithIndex[i].index
                }
            }

            val audioDuration = mutableListOf<Int>()
            // Clip lengths are the gaps between consecutive beats, counted from 0, e.g. [1200,
            // 2500, 4000] gives [1200, 1300, 1500].
            for (index in adjustBeats.timeMs.indices) {
                val currentTimeMs = adjustBeats.timeMs[index]
                val previousTimeMs = if (index == 0) 0 else adjustBeats.timeMs[index - 1]
                audioDuration.add(currentTimeMs - previousTimeMs)
            }

            if (audioDuration.isEmpty()) return@run null
            // Any zero or negative length rejects the whole result, so the beats must rise
            // strictly and the first must be above 0.
            for (duration in audioDuration) {
                if (duration > 0) {
                    continue
                }
                return@run null
            }

            StickPointResult(audioDuration, finalOrderList)
        }
        TraceSection.end("StickPointVideoPresenter@671e.startDefaultStickPointNew\$1\$audioDriveResult\$1")
        return result
    }
}
