/*
 * Turns the main track's feature_codes extra, a bracketed comma list, into an integer set; with no
 * main track the string is empty and so is the set.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

object FeatureCodeParser {
    private fun getFeatureCodes(m: NLEModel): String {
        val mainTrack = m.mainTrack
        return if (mainTrack != null) mainTrack.getExtra("feature_codes") else ""
    }

    fun parseFeatureCodes(model: NLEModel): Set<Int> {
        val codesWithBrackets = getFeatureCodes(model)
        if (codesWithBrackets.length <= 2) return emptySet()
        // The codes are stored as a bracketed, comma-separated list
        val newFeatureSet =
            codesWithBrackets.substring(1, codesWithBrackets.length - 1).splitToSequence(',')
        // For "[3, ,x,3]", blanks and non-numbers are dropped and duplicates merge, giving {3}.
        return newFeatureSet
            .map { it.trim().takeIf { code -> code.isNotEmpty() } }
            .filterNotNull()
            .mapNotNull { it.toIntOrNull() }
            .toSet()
    }
}
