/*
 * Records one music request's outcome, including the Int isUsedPreMusic, and gives instances value
 * equality, hashing and text over all seven fields; since every field is mutable, an instance used
 * as a hash key must not change afterwards.
 */
package app.ui

class MusicRequestData {
    var creationId: String = ""

    var musicId: String = ""

    var status: Boolean = true

    var fatalErrorStage: String = ""

    var requestMusicDuration: Long = 0

    var cacheStage: String = ""

    var isUsedPreMusic: Int = 0

    override fun toString(): String {
        return "MusicRequestData(creationId=$creationId, musicId=$musicId, status=$status, fatalErrorStage=$fatalErrorStage, requestMusicDuration=$requestMusicDuration, cacheStage=$cacheStage, isUsedPreMusic=$isUsedPreMusic)"
    }

    override fun hashCode(): Int {
        var result = creationId.hashCode()
        result = 31 * result + musicId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + fatalErrorStage.hashCode()
        result = 31 * result + requestMusicDuration.hashCode()
        result = 31 * result + cacheStage.hashCode()
        // The Int is added as it is, since its hash would equal its value anyway; e.g.
        // isUsedPreMusic 1 adds exactly 1 to 31 times the previous result.
        result = 31 * result + isUsedPreMusic
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicRequestData) return false

        if (creationId != other.creationId) return false
        if (musicId != other.musicId) return false
        if (status != other.status) return false
        if (fatalErrorStage != other.fatalErrorStage) return false
        if (requestMusicDuration != other.requestMusicDuration) return false
        if (cacheStage != other.cacheStage) return false
        if (isUsedPreMusic != other.isUsedPreMusic) return false

        return true
    }
}
