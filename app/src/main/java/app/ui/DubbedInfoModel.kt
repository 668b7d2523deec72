/*
 * Holds one dubbed media entry's playback details (URLs, bitrate, language, loudness, peak, file
 * key, format) as an immutable value that only this module can construct, with hand-written
 * hashing and a string form.
 */
package app.ui

data class DubbedInfoModel internal constructor(
  val mediaType: Int,
  val url: String,
  val playUrls: List<String>?,
  val bitrate: Int?,
  val languageCode: String?,
  val infoId: Int,
  val loudness: Float?,
  val peak: Float?,
  val fileKey: String?,
  val format: String?,
  val volumeInfo: String?,
  val isDubbedAudio: Boolean?
) {
  /**
   * Uses the same twelve fields as the generated equals, so equal instances hash alike; a null
   * field adds 0.
   */
  override fun hashCode(): Int {
    var result: Int = mediaType.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + (playUrls?.hashCode() ?: 0)
    result = 31 * result + (bitrate?.hashCode() ?: 0)
    result = 31 * result + (languageCode?.hashCode() ?: 0)
    result = 31 * result + infoId.hashCode()
    result = 31 * result + (loudness?.hashCode() ?: 0)
    result = 31 * result + (peak?.hashCode() ?: 0)
    result = 31 * result + (fileKey?.hashCode() ?: 0)
    result = 31 * result + (format?.hashCode() ?: 0)
    result = 31 * result + (volumeInfo?.hashCode() ?: 0)
    result = 31 * result + (isDubbedAudio?.hashCode() ?: 0)
    return result
  }

  /**
   * For playUrls ["a","b"], this prints "playUrls=a, b" without brackets, and a null list prints
   * "null".
   */
  override fun toString(): String =
      "DubbedInfoModel{mediaType=$mediaType, bitrate=$bitrate, languageCode=$languageCode, " +
          "infoId=$infoId, loudness=$loudness, peak=$peak, fileKey=$fileKey, format=$format, " +
          "volumeInfo=$volumeInfo, isDubbedAudio=$isDubbedAudio, url=$url, " +
          "playUrls=${playUrls?.joinToString { it }}}"
}
