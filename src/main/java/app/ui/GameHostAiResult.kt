/*
 * Holds the outcome of one AI inference: a top confidence, a per-class confidence array (eight
 * zeros by default), a success flag and the scene it ran for, plus a threshold, an offload flag
 * and a rest result. Arrays are compared, hashed and printed by their contents.
 */
package app.ui

class GameHostAiResult(
    val confidence: Float = 0f,
    val confidenceArray: FloatArray = FloatArray(8),
    val isSuccess: Boolean = false,
    val scene: SceneType10 = SceneType10.NONE,
    var threshold: Float = 1f,
    val offLoad: Boolean = false,
    val gameRestResult: GameRestResult = GameRestResult.UNKNOWN
) {
    // Equality and hash only cover confidence, confidenceArray, isSuccess and scene.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as GameHostAiResult
        if (confidence == other.confidence) {
            if (!confidenceArray.contentEquals(other.confidenceArray)) {
                return false
            }
            if (isSuccess != other.isSuccess) {
                return false
            }
            return scene == other.scene
        }
        return false
    }

    override fun hashCode(): Int {
        // Combines the four compared fields with the usual 31 multiplier, using contentHashCode so
        // equal arrays give equal hashes.
        return ((confidence.hashCode() * 31 + confidenceArray.contentHashCode()) * 31 + isSuccess.hashCode()) * 31 +
            scene.hashCode()
    }

    override fun toString(): String {
        // Unlike equals, the text includes every field, including the mutable threshold.
        return "GameHostAiResult(confidence=$confidence, confidenceArray=${confidenceArray.contentToString()}," +
            "  isSuccess=$isSuccess, scene=$scene, threshold=$threshold, offLoad=$offLoad, gameRestResult=$gameRestResult )"
    }
}
