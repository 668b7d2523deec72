package app.ui

/**
 * 上传图片接口的返回
 *
 * @param localPath 设备内图片地址
 * @param uri 上传后返回的图片uri
 * @param gender 性别
 * @param skin 肤色
 * @param imageType 图片类型
 */
data class PictureUploadResult(
    val gender: Float,
    val skin: Int?,
    var imageType: Int?,
    val localPath: String,
    val uri: String,
) {
    /**
     * Hashes all five fields with multiplier 31; a null skin or imageType adds 0. Because
     * imageType is var, changing it changes the hash, so a result used as a set element or map key
     * is no longer found.
     */
    override fun hashCode(): Int {
        var result = localPath.hashCode()
        result = result * 31 + uri.hashCode()
        result = result * 31 + gender.hashCode()
        result = result * 31 + (skin?.hashCode() ?: 0)
        result = result * 31 + (imageType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PictureUploadedResult(localPath=$localPath, uri=$uri, gender=$gender, skin=$skin, imageType=$imageType)"
}
