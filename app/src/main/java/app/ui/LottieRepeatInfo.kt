/*
 * Pairs a repeat count with a progress range; DEFAULT has count zero and range (0f, 0f).
 */
package app.ui

data class LottieRepeatInfo (val repeatCount: Int=0, val repeatProgress: Pair<Float, Float> = Pair(0f, 0f)){
    companion object {
        @JvmField
        val DEFAULT = LottieRepeatInfo(0)
    }
}
