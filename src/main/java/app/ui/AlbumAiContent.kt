/*
 * Holds one AI album item as an immutable data class. createTime defaults to the clock reading at
 * construction, and updates go through copy.
 */
package app.ui

internal data class AlbumAiContent(
    // 本地资源名称，也用于生成本地文件名
    val localName: String,
    val remoteId: String,
    val formatCode: Int = 0,
    // 0：未知，1：图片，2：视频
    val mediaType: Int = 0,
    // 媒体的宽高，可以留空
    val width: Int = 0,
    val height: Int = 0,
    // 媒体的时长，可以留空
    val duration: Int = 0,
    // 媒体源文件的 Uri
    val srcUri: String? = null,
    // 缩略图的 Uri
    val thumbUri: String? = null,
    // 该 item 是否允许展示
    val visible: Boolean = true,
    val extraA: String? = null,
    val extraB: String? = null,
    val extraC: String? = null,
    val extraD: String? = null,
    // 表明本地资源的创建时间
    val createTime: Long = System.currentTimeMillis(),
    val version: Int = 0,
) {
    /**
     * Prints the format name, the visible flag, both names, width*height and srcUri, for example
     * {<name>,false,t1,t1,{0*0},null}. Duration, thumbUri and the extras are left out.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("AlbumAiContent{").append(
                MediaTypeNames.nameOf(
                    formatCode
                )
            ).append(',').append(visible).append(',')
                .append(localName).append(',').append(remoteId).append(",{").append(width)
                .append('*').append(height).append("},").append(srcUri).append('}')
        )
    }
}
