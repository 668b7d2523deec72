/*
 * Holds one Comparator over untyped elements: a when on kind picks a key extractor, casts both
 * arguments to the type that ordering expects, and hands the two keys to CompareUtils.compare. The
 * kind is fixed at construction, so each instance applies one ordering for its whole life. Cases
 * that pass o2 before o1 give the reverse of the matching o1-first form. An argument of the wrong
 * type throws ClassCastException at its cast, and a null argument fails either the cast or the !!
 * used in kinds 5 and 30.
 */
package Y

import app.ui.ArchiveEntry
import app.ui.CategorizedEffect
import app.CellBinding
import app.CompareUtils
import app.ui.DiffResolutionData
import app.ui.EcSearchFeedVideoDurationRequest
import app.ui.EffectTask3
import app.ui.PreVideoPlayTime
import app.PriorityItem
import app.ui.SearchSection
import app.ui.SecurityCheckUpItem

import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.annotation.EcommerceRegion
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.MusicGroup
import com.ss.android.ugc.aweme.openauthorize.entity.AuthorizedScope
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthScope
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoHighLightAnimProtocol
import com.ss.android.ugc.gamora.editorpro.magic.SpeedSegment

import java.io.File

/** Several sort orders in one class; [kind] picks the one in use. */
class AComparatorS18S0000000_2(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Any kind not listed returns 0 and treats every pair as equal, so a stable sort such as
        // sortWith keeps the input order.
        return when (kind) {
            // Scopes that are not explicitly optional come after optional ones.
            0 -> CompareUtils.compare((o1 as OAuthScope).getScopeRequired() != false, (o2 as OAuthScope).getScopeRequired() != false)

            // Same rule as kind 0, applied to AuthorizedScope: a null getScopeRequired result maps
            // to true, so such scopes sort with the required ones.
            1 -> CompareUtils.compare((o1 as AuthorizedScope).getScopeRequired() != false, (o2 as AuthorizedScope).getScopeRequired() != false)
            // Newest release first; a missing release date counts as 0.
            2 -> CompareUtils.compare((o2 as MusicGroup).sourceMusic?.musicReleaseInfo?.groupReleaseDate ?: 0L, (o1 as MusicGroup).sourceMusic?.musicReleaseInfo?.groupReleaseDate ?: 0L)

            3 -> CompareUtils.compare((o1 as PriorityItem).priority, (o2 as PriorityItem).priority)
            // The entry value must be a boxed Int; any other value type throws ClassCastException
            // at the cast.
            4 -> CompareUtils.compare((o1 as kotlin.collections.Map.Entry<*, *>).value as Int, (o2 as kotlin.collections.Map.Entry<*, *>).value as Int)
            // Classes without an EcommerceRegion annotation get priority 100.
            5 -> CompareUtils.compare(o1!!.javaClass.annotations.filterIsInstance<EcommerceRegion>().firstOrNull()?.priority ?: 100, o2!!.javaClass.annotations.filterIsInstance<EcommerceRegion>().firstOrNull()?.priority ?: 100)

            // Both sides are truncated by toInt before comparison, so 2.9 and 2 compare equal; the
            // o2-first order is the reverse of kind 14.
            6 -> CompareUtils.compare((o2 as Number).toInt(), (o1 as Number).toInt())

            7 -> CompareUtils.compare((o1 as SearchSection).ordinal, (o2 as SearchSection).ordinal)
            // Kinds 8, 9, 20 and 36 give the same ordering, comparing createTime with the second
            // argument first.
            8 -> CompareUtils.compare((o2 as Aweme).createTime, (o1 as Aweme).createTime)
            9 -> CompareUtils.compare((o2 as Aweme).createTime, (o1 as Aweme).createTime)
            10 -> CompareUtils.compare((o1 as DiffResolutionData).resolutionRank, (o2 as DiffResolutionData).resolutionRank)
            11 -> CompareUtils.compare((o1 as CategorizedEffect).position, (o2 as CategorizedEffect).position)
            12 -> CompareUtils.compare((o1 as ITakoHighLightAnimProtocol).getHighlightCount(), (o2 as ITakoHighLightAnimProtocol).getHighlightCount())
            13 -> CompareUtils.compare((o1 as IndexedValue<*>).index, (o2 as IndexedValue<*>).index)
            14 -> CompareUtils.compare((o1 as Number).toInt(), (o2 as Number).toInt())

            15 -> CompareUtils.compare((o1 as SpeedSegment).from, (o2 as SpeedSegment).from)
            // Only the key length counts, so ("ab", x) and ("xy", y) tie while ("abc", z) differs
            // from both.
            16 -> CompareUtils.compare((o1 as Pair<String, *>).first.length, (o2 as Pair<String, *>).first.length)
            17 -> CompareUtils.compare((o2 as CategorizedEffect).position, (o1 as CategorizedEffect).position)
            18 -> CompareUtils.compare((o1 as File).lastModified(), (o2 as File).lastModified())
            19 -> CompareUtils.compare((o1 as File).lastModified(), (o2 as File).lastModified())
            20 -> CompareUtils.compare((o2 as Aweme).createTime, (o1 as Aweme).createTime)
            // A missing key or a non-String value becomes null through as?, so a timestamp stored
            // as a number yields null rather than throwing.
            21 -> CompareUtils.compare((o1 as Map<String, *>)["event_time_stamp"] as? String, (o2 as Map<String, *>)["event_time_stamp"] as? String)

            // toLong drops any fraction of the second component, so 3.7 and 3 tie in this swapped
            // comparison.
            22 -> CompareUtils.compare((o2 as Pair<*, Number>).second.toLong(), (o1 as Pair<*, Number>).second.toLong())
            23 -> CompareUtils.compare((o2 as kotlin.collections.Map.Entry<*, Long>).value, (o1 as kotlin.collections.Map.Entry<*, Long>).value)
            24 -> CompareUtils.compare((o2 as kotlin.collections.Map.Entry<*, ArchiveEntry>).value.weight, (o1 as kotlin.collections.Map.Entry<*, ArchiveEntry>).value.weight)

            25 -> CompareUtils.compare((o2 as Pair<*, EffectTask3>).second.startTime, (o1 as Pair<*, EffectTask3>).second.startTime)
            26 -> CompareUtils.compare((o1 as File).lastModified(), (o2 as File).lastModified())

            27 -> CompareUtils.compare((o1 as CellBinding<*>).enumKey.ordinal, (o2 as CellBinding<*>).enumKey.ordinal)
            28 -> CompareUtils.compare((o1 as SecurityCheckUpItem).displayOrder, (o2 as SecurityCheckUpItem).displayOrder)
            29 -> CompareUtils.compare((o1 as SecurityCheckUpItem).displayOrder, (o2 as SecurityCheckUpItem).displayOrder)
            // Same lookup as kind 5, reading the annotations on each argument's runtime class
            // rather than a declared type.
            30 -> CompareUtils.compare(o1!!.javaClass.annotations.filterIsInstance<EcommerceRegion>().firstOrNull()?.priority ?: 100, o2!!.javaClass.annotations.filterIsInstance<EcommerceRegion>().firstOrNull()?.priority ?: 100)

            31 -> CompareUtils.compare((o1 as PreVideoPlayTime).playTime, (o2 as PreVideoPlayTime).playTime)
            32 -> CompareUtils.compare((o1 as File).lastModified(), (o2 as File).lastModified())
            33 -> CompareUtils.compare((o2 as IndexedValue<Float>).value, (o1 as IndexedValue<Float>).value)
            34 -> CompareUtils.compare((o1 as AuthorizedScope).getScopeRequired(), (o2 as AuthorizedScope).getScopeRequired())
            35 -> CompareUtils.compare((o1 as OAuthScope).getScopeRequired(), (o2 as OAuthScope).getScopeRequired())
            36 -> CompareUtils.compare((o2 as Aweme).createTime, (o1 as Aweme).createTime)
            // duration must be a Float here and an Int in kind 38; a value of the other type
            // throws ClassCastException.
            37 -> CompareUtils.compare((o1 as EcSearchFeedVideoDurationRequest).duration as Float, (o2 as EcSearchFeedVideoDurationRequest).duration as Float)
            38 -> CompareUtils.compare((o1 as EcSearchFeedVideoDurationRequest).duration as Int, (o2 as EcSearchFeedVideoDurationRequest).duration as Int)
            // Most recently modified file first.
            39 -> CompareUtils.compare(-(o1 as File).lastModified(), -(o2 as File).lastModified())
            else -> 0
        }
    }
}
