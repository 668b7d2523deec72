/*
 * Records one music download's outcome, with status starting true and the text fields empty, and
 * compares, hashes and prints instances by all six fields.
 */
package app.ui

class MusicDownloadData {
    val creationId: String = ""

    var musicId: String = ""

    var status: Boolean = true

    var fatalErrorStage: String = ""

    var musicDownloadDuration: Long = 0L

    var cacheStage: String = ""

    override fun toString(): String {
        return "MusicDownloadData(creationId=$creationId, musicId=$musicId, status=$status, fatalErrorStage=$fatalErrorStage, musicDownloadDuration=$musicDownloadDuration, cacheStage=$cacheStage)"
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // order matters: with every other field equal, swapping the musicId and cacheStage strings
        // between two instances usually changes the result.
        var result = creationId.hashCode()
        result = 31 * result + musicId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + fatalErrorStage.hashCode()
        result = 31 * result + musicDownloadDuration.hashCode()
        result = 31 * result + cacheStage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicDownloadData) return false

        if (creationId != other.creationId) return false
        if (musicId != other.musicId) return false
        if (status != other.status) return false
        if (fatalErrorStage != other.fatalErrorStage) return false
        if (musicDownloadDuration != other.musicDownloadDuration) return false
        if (cacheStage != other.cacheStage) return false

        return true
    }
}
