package app.ui

import kotlin.Pair

class IntensityCalculator : ItemScorer {

    // Value range per key: first is the value at 0 percent, second the value at 100 percent
    private val intensityMap: Map<String, Pair<Int, Int>> by lazy { emptyMap() }

    override fun score(draft: DraftTask, i: Int): Int {
        val intensityPair = intensityMap[draft.intensityKey]
        val result = if (intensityPair == null) {
            0
        } else {
            val first = intensityPair.first
            // Linear between the bounds: for (20, 80) and i = 50, 20 + 50 * 60 / 100 = 50; integer
            // division truncates.
            first + i * (intensityPair.second - first) / 100
        }
        // Unknown keys give 0 and negative results are clamped to 0.
        return Math.max(result, 0)
    }
}
