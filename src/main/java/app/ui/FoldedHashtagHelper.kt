/*
 * Expands a folded hashtag placeholder in a video's folded description back into the hashtags it
 * stands for. foldHashtags finds the folded entry of type 101 whose fold index matches, clones the
 * hashtags at the listed positions of the full text-extra list, and lays them out from the
 * placeholder's start with their original spacing. It then splices the rebuilt text into the
 * folded description and shifts later entries. The aweme is changed in place and returned.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.foldedHashTagDesc
import com.ss.android.ugc.aweme.feed.model.foldedTextExtra
import com.ss.android.ugc.aweme.feed.model.setFoldedHashTagDesc
import com.ss.android.ugc.aweme.feed.model.setFoldedTextExtra
import com.ss.android.ugc.aweme.model.TextExtraStruct

class FoldedHashtagHelper {
    private val hashtagSet = LinkedHashSet<Any>()

    companion object {
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FoldedHashtagHelper() }
        val feedAliases = setOf("4u", "fyp", "foru", "foryou")
        fun foldHashtags(aweme: Aweme?, textExtraStruct: TextExtraStruct?): Aweme? {
            if (aweme?.foldedTextExtra == null
                || aweme.foldedTextExtra?.isEmpty() == true) return aweme
            if (textExtraStruct?.foldedTagsPos == null
                || textExtraStruct.foldedTagsPos.size == 0) return aweme
            try {
                val foldedTagIndex = textExtraStruct.foldedTagIndex
                // The fold index is 1-based; 0, negatives or values past the folded list size
                // return the aweme unchanged.
                if (foldedTagIndex < 1 || foldedTagIndex > requireNotNull(aweme.foldedTextExtra).size) return aweme
                val textExtraStructList: MutableList<TextExtraStruct> = ArrayList()

                var offset = 0
                var offsetEnd = 0
                for (i in 0 until requireNotNull(aweme.foldedTextExtra).size) {
                    val struct = requireNotNull(aweme.foldedTextExtra)[i]
                    if (struct.type == 101 && struct.foldedTagIndex == foldedTagIndex) {
                        val hashTagTmpSb = StringBuffer()
                        var offsetInner = 0
                        // For positions whose originals are "#fyp" ending at 14 and "#foru"
                        // starting at 15, with the placeholder at 20, the first gives "#fyp" at
                        // 20..24 and the second one space then "#foru" at 25..30, building "#fyp
                        // #foru" of length 10.
                        for (j in 0 until textExtraStruct.foldedTagsPos.size) {
                            val index: Int = textExtraStruct.foldedTagsPos[j]
                            // Out-of-range positions are skipped and do not update offsetEnd.
                            if (aweme.textExtra == null
                                || index < 0
                                || index >= aweme.textExtra!!.size) continue
                            val linkStruct = aweme.textExtra!![index].clone()
                            linkStruct.setEverFolded(true)
                            val sb = StringBuffer()
                            if (j == 0) {
                                sb.append("#").append(linkStruct.hashTagName)
                                linkStruct.start = struct.start + offsetInner
                            } else if (offsetEnd > 0) {
                                val spacesNum: Int = linkStruct.start - offsetEnd
                                for (k in 1..spacesNum) {
                                    sb.append(" ")
                                }
                                sb.append("#")
                                    .append(linkStruct.hashTagName)
                                linkStruct.start = struct.start + offsetInner + spacesNum
                            }
                            // The end counts the leading '#' plus the tag name.
                            linkStruct.end = linkStruct.start + linkStruct.hashTagName.length + 1
                            textExtraStructList.add(linkStruct)
                            hashTagTmpSb.append(sb)
                            offsetInner += sb.length
                            if (j == textExtraStruct.foldedTagsPos.size - 1) {
                                // After the last position, later entries shift by the rebuilt
                                // length minus 4, for example 6 for "#fyp #foru", and the
                                // placeholder's range in the description is replaced.
                                offset = hashTagTmpSb.length - 4
                                aweme.setFoldedHashTagDesc(
                                    aweme.foldedHashTagDesc?.replaceRange(struct.start, struct.end, hashTagTmpSb)
                                )
                            }
                            offsetEnd = aweme.textExtra!![index].end
                        }
                    } else {
                        // Entries before the placeholder keep their positions because offset is
                        // still 0; later ones are moved in place on the original structs.
                        struct.start += offset
                        struct.end += offset
                        textExtraStructList.add(struct)
                    }
                }
                aweme.setFoldedTextExtra(textExtraStructList)
            } catch (e: IndexOutOfBoundsException) {
                FeedLogger.logger.logError("common_feed", e)
            }
            return aweme
        }
    }
}
