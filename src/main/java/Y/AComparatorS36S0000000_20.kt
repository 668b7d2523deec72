/*
 * Orders untyped values by one of 34 rules, with the rule chosen by the kind passed at
 * construction: string case, file names or times, frame area, array elements, item fields, ranges
 * and natural order. Each rule casts both arguments to its expected type, so one instance only
 * works with lists of that type. Several kinds compute the same order, such as 5, 29 and 30 for
 * file names and 6, 7, 8, 11, 12 and 13 for frame area. Any kind outside 0 to 33 makes every pair
 * compare as 0.
 */
package Y

import android.util.Range
import app.ActionContext
import app.CompareUtils
import app.ui.ConfidenceItem
import app.LayoutItem
import app.ui.LongItem
import app.ui.PriorityItem
import app.ProgressItem
import app.ui.SavedFileRecord
import com.bytedance.crash.general.AppInfo
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.geckox.model.DeploymentModelV4
import com.ss.android.ttvecamera.TEFrameSizei
import java.io.File

/**
 * The kind is set once, so one instance keeps one rule.
 */
class AComparatorS36S0000000_20(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> compareIgnoreCaseA(o1, o2)
            1 -> compareLastUpdateTime(o1, o2)
            2 -> compareNatural(o1, o2)
            3 -> compareChannelName(o1, o2)
            4 -> compareGroupName(o1, o2)
            5 -> compareFileNameA(o1, o2)
            6 -> compareFrameAreaA(o1, o2)
            7 -> compareFrameAreaB(o1, o2)
            8 -> compareFrameAreaC(o1, o2)
            9 -> compareFirstIntDesc(o1, o2)
            10 -> compareSecondIntDesc(o1, o2)
            11 -> compareFrameAreaD(o1, o2)
            12 -> compareFrameAreaE(o1, o2)
            13 -> compareFrameAreaA(o1, o2)
            14 -> compareIgnoreCaseB(o1, o2)
            15 -> compareIgnoreCaseC(o1, o2)
            16 -> compareIgnoreCaseD(o1, o2)
            17 -> compareConfidence(o1, o2)
            18 -> compareProgress(o1, o2)
            19 -> compareBytes(o1, o2)
            20 -> compareActionTypeA(o1, o2)
            21 -> compareLayoutPosition(o1, o2)
            22 -> compareFilePathA(o1, o2)
            23 -> compareFilePathB(o1, o2)
            24 -> comparePriority(o1, o2)
            25 -> compareLastModified(o1, o2)
            26 -> compareActionTypeB(o1, o2)
            27 -> compareRange(o1, o2)
            28 -> compareLastModifiedAsc(o1, o2)
            29 -> compareFileNameB(o1, o2)
            30 -> compareFileNameC(o1, o2)
            31 -> compareComparable(o1, o2)
            32 -> compareInstallHeaderPriority(o1, o2)
            33 -> compareFrameAreaNullable(o1, o2)
            else -> 0
        }
    }
    /**
     * "Apple" and "apple" compare as 0 here, and a null argument fails the non-null String cast.
     */
    private fun compareIgnoreCaseA(o1: Any?, o2: Any?): Int = String.CASE_INSENSITIVE_ORDER.compare(o1 as String, o2 as String)
    /**
     * o2's update time is the receiver, so files with larger times sort first.
     */
    private fun compareLastUpdateTime(o1: Any?, o2: Any?): Int = AppInfo.getLastUpdateTime(o2 as File).compareTo(AppInfo.getLastUpdateTime(o1 as File))
    private fun compareNatural(o1: Any?, o2: Any?): Int = (o1 as String).compareTo(o2 as String)
    /**
     * A null channel sorts before any non-null one, and two nulls compare as 0; otherwise the
     * names are compared as case-sensitive strings.
     */
    private fun compareChannelName(o1: Any?, o2: Any?): Int {
        val channel = o1 as CheckRequestBodyModel.TargetChannel?
        val channel1 = o2 as CheckRequestBodyModel.TargetChannel?
        return if (channel == null) if (channel1 == null) 0 else -1 else if (channel1 == null) 1 else channel.channelName.compareTo(channel1.channelName)
    }
    private fun compareGroupName(o1: Any?, o2: Any?): Int {
        val group = o1 as DeploymentModelV4.V4Group?
        val group1 = o2 as DeploymentModelV4.V4Group?
        return if (group == null) if (group1 == null) 0 else -1 else if (group1 == null) 1 else group.name.compareTo(group1.name)
    }
    /**
     * String.compareTo is case-sensitive, so "B.txt" sorts before "a.txt" because uppercase
     * letters have lower code units.
     */
    private fun compareFileNameA(o1: Any?, o2: Any?): Int {
        val a: File = o1 as File
        val b: File = o2 as File
        return a.name.compareTo(b.name)
    }
    /**
     * The larger area sorts first: with o1 at 1280x720 (921600) and o2 at 1920x1080 (2073600), the
     * result is 1152000, which is positive, so o2 goes first.
     */
    private fun compareFrameAreaA(o1: Any?, o2: Any?): Int = ((o2 as TEFrameSizei).width * o2.height) - ((o1 as TEFrameSizei).width * o1.height)
    private fun compareFrameAreaB(o1: Any?, o2: Any?): Int = ((o2 as TEFrameSizei).width * o2.height) - ((o1 as TEFrameSizei).width * o1.height)
    private fun compareFrameAreaC(o1: Any?, o2: Any?): Int = ((o2 as TEFrameSizei).width * o2.height) - ((o1 as TEFrameSizei).width * o1.height)
    /**
     * The first elements are compared in descending order: [5] against [3] gives 3 - 5 = -2, so
     * [5] comes first. Each array needs at least one element.
     */
    private fun compareFirstIntDesc(o1: Any?, o2: Any?): Int = (o2 as kotlin.IntArray)[0] - (o1 as kotlin.IntArray)[0]
    /**
     * The same rule applied to index 1, so each array needs at least two elements.
     */
    private fun compareSecondIntDesc(o1: Any?, o2: Any?): Int = (o2 as kotlin.IntArray)[1] - (o1 as kotlin.IntArray)[1]
    private fun compareFrameAreaD(o1: Any?, o2: Any?): Int = ((o2 as TEFrameSizei).width * o2.height) - ((o1 as TEFrameSizei).width * o1.height)
    private fun compareFrameAreaE(o1: Any?, o2: Any?): Int = ((o2 as TEFrameSizei).width * o2.height) - ((o1 as TEFrameSizei).width * o1.height)
    private fun compareIgnoreCaseB(o1: Any?, o2: Any?): Int = String.CASE_INSENSITIVE_ORDER.compare(o1 as String, o2 as String)
    private fun compareIgnoreCaseC(o1: Any?, o2: Any?): Int = String.CASE_INSENSITIVE_ORDER.compare(o1 as String, o2 as String)
    private fun compareIgnoreCaseD(o1: Any?, o2: Any?): Int = String.CASE_INSENSITIVE_ORDER.compare(o1 as String, o2 as String)
    /**
     * Confidences are compared directly, so 0.501 and 0.505 do not compare equal.
     * Higher confidence sorts first.
     */
    private fun compareConfidence(o1: Any?, o2: Any?): Int = (o2 as ConfidenceItem).confidence.compareTo((o1 as ConfidenceItem).confidence)
    /**
     * The difference is scaled by 100 and truncated toward zero, so progress 0.501 and 0.505 give
     * 50.5 - 50.1 = 0.4, which becomes 0 and counts as equal.
     */
    private fun compareProgress(o1: Any?, o2: Any?): Int = (((o2 as ProgressItem).progress * 100.0) - ((o1 as ProgressItem).progress * 100.0)).toInt()
    // Shorter arrays first, then byte by byte.
    private fun compareBytes(o1: Any?, o2: Any?): Int {
        val l1: ByteArray = o1 as ByteArray
        val l2: ByteArray = o2 as ByteArray
        val length: Int = l1.size - l2.size
        // When the sizes differ, the size difference is the result: sizes 3 and 5 give -2 before
        // any byte is read.
        if (l1.size != l2.size) return length
        val length2: Int = l1.size
        for (i in 0 until length2) {
            // Bytes are signed, so a byte of -1 against a byte of 1 yields -2 and sorts first.
            val int = (l1[i]).toInt() - (l2[i]).toInt()
            if (int != 0) return int
        }
        return 0
    }
    /**
     * The ordinals are passed as o2 then o1, so later enum constants sort first.
     */
    private fun compareActionTypeA(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o2 as ActionContext).action.type.ordinal, (o1 as ActionContext).action.type.ordinal)
    private fun compareLayoutPosition(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as LayoutItem).position, (o2 as LayoutItem).position)
    private fun compareFilePathA(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as SavedFileRecord).filePath, (o2 as SavedFileRecord).filePath)
    private fun compareFilePathB(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as SavedFileRecord).filePath, (o2 as SavedFileRecord).filePath)
    /**
     * Higher priority comes first: o1 priority 5 and o2 priority 2 take the first branch (2 < 5),
     * return -1, and put o1 first.
     */
    private fun comparePriority(o1: Any?, o2: Any?): Int {
        val l1: PriorityItem = o1 as PriorityItem
        val l2: PriorityItem = o2 as PriorityItem
        val length: Int = l2.priority
        val length1: Int = l1.priority
        return if (length < length1) -1 else if (length == length1) 0 else 1
    }
    private fun compareLastModified(o1: Any?, o2: Any?): Int {
        val f1: File = o1 as File
        val f2: File = o2 as File
        // Mapping the Long difference to -1, 0 or 1 avoids narrowing a large millisecond gap to
        // Int, so the oldest file sorts first.
        val diff: Long = f1.lastModified() - f2.lastModified()
        return if (diff > 0L) 1 else if (diff == 0L) 0 else -1
    }
    private fun compareActionTypeB(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o2 as ActionContext).action.type.ordinal, (o1 as ActionContext).action.type.ordinal)
    // Lower bound ascending, then upper bound descending.
    private fun compareRange(o1: Any?, o2: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val i1: Range<Int> = (o1 as Range<Int>)
        @Suppress("UNCHECKED_CAST")
        val i2: Range<Int> = (o2 as Range<Int>)
        val lower: Int = i1.lower.compareTo(i2.lower)
        // [1,5] against [1,9] ties on the lower bound, then 9.compareTo(5) is positive, so [1,9]
        // sorts first.
        return if (lower != 0) lower else i2.upper.compareTo(i1.upper)
    }
    private fun compareLastModifiedAsc(o1: Any?, o2: Any?): Int {
        val a: File = o1 as File
        val b: File = o2 as File
        return a.lastModified().compareTo(b.lastModified())
    }
    private fun compareFileNameB(o1: Any?, o2: Any?): Int {
        val a: File = o1 as File
        val b: File = o2 as File
        return a.name.compareTo(b.name)
    }
    private fun compareFileNameC(o1: Any?, o2: Any?): Int {
        val a: File = o1 as File
        val b: File = o2 as File
        return a.name.compareTo(b.name)
    }
    /**
     * Only o1 is cast; o2 is passed unchanged, so o1's own compareTo decides what happens when o2
     * is null or of another type.
     */
    private fun compareComparable(o1: Any?, o2: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val a: kotlin.Comparable<Any?> = (o1 as kotlin.Comparable<Any?>)
        return a.compareTo(o2 as Any?)
    }
    /**
     * The larger value sorts first, and the Long difference is narrowed with toInt() before it is
     * returned.
     */
    private fun compareInstallHeaderPriority(o1: Any?, o2: Any?): Int = ((o2 as LongItem).createInstallHeaderInterceptor - (o1 as LongItem).createInstallHeaderInterceptor).toInt()
    // Null sizes count as area 0; larger areas first.
    private fun compareFrameAreaNullable(o1: Any?, o2: Any?): Int {
        val f2: TEFrameSizei? = o2 as TEFrameSizei?
        val f1: TEFrameSizei? = o1 as TEFrameSizei?
        val length2: Int? = f2?.let { it.width * it.height }
        val length: Int? = f1?.let { it.width * it.height }
        // With o1 null and o2 at 640x480, this computes 307200.compareTo(0), which is positive, so
        // the null size sorts after it.
        return (length2 ?: 0).compareTo(length ?: 0)
    }
}
