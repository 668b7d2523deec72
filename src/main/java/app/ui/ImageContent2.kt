/*
 * A value type for one image: its URLs, id, display name and resolution.
 */
package app.ui

class ImageContent2(
    val urls: List<String>,
    val id: String?,
    val displayName: String?,
    val resolution: ImageResolution?,
) {
    override fun equals(other: Any?) =
        this === other
                || (other is ImageContent2
                && urls == other.urls
                && id == other.id
                && displayName == other.displayName
                && resolution == other.resolution)

    /**
     * Kotlin's nullable hashCode returns 0 for null fields, so null id, name or resolution are
     * safe to hash.
     */
    override fun hashCode() =
        31 * (31 * (31 * urls.hashCode() + id.hashCode()) + displayName.hashCode()) + resolution.hashCode()

    override fun toString() =
        "ImageContent(urls=$urls, id=$id, displayName=$displayName, resolution=$resolution)"
}
