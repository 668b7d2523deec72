/*
 * A value holder for one frame-extraction run: frame size, frame count, start time, shoot way,
 * content source, algorithm name, outcome and cache origin. Equality, hashing and the text form
 * are written out by hand over all nine fields, so instances can be compared, used as map keys and
 * logged.
 */
package app.ui

class FeatureExtractionParam(val width: Int, val height: Int, val frameCount: Int, val startTime: Long, val shootWay: String?, val contentSource: String?, val algorithmName: String, val success: Boolean, val isFromCache: Boolean) {

    /**
     * Takes the same values in a different order and always sets isFromCache to false; for example
     * (100L, null, null, "a", 720, 1280, 8, true) gives width 720, height 1280 and frameCount 8.
     */
    constructor(startTime: Long, shootWay: String?, contentSource: String?, algorithmName: String, width: Int, height: Int, frameCount: Int, success: Boolean) : this(width, height, frameCount, startTime, shootWay, contentSource, algorithmName, success, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureExtractionParam) return false

        if (startTime != other.startTime) return false
        if (shootWay != other.shootWay) return false
        if (contentSource != other.contentSource) return false
        if (algorithmName != other.algorithmName) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (frameCount != other.frameCount) return false
        if (success != other.success) return false
        return isFromCache == other.isFromCache
    }

    override fun hashCode(): Int {
        // Mixes the same nine fields that equals compares, multiplying by 31 at each step, so
        // equal objects hash alike; a null shootWay or contentSource adds 0.
        var result = startTime.hashCode()
        result = 31 * result + (shootWay?.hashCode() ?: 0)
        result = 31 * result + (contentSource?.hashCode() ?: 0)
        result = 31 * result + algorithmName.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + frameCount
        result = 31 * result + success.hashCode()
        result = 31 * result + isFromCache.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("FeatureExtractionETParam(startTime=")
        sb.append(startTime)
        sb.append(", shootWay=")
        sb.append(shootWay)
        sb.append(", contentSource=")
        sb.append(contentSource)
        sb.append(", algorithmName=")
        sb.append(algorithmName)
        sb.append(", width=")
        sb.append(width)
        sb.append(", height=")
        sb.append(height)
        sb.append(", frameCount=")
        sb.append(frameCount)
        sb.append(", success=")
        sb.append(success)
        sb.append(", isFromCache=")
        sb.append(isFromCache)
        sb.append(')')
        return sb.toString()
    }
}
