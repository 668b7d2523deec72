/*
 * Image view data whose equality and hash use only uuid and imageTransform, so instances with
 * different urls or lazyValue still compare equal.
 */
package app.ui

data class IMMediaImageViewData(
    val uuid: String,
    val urls: List<String>,
    val lazyValue: ActionsState<String?>,
    val imageTransform: ImageTransform
) {

    /**
     * Mixes the same two fields that equals compares, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        return 31 * uuid.hashCode() + imageTransform.hashCode()
    }

    override fun toString(): String {
        return "IMMediaImageViewData{" +
                "uuid='" + uuid + '\'' +
                ", urlSize: " + urls.size +
                ", imageTransform=" + imageTransform + '}'
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IMMediaImageViewData) {
            return false
        }
        return uuid == other.uuid && imageTransform == other.imageTransform
    }
}
