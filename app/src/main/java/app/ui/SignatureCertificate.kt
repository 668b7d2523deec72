/*
 * Immutable certificate record: merchant ids, private key, PEM and expiry milliseconds.
 */
package app.ui

data class SignatureCertificate(
    val merchantId: String,
    val merchantUserId: String,
    val privateKey: String,
    val certPem: String,
    val expiryTime: Long,
)
