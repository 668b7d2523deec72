/*
 * Implements a one-argument callable whose six captured values mean different things depending on
 * kind. Kind 0 takes a video URL model, builds a VideoPlayStats record of its bit rates, durations
 * and cached bytes, stores the record in a shared map keyed by list position, then hands the whole
 * map to the SelectBitrateRecord held in playerRef. Kinds 1 and 2 share one placement routine. It
 * places every item of the first list at the origin and every item of the second list at a fixed
 * offset computed from the constraints, the padding and a density-rounded value. Any other kind
 * returns null.
 */
package Y

import X.BitrateLookup
import X.BuilderScope
import X.Constraints
import X.IntHolder
import X.ListUtils
import X.MediaResolver
import X.MovementScore
import X.Placeable
import X.PointerDensityScope
import X.ResolveMode
import X.SelectBitrateRecord
import X.ValueBox
import X.VideoPlayStats
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel

/** Runs one of several actions on the captured values; the action is chosen by [kind]. */
class PlaylistLambda(
    @JvmField var items: Any?,
    @JvmField var offsetRef: Any?,
    @JvmField var playlistHolder: Any?,
    @JvmField var playedOffset: Int,
    @JvmField var selectedModel: Any?,
    @JvmField var playerRef: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val list = items as List<*>
            val offset = offsetRef as IntHolder
            val playlistMap = playlistHolder as ValueBox
            val selected = selectedModel as SimVideoUrlModel
            val played = playedOffset
            val playerRefLocal = playerRef as ValueBox
            val model = p1 as SimVideoUrlModel
            val duration = model.duration
            val media = MediaResolver.resolve(model, ResolveMode.DEFAULT)
            // The key is the model's index in the list plus the offset, so index 2 with offset 10
            // gives "12"; a model absent from the list gets index -1, giving offset minus 1, and
            // equal models share the first match's key, so the later record replaces the earlier
            // one.
            val url = (ListUtils.toArrayList(list).indexOf(model) + offset.element).toString()
            val bitrateList = ArrayList<Int>()
            val qualityList = ArrayList<Int>()
            val bitrateDurList = ArrayList<Long>()
            // The three lists stay parallel with one slot per bit rate entry: a null entry is
            // recorded as -1 for both rate and quality, and every cached size starts at 0.
            for (rate in model.bitRate) {
                bitrateList.add(rate?.bitRate ?: -1)
                qualityList.add(rate?.qualityType ?: -1)
                bitrateDurList.add(0L)
            }
            val stats = VideoPlayStats(model.sourceId, bitrateDurList, bitrateList, qualityList)
            if (model.hasVideoModel()) {
                stats.setVideo_format("dash")
            }
            (playlistMap.element as MutableMap<String, VideoPlayStats>).put(url, stats)
            stats.setVideo_dur(duration)

            // Only the model equal to the selected one gets the captured played offset; every
            // other model records 0.
            val playDuration = if (selected == model) played else 0
            stats.setPlayed_dur(playDuration)
            // Bitrate of the cached media: the matching bit rate entry, or the sum over the video model's parts
            val bitrate: Int? = if (media.cachedSize() > 0L) {
                if (!model.hasVideoModel()) {
                    // Without a video model, the bit rate comes from the first non-null entry
                    // whose URL key equals the media key; if none matches, the result is null and
                    // no cached size is recorded.
                    model.bitRate?.firstOrNull { it != null && it.urlKey == media.key() }?.bitRate
                } else {
                    var totalBitrate = 0
                    // Children with no known bit rate count as 0, so children of 800 and unknown
                    // sum to 800.
                    for (child in media.children()) {
                        val currentBitRate = BitrateLookup.bitrateOf(child.key())
                        totalBitrate += currentBitRate ?: 0
                    }
                    totalBitrate
                }
            } else {
                // When nothing is cached, the bit rate is 0, and the positive check below skips
                // recording.
                0
            }

            if (bitrate != null && bitrate > 0) {
                // The cached size goes into the slot of the first entry with this rate: with rates
                // [500, 1200] and a rate of 1200, slot 1 receives it, while a summed rate that
                // matches no entry yields -1 and nothing is written.
                val pos = bitrateList.indexOf(bitrate)
                if (pos > -1 && pos < bitrateDurList.size) {
                    ListProtector.set(bitrateDurList, pos, media.cachedSize())
                }
            }

            (playerRefLocal.element as SelectBitrateRecord)
                .setPlaylist(playlistMap.element as Map<String, VideoPlayStats>)
            Unit
        }
        // The captured fields are reinterpreted here: items and offsetRef are the two placeable
        // lists, playlistHolder holds the constraints, playedOffset is the start padding, and
        // selectedModel and playerRef provide the density scope and the value it rounds.
        1 -> {
            val placeables = items as List<*>
            val startList = offsetRef as List<*>
            val constraints = playlistHolder as Constraints
            val startPadding = playedOffset
            val density = selectedModel as PointerDensityScope
            val targetIndex = playerRef as MovementScore
            val builder = p1 as BuilderScope
            val measurablesSize = placeables.size
            var arrayIndex = 0
            // First pass: every placeable in the first list goes to position (0, 0).
            while (arrayIndex < measurablesSize) {
                BuilderScope.placeItem(
                    builder,
                    ListProtector
                        .get(placeables, arrayIndex)
                        as Placeable, 0, 0)
                ++arrayIndex
            }
            val startMeasurablesSize = startList.size

            // Second pass: x is the measured bound minus the padding, so 300 and 16 give 284, and
            // y is the rounded pixel value of the holder's element; both are recomputed for each
            // item but are the same for every item.
            for (index in 0 until startMeasurablesSize) {
                BuilderScope.placeItem(
                    builder,
                    (ListProtector
                        .get(
                            startList,
                            index
                        ) as Placeable), Constraints.measure(constraints.bound) - startPadding,
                    density.roundToPx(targetIndex.element))
            }
            Unit
        }
        // Same body as kind 1; both kinds place the lists identically.
        2 -> {
            val placeables = items as List<*>
            val startList = offsetRef as List<*>
            val constraints = playlistHolder as Constraints
            val startPadding = playedOffset
            val density = selectedModel as PointerDensityScope
            val targetIndex = playerRef as MovementScore
            val builder = p1 as BuilderScope
            val measurablesSize = placeables.size
            var arrayIndex = 0
            while (arrayIndex < measurablesSize) {
                BuilderScope.placeItem(
                    builder,
                    ListProtector
                        .get(placeables, arrayIndex)
                        as Placeable, 0, 0)
                ++arrayIndex
            }
            val startMeasurablesSize = startList.size

            for (index in 0 until startMeasurablesSize) {
                BuilderScope.placeItem(
                    builder,
                    (ListProtector
                        .get(
                            startList,
                            index
                        ) as Placeable), Constraints.measure(constraints.bound) - startPadding,
                    density.roundToPx(targetIndex.element))
            }
            Unit
        }

        else -> null
    }
}
