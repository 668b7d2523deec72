/*
 * Measurement key for general search built from three ids. The creative id is
 * "@root@parent@track", the primary key is the root id alone, and equality and hashing use all
 * three ids. For ids a, b, c the creative id is "@a@b@c", and toString puts the inherited label
 * before it.
 */
package app.ui

class GeneralSearchMeasId(
    @JvmField val rootId: String,
    @JvmField val parentId: String,
    @JvmField val trackId: String
) : MeasurementKey() {

    @JvmField
    val measId = buildString {
        append('@')
        append(rootId)
        append('@')
        append(parentId)
        append('@')
        append(trackId)
    }

    /**
     * Keys that differ only in parent or track id share this primary key but are still unequal.
     */
    @JvmField
    val primaryId = rootId

    override fun getCreativeId(): String = measId
    override fun getPrimaryKey(): String = primaryId
    override fun toString(): String = buildString {
        append("GeneralSearchMeasId(")
        append(label)
        append(measId)
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralSearchMeasId) return false
        if (rootId != other.rootId) return false
        if (parentId != other.parentId) return false
        if (trackId != other.trackId) return false
        return true
    }

    override fun hashCode(): Int {
        var n = rootId.hashCode()
        n = 31 * n + parentId.hashCode()
        n = 31 * n + trackId.hashCode()
        return n
    }
}
