/*
 * Parses a bracketed key string into eight positional parts: an optional _dkey: part, an optional
 * F: flag part, then segments placed by flag bits, with parts[6] kept as keySegment.
 */
package app.ui

import java.util.LinkedList

class CacheKeyParser(val source: String) {

    val parts = Array(8) { "" }

    val keySegment: String

    init {
        // 分段
        val segmentList = LinkedList<String>()
        KeyPatternHolder.pattern.findAll(source).forEach {
            segmentList.add(it.groupValues[1])
        }

        if (segmentList.peek()?.startsWith("_dkey:") == true) {
            parts[0] = segmentList.poll() ?: ""
        }

        if (segmentList.peek()?.startsWith("F:") == true) {
            parts[1] = segmentList.poll() ?: ""
        }

        // A missing or non-numeric flag gives 0, so no later parts are filled; for index 3 the
        // tested bit is 1 shl 1, value 2.
        val flags = parts[1].replace("F:", "").toIntOrNull() ?: 0
        for (index in EventKeyBuilder.flagIndices) {
            if ((flags and (1 shl (index - 2))) != 0) {
                parts[index] = segmentList.poll() ?: ""
            }
        }

        keySegment = parts[6]
    }
}
