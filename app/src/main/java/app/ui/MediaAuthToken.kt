/*
 * Bundles temporary access credentials as strings, plus expiry and current times.
 */
package app.ui

data class MediaAuthToken(
    val accessKeyId: String,
    val sessionToken: String,
    val secretAccessKey: String,
    val expireTime: String, //token的过期时间
    val currentTime: String //当前时间
)
