/*
 * Holds the strings describing one face model effect, two of them mutable paths set after
 * construction, and gives it value-based equality, hashing and a readable string over all eight
 * properties.
 */
package app.ui

class FaceModelEffect(
    val name: String,
    val imageUrl: String,
    val unzipPath: String,
    val id: String,
    val resID: String,
    val scaleFactor: String,
) {
    /**
     * Starts empty and is set after construction; because equals and hashCode include it,
     * assigning it changes the hash, so it should not change while the object is a key in a
     * hash-based map or set.
     */
    var facePointsPath = ""

    var imageFilePath = ""

    /**
     * Equal only when all six constructor strings and both mutable paths match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceModelEffect) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (unzipPath != other.unzipPath) return false
        if (id != other.id) return false
        if (resID != other.resID) return false
        if (scaleFactor != other.scaleFactor) return false
        if (facePointsPath != other.facePointsPath) return false
        if (imageFilePath != other.imageFilePath) return false
        return true
    }

    /**
     * Mixes the same eight fields equals compares, multiplying the running value by 31 before
     * adding each next hash, so equal objects always hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + unzipPath.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + resID.hashCode()
        result = result * 31 + scaleFactor.hashCode()
        result = result * 31 + facePointsPath.hashCode()
        result = result * 31 + imageFilePath.hashCode()
        return result
    }

    override fun toString(): String =
        "FaceModelEffect(name=$name, imageUrl=$imageUrl, unzipPath=$unzipPath, id=$id, resID=$resID, " +
            "scaleFactor=$scaleFactor, facePointsPath=$facePointsPath, imageFilePath=$imageFilePath)"
}
