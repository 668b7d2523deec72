/*
 * Pairs a nullable scene with a try count.
 */
package app.ui

data class RetreatSceneResult(val scene: String?, val tryCnt: Int) {
    /**
     * Prints as RetreatSceneResult{ scene: x, tryCnt: n }, and a null scene appears as null.
     */
    override fun toString(): String {
        return "RetreatSceneResult{" +
                " scene: " +
                scene +
                ", tryCnt: " +
                tryCnt +
                " }"
    }
}
